/*
 * Shows shared hatims in one of two modes: standard, where a row can be joined, or taken
 * (showsTaked true). The data comes from a HattimViewModel that is shared with the host activity.
 * init attaches LiveData observers for the list, the loading state, a one-shot parts-taken flag
 * and a one-shot selected hatim. The selected hatim opens an AddHattimBottomSheetFragment in the
 * current mode. A row tap asks getHattimDetail for that hatim, and the result comes back through
 * selectedHattim. Sticky EventBus events arrive only between onStart and onStop, and they mark a
 * hatim complete or take its chosen parts through the same view model.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.models.HattimDetailModel;
import ixlezo.ismailaga.ezanvakti.models.HattimModel;
import ixlezo.ismailaga.ezanvakti.service.BaseService;
import ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.hattim.AddHattimBottomSheetFragment;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;
import ixlezo.ismailaga.ezanvakti.utility.ToastUtil;

public class CommonHatimsFragment extends BaseFragment implements HattimAdapter.OnHattimItemClickListener {
    private static final String TAG = "CommonHatimsFragment";

    @BindView(R.id.btn_standart)
    Button btnStandart;
    @BindView(R.id.btn_extended)
    Button btnExtended;

    @BindView(R.id.rv_hattim_list)
    RecyclerView rvHattimList;
    @BindView(R.id.img_new)
    ImageView imgNew;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    @Inject
    BaseService baseService;
    @Inject
    AppConfigRepository appConfigRepository;

    private HattimViewModel hattimViewModel;

    private List<HattimModel> hattims;
    private HattimAdapter hattimAdapter;

    /**
     * Current mode: false for the standard list, true for the taken list. It is reused as the
     * fetchHattims argument in onResume and passed to the bottom sheet, so the sheet opens in the
     * same mode as the list.
     */
    private boolean showsTaked = false;

    private AddHattimBottomSheetFragment addHattimBottomSheetFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        // Fills baseService and appConfigRepository through the application component before the
        // base class's onCreate runs.
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);

        // Scoped to the activity rather than this fragment, so the view model and its LiveData
        // outlive this fragment's views. That is why the one-shot values below are reset after
        // they are read.
        hattimViewModel = new ViewModelProvider(getActivity()).get(HattimViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_hatims, container, false);
        ButterKnife.bind(this, view);

        init();

        return view;
    }

    private void init() {
        // A new list is made on each view creation, and the adapter keeps this same list object.
        // The list observer therefore refills it in place and only notifies, without giving the
        // adapter a new list.
        hattims = new ArrayList<>();
        // Each new view starts in standard mode, which matches the adapter's default and the fetch
        // further down.
        showsTaked = false;
        hattimAdapter = new HattimAdapter(hattims, this);
        rvHattimList.setAdapter(hattimAdapter);

        // Observers are tied to getViewLifecycleOwner, so they are dropped when the view is
        // destroyed and a recreated view does not stack duplicate observers.
        hattimViewModel.hattims.observe(getViewLifecycleOwner(), hattimModels -> {
            hattims.clear();
            hattims.addAll(hattimModels);
            hattimAdapter.notifyDataSetChanged();
        });


        hattimViewModel.isLoading.observe(getViewLifecycleOwner(), aBoolean -> {
            if(aBoolean) {
                pbLoading.setVisibility(View.VISIBLE);
            } else {
                pbLoading.setVisibility(View.GONE);
            }
        });

        hattimViewModel.partsTaked.observe(getViewLifecycleOwner(), aBoolean -> {
            if(aBoolean) {
                // Read once, so a later view's observer does not show the toast again.
                hattimViewModel.partsTaked.setValue(false);
                ToastUtil.showToast("Seçtiğiniz cüzler başarıyla alındı.");
                // Null until the selectedHattim observer below has opened a sheet, so a
                // parts-taken result with no sheet shown only gives the toast.
                if(addHattimBottomSheetFragment != null) {
                    addHattimBottomSheetFragment.dismiss();
                }
            }
        });

        // Initial load of the standard list. onResume then fetches again using the current mode.
        hattimViewModel.fetchHattims(false);

        btnStandart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen tab gets the white rounded background and the other tab's background
                // is cleared. The mode field, the adapter flag and the fetch argument must change
                // together, or rows would show the wrong button for the list that was loaded.
                btnStandart.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                btnExtended.setBackground(null);
                showsTaked = false;
                hattimAdapter.setShowsTaked(false);
                hattimViewModel.fetchHattims(false);
            }
        });

        btnExtended.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnExtended.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                btnStandart.setBackground(null);
                showsTaked = true;
                hattimAdapter.setShowsTaked(true);
                hattimViewModel.fetchHattims(true);
            }
        });

        imgNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddHattimDialog();
            }
        });

        //hatim detail verisi başarıyla ayarlandığında hattim seçme ekranını açacağız
        hattimViewModel.selectedHattim.observe(getViewLifecycleOwner(), hattim -> {
            // Read once, as partsTaked is, so a later view's observer does not open the sheet again.
            if(hattim == null) return;
            hattimViewModel.selectedHattim.setValue(null);
            if(addHattimBottomSheetFragment != null) {
                addHattimBottomSheetFragment.dismiss();
            }
            addHattimBottomSheetFragment = new AddHattimBottomSheetFragment(appConfigRepository);
            addHattimBottomSheetFragment.setHattim(hattim, showsTaked);
            addHattimBottomSheetFragment.show(requireActivity().getSupportFragmentManager(), addHattimBottomSheetFragment.getTag());
        });
    }

    private void showAddHattimDialog() {

        // Inflated with a null parent because the dialog provides its own container.
        View addHattimDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_hattim, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(addHattimDialogView);

        EditText etHattimName = (EditText) addHattimDialogView.findViewById(R.id.et_hattim_name);
        EditText etHattimDesc = (EditText) addHattimDialogView.findViewById(R.id.et_hattim_desc);

        // Not cancelable, so a back press or an outside tap does not close it; only the two
        // buttons do.
        builder.setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
                    // Only the name is checked and sent, and the dialog is passed along to
                    // createHattim. The platform dismisses an AlertDialog after a button click, so
                    // an empty name closes the dialog with only the toast.
                    if (etHattimName.getText().length() > 0) {
                        hattimViewModel.createHattim(etHattimName.getText().toString(), dialog);
                    } else {
                        ToastUtil.showToast("Hatim Adı Girmelisiniz");
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), (dialog, id) -> dialog.cancel());

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here delivers any pending sticky HattimCompleted or HattimCuzTake at once on
        // the main thread. Events posted while the fragment is stopped stay sticky until the next
        // onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HattimCompleted hattim_completed) {
        // Reads the latest sticky HattimCompleted and removes it, so the next onStart does not
        // deliver it again, marks it complete by id, then reloads the taken list.
        HattimCompleted event = EventBus.getDefault().getStickyEvent(HattimCompleted.class);
        EventBus.getDefault().removeStickyEvent(event);
        hattimViewModel.setComplete(event.getHattimModel().getId());
        hattimViewModel.fetchHattims(true);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HattimCuzTake hattim_cuz_take) {
        // Reads and removes the sticky event in the same way, then calls takeHattimCuz once for
        // each selected part id. An empty list makes no call. When the view model sets partsTaked
        // to true, the observer in init shows the toast and closes the sheet.
        HattimCuzTake event = EventBus.getDefault().getStickyEvent(HattimCuzTake.class);
        EventBus.getDefault().removeStickyEvent(event);
        for(HattimDetailModel hattimDetailModel: event.getHattimDetailModelList()) {
            hattimViewModel.takeHattimCuz(hattimDetailModel.getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the last chosen mode, so coming back to the screen shows the list for the
        // selected tab.
        hattimViewModel.fetchHattims(showsTaked);
    }

    /**
     * The position comes from the row's getAdapterPosition and indexes the same list the adapter
     * shows. The detail result arrives through selectedHattim, which opens the bottom sheet.
     */
    @Override
    public void onJoinButtonClicked(int position) {
        //user must get details for this hattim
        hattimViewModel.getHattimDetail(hattims.get(position).getId());
    }

    /**
     * Makes the same call as joining. The sheet tells the two cases apart by the showsTaked value
     * given to setHattim.
     */
    @Override
    public void onTakedButtonClicked(int position) {
        //must see single hatim cards
        hattimViewModel.getHattimDetail(hattims.get(position).getId());
    }

}
