/*
 * Shows the common prayers screen: a list, a loading indicator, two tabs that switch between the
 * standard and extended list, and a button that opens a dialog for submitting a new prayer. The
 * fragment gets its ViewModel in onCreate, binds views in onCreateView, then wires observers and
 * click handlers and starts the first standard fetch. LiveData updates replace the contents of the
 * list the adapter holds. Pray taps become increment requests using the tapped item's id.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonprayers;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.models.CommonPrayModel;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;
import ixlezo.ismailaga.ezanvakti.utility.ToastUtil;

public class CommonPrayersFragment extends BaseFragment implements CommonPrayAdapter.OnClickListener{

    private static final String TAG = "CommonPrayersFragment";
    private CommonPrayViewModel viewModel;

    /**
     * This is the same list instance the adapter reads. It is cleared and refilled in place, so
     * the adapter keeps seeing current data.
     */
    private List<CommonPrayModel> items;

    @BindView(R.id.btn_all)
    Button btnStandart;

    @BindView(R.id.btn_mine)
    Button btnExtended;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this fragment, so it outlives view recreation and is cleared
        // along with the fragment.
        viewModel = new ViewModelProvider(this).get(CommonPrayViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_prayers, container, false);
        // Views must be bound before init, which dereferences them immediately.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.img_new)
    ImageView imgNew;

    private CommonPrayAdapter listAdapter;

    /**
     * Runs on every onCreateView, so a recreated view gets a fresh list and adapter. The observers
     * are tied to the view lifecycle and are dropped when that view is destroyed.
     */
    private void init() {
        items = new ArrayList<>();
        listAdapter = new CommonPrayAdapter(items, getContext(), this);
        rvList.setAdapter(listAdapter);

        //START SUBSCRIBE KODLARI
        viewModel.isLoading.observe(getViewLifecycleOwner(), isLoading -> {
            if(isLoading) {
                pbLoading.setVisibility(View.VISIBLE);
            } else {
                pbLoading.setVisibility(View.GONE);
            }
        });

        // With 3 old rows and 5 new items posted, the list ends with exactly the 5 new items and
        // the whole list is redrawn.
        viewModel.commonPrayList.observe(getViewLifecycleOwner(), data -> {
            items.clear();
            items.addAll(data);
            listAdapter.notifyDataSetChanged();
        });
        //ENDOF SUBSCRIBE KODLARI

        btnStandart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen tab gets the rounded white background and the other loses its
                // background. The standard tab fetches with isExtended false and the extended tab
                // with true.
                btnStandart.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                btnExtended.setBackground(null);
                viewModel.fetchData(false);
            }
        });
        btnExtended.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnExtended.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                btnStandart.setBackground(null);
                viewModel.fetchData(true);
            }
        });
        imgNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddPrayDialog();
            }
        });
        // The first load requests the standard list.
        viewModel.fetchData(false);
    }

    /**
     * Builds the new-prayer dialog from a layout containing name and description fields.
     */
    private void showAddPrayDialog() {
        // get dialog_add_hattim.xml view
        LayoutInflater li = LayoutInflater.from(getContext());
        View promptsView = li.inflate(R.layout.dialog_add_hattim, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        alertDialogBuilder.setView(promptsView);

        final EditText userInput = promptsView.findViewById(R.id.et_hattim_name);
        final EditText etDesc = promptsView.findViewById(R.id.et_hattim_desc);

        // set dialog buttons
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok),
                        (dialog, id) -> {
                            // An empty name or description shows a toast and returns before any
                            // request is made.
                            if(userInput.getText().length() <= 0) {
                                ToastUtil.showToast("Dua Adı Girmelisiniz");
                                return;
                            }
                            if(etDesc.getText().length() <= 0) {
                                ToastUtil.showToast("Dua Açıklaması Girmelisiniz");
                                return;
                            }
                            // The dialog is passed on so the ViewModel can dismiss it once the
                            // server accepts the prayer.
                            viewModel.create(userInput.getText().toString(), etDesc.getText().toString(), dialog);
                        })
                .setNegativeButton(getResources().getString(R.string.cancel),
                        (dialog, id) -> dialog.cancel());
        AlertDialog alertDialog = alertDialogBuilder.create();
        // The message is set on the built dialog and is shown alongside the custom view.
        alertDialog.setMessage("Duanız 7 gün boyunca herkese görünecektir");
        // show it
        alertDialog.show();
    }

    @Override
    public void onPrayClicked(int position) {
        Log.v(TAG, "onPrayClicked();");
        // The position indexes the fragment's list, which holds the same items as the adapter, so
        // the id matches the tapped row.
        viewModel.increasePray(items.get(position).getId());

    }

    @Override
    public void onShareClicked(int position) {
        Log.v(TAG, "onShareClicked();");

    }
}
