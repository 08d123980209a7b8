/*
 * Shows the parts of one hatim in a bottom sheet and works in one of two modes chosen by
 * setHattim. In the user's-parts mode it lists the parts whose user id matches the stored app
 * config, and its button posts a sticky HattimCompleted event for the whole hatim. In the other
 * mode it lists every part and collects the parts the adapter reports as picked into selectedCuz;
 * its button then posts a sticky HattimCuzTake event with that list. setHattim has to be called
 * before the view is created, because init reads the hatim and the mode.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.hattim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.models.HattimDetailModel;
import ixlezo.ismailaga.ezanvakti.models.HattimModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims.HattimCompleted;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims.HattimCuzAdapter;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims.HattimCuzTake;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class AddHattimBottomSheetFragment extends BottomSheetDialogFragment implements HattimCuzAdapter.OnHattimCuzListener {

    private static final String LIST_BUNDLE = "hattim_list";
    private static final String LISTENER = "hattim_listener";
    private static final String TAG = "AddHattimBottomSheetFragment";

    @BindView(R.id.rv_hattim_cuz_list)
    RecyclerView rvCuzList;
    @BindView(R.id.btn_add_cuz)
    Button btnAddCuz;

    @BindView(R.id.tv_join_title)
    TextView tvTitle;

    @BindView(R.id.tv_join_hattim)
    TextView tvSubtitle;

    /**
     * Parts picked in join mode. The list starts empty on each init and is filled and emptied
     * through the adapter's basket callbacks.
     */
    private List<HattimDetailModel> selectedCuz;
    private HattimCuzAdapter hattimCuzAdapter;
    private HattimModel item;
    /**
     * The user's-parts mode applies when setHattim is never called.
     */
    private boolean showsOnlyUserParts = true;
    /**
     * Set only by the one-argument constructor. init reads the user id from it in the user's-parts
     * mode.
     */
    AppConfigRepository appConfigRepository;

    /**
     * Passes the repository to the constructor. The hatim and the mode still have to be given
     * through setHattim.
     */
    public static AddHattimBottomSheetFragment newInstance(AppConfigRepository appConfigRepository) {
        AddHattimBottomSheetFragment fragment = new AddHattimBottomSheetFragment(appConfigRepository);
        return fragment;
    }


    public AddHattimBottomSheetFragment() {
    }

    public AddHattimBottomSheetFragment(AppConfigRepository appConfigRepository) {
        this.appConfigRepository = appConfigRepository;
    }

    public void close() {
        dismiss();
    }

    public void setHattim(HattimModel item, boolean showsOnlyUserParts) {
        this.item = item;
        this.showsOnlyUserParts = showsOnlyUserParts;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet that the system recreated has no hatim, so it closes itself.
        if (item == null)
            dismiss();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.layout_add_hattim, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the sheet's window from resizing or panning when the soft keyboard opens.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    private void init() {

        selectedCuz = new ArrayList<>();

        if (item != null) {

            if (showsOnlyUserParts) {
                // The loop stops at the first part that belongs to this user and is not completed.
                // If there is no such part, including when the list is empty, the flag ends true
                // and the button is hidden. For example, for user 5 with one finished part and one
                // unfinished part, the flag ends false and the button is visible.
                boolean allCuzCompleted = true;
                int userId = appConfigRepository.getAppConfig().getUserId();

                for (HattimDetailModel detailModel : item.getHatim_details()) {
                    if (detailModel.getUser_id() != null && detailModel.getUser_id() == userId && !detailModel.getCompleted()) {
                        allCuzCompleted = false;
                        break;
                    }
                    allCuzCompleted = true;
                }

                if (allCuzCompleted) {
                    btnAddCuz.setVisibility(View.INVISIBLE);
                } else {
                    btnAddCuz.setVisibility(View.VISIBLE);
                }

                btnAddCuz.setText("Tümünü Okudum");
            } else {
                btnAddCuz.setText("Seçtiğim Cüzlere Katıl");
            }

            // The title, subtitle and adapter are set inside a Runnable passed to the activity's
            // UI-thread helper. The inner Runnable runs at once on that thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    new Runnable() {
                        @Override
                        public void run() {

                            List<HattimDetailModel> items = new ArrayList<>();

                            if (showsOnlyUserParts) {
                                tvTitle.setText("Katıldığınız Cüzler");
                                tvSubtitle.setVisibility(View.INVISIBLE);
                                AppConfigEntity appConfigEntity = appConfigRepository.getAppConfig();
                                for (HattimDetailModel hattimDetailModel : item.getHatim_details()) {

                                    // Only parts whose user id equals the app config's user id are
                                    // listed, and parts with no user id are left out.
                                    if (hattimDetailModel.getUser_id() != null && hattimDetailModel.getUser_id().intValue() == appConfigEntity.getUserId())
                                        items.add(hattimDetailModel);
                                }
                            } else {
                                tvTitle.setText("Hatime Katıl");
                                tvSubtitle.setVisibility(View.VISIBLE);
                                items.addAll(item.getHatim_details());
                            }


                            // The fragment is passed to the adapter as its listener, so picks and
                            // removals come back through onCuzAddedBasket and onCuzRemovedBasket.
                            hattimCuzAdapter = new HattimCuzAdapter(items, getContext(), AddHattimBottomSheetFragment.this);
                            rvCuzList.setAdapter(hattimCuzAdapter);
                            rvCuzList.setLayoutManager(new LinearLayoutManager(getActivity()));

                        }
                    }.run();
                }
            });

        }

        btnAddCuz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In the user's-parts mode the event is posted and the sheet closes. In join mode
                // the sheet stays open after the selection is posted.
                if (showsOnlyUserParts) {
                    EventBus.getDefault().postSticky(new HattimCompleted(item));
                    dismiss();
                } else {
                    EventBus.getDefault().postSticky(new HattimCuzTake(selectedCuz));
                }
            }
        });
    }

    @Override
    public void onCuzAddedBasket(int position) {
        // The position is used as an index into the hatim's full part list, and the adapter is
        // then refreshed to show the change.
        selectedCuz.add(item.getHatim_details().get(position));
        hattimCuzAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCuzRemovedBasket(int position) {
        // Removal works by equality with a stored entry. A part that was never added leaves the
        // list unchanged.
        selectedCuz.remove(item.getHatim_details().get(position));
        hattimCuzAdapter.notifyDataSetChanged();
    }
}
