/*
 * Shows the shared zikir campaigns in a list with two filter buttons, a button that opens a dialog
 * to create a campaign, and a join dialog per row. The fragment owns the list the adapter renders
 * and refills it from the ViewModel's LiveData, while its dialogs check the typed numbers before
 * handing them to the ViewModel. The ViewModel is scoped to the fragment, so it outlives view
 * re-creation, while the observers are tied to the view lifecycle.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonzikirs;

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

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.models.CommonZikirModel;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;
import ixlezo.ismailaga.ezanvakti.utility.ToastUtil;

public class CommonZikirsFragment extends BaseFragment implements CommonZikirAdapter.OnClickListener {

    private static final String TAG = "CommonZikirsFragment";
    @BindView(R.id.img_new)
    ImageView imgNew;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.rv_list)
	RecyclerView rvList;
    @BindView(R.id.btn_standart)
    Button btnStandart;
    @BindView(R.id.btn_extended)
    Button btnExtended;
    private List<CommonZikirModel> items;
    private CommonZikirAdapter listAdapter;
    private CommonZikirViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.debug(TAG,"onCreate");
        // Injection runs before super.onCreate and before the ViewModel is obtained.
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The ViewModelProvider keyed to this fragment returns the same instance after a
        // configuration change, so in-flight requests and the last list survive it.
        viewModel = new ViewModelProvider(this).get(CommonZikirViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_zikirs, container, false);
        ButterKnife.bind(this, view);
        // init needs the bound views, so it must run after ButterKnife.bind.
        init();
        return view;
    }

    private void init() {
        // A new list and adapter are made each time the view is created; the adapter keeps this
        // list by reference, which the list observer relies on.
        items = new ArrayList<>();
        listAdapter = new CommonZikirAdapter(items,getContext(), this);
        rvList.setAdapter(listAdapter);

        // getViewLifecycleOwner ties these observers to the view, so they stop when the view is
        // destroyed and do not pile up when it is recreated.
        viewModel.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading) pbLoading.setVisibility(View.VISIBLE);
            else pbLoading.setVisibility(View.GONE);
        });

        viewModel.commonZikirList.observe(getViewLifecycleOwner(), (List<CommonZikirModel> zikirs) -> {
                // The list is refilled in place instead of replaced because the adapter holds this
                // same reference; assigning a new list would leave the adapter showing the old
                // rows.
                items.clear();
                items.addAll(zikirs);
                listAdapter.notifyDataSetChanged();
        });

        imgNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog layout is inflated without a parent because the AlertDialog places it
                // in its own container.
                View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_zikir, null);
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
                mBuilder.setView(mView);
                final EditText etName = mView.findViewById(R.id.et_zikir_name);
                final EditText etGoal = mView.findViewById(R.id.et_zikir_goal);
                mBuilder.setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
                    if (etName.getText().length() <= 0) {
                        ToastUtil.showToast("Bir isim girmelisiniz");
                        return;
                    } else if (etGoal.getText().length() <= 0) {
                        ToastUtil.showToast("Bir zikir hedefi giriniz");
                        return;
                    } else {
                        // Empty input and goal text that does not parse as an int are rejected.
                        Integer goal;
                        try {
                            // Text such as "3000000000" exceeds the int range and throws
                            // NumberFormatException, so it is turned away like letters.
                            goal = new Integer(etGoal.getText().toString());
                        } catch (NumberFormatException e) {
                            ToastUtil.showToast("Bir zikir hedefi giriniz");
                            return;
                        }
                        viewModel.createZikir(etName.getText().toString(),goal);
                    }
                }).setNegativeButton(getResources().getString(R.string.cancel), (dialog, id) -> dialog.cancel());

                AlertDialog mDialog = mBuilder.create();
                mDialog.setMessage("Zikriniz 14 gün boyunca herkese görünecektir");
                mDialog.show();

            }
        });

        btnStandart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen filter button gets the rounded white background and the other loses
                // its background, so one looks selected.
                btnStandart.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                btnExtended.setBackground(null);
                viewModel.fetchData("all");
            }
        });

        btnExtended.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnExtended.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                btnStandart.setBackground(null);
                viewModel.fetchData("user");
            }
        });

        // The first load asks for the "all" list after the observers are attached; LiveData would
        // also replay a list kept from an earlier view.
        viewModel.fetchData("all");
	}

    @Override
    public void onJoinClicked(int i) {
        // The model is read when the dialog opens, so the id sent later stays that of the tapped
        // row even if a refresh replaces the items meanwhile.
        CommonZikirModel model= items.get(i);

        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_take_zikir, null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
        mBuilder.setView(mView);
        final EditText etQuantity = mView.findViewById(R.id.et_quantity);
        mBuilder.setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
            if (etQuantity.getText().length() <= 0) {
                ToastUtil.showToast("Lütfen çekeceğiniz zikir miktarını giriniz");
                return;
            } else {
                // An empty quantity and text that does not parse as an int are rejected.
                Integer quantity;
                try {
                    quantity = new Integer(etQuantity.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("Lütfen çekeceğiniz zikir miktarını giriniz");
                    return;
                }
                // On success the ViewModel refreshes the "all" list and the observer in init
                // redraws the rows.
                viewModel.takeZikir(model.getId(),quantity);
            }
        }).setNegativeButton(getResources().getString(R.string.cancel), (dialog, id) -> dialog.cancel());

        AlertDialog mDialog = mBuilder.create();
        mDialog.show();
    }
}
