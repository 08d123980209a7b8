/*
 * Runs a bottom sheet that lists zikir entries, adds new ones through a name-and-goal dialog,
 * edits and deletes existing ones, and reports row taps to a listener. The list arrives in the
 * fragment arguments, is read in onCreate and is shared with AddZikirAdapter, so each change is
 * made to the list first and then followed by notifyDataSetChanged. Every add, edit and delete is
 * also posted as a sticky EventBus event carrying the affected entity.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.zikir;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ixlezo.ismailaga.database.zikirmatik.ZikirEntitiy;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class AddZikirBottomSheetFragment extends BottomSheetDialogFragment implements AddZikirAdapter.OnZikirItemClickListener {

    private static final String TAG = "AddZikirBottomSheetFragment";

    private static final String ZIKIR_LIST_BUNDLE = "zikir_list";
    private static final String ZIKIR_LISTENER = "zikir_listener";

    public interface OnZikirListener {
        void onZikirSelected(int position);
    }

    @BindView(R.id.rv_add_zikir)
    RecyclerView rvZikirList;

    @BindView(R.id.ll_add_zikir)
    LinearLayout llAddZikir;

    @BindView(R.id.btn_close)
    Button btnClose;

    private AddZikirAdapter addZikirAdapter;

    /**
     * Set by the host through setOnZikirListener, not through the arguments; while it is null, row
     * taps are ignored.
     */
    private OnZikirListener onZikirListener;
    private List<ZikirEntitiy> zikirList;

    public static AddZikirBottomSheetFragment newInstance(ArrayList<ZikirEntitiy> zikirList) {
        AddZikirBottomSheetFragment addZikirBottomSheetFragment = null;

        addZikirBottomSheetFragment = new AddZikirBottomSheetFragment();
        Bundle args = new Bundle();

        args.putParcelableArrayList(ZIKIR_LIST_BUNDLE, zikirList);
        addZikirBottomSheetFragment.setArguments(args);


        return addZikirBottomSheetFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            zikirList = getArguments().getParcelableArrayList(ZIKIR_LIST_BUNDLE);
            // A missing or empty list is swapped for a new ArrayList, so later add and remove
            // calls always have a list to work on.
            if (zikirList == null || zikirList.isEmpty()) {
                zikirList = new ArrayList<>();
            }
        } else {
            dismiss();
        }

    }

    public void setOnZikirListener(OnZikirListener onZikirListener) {
        this.onZikirListener = onZikirListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreateView");

        View itemView = inflater.inflate(R.layout.layout_add_zikir, container, false);
        // Binding comes before init, which uses all three bound views.
        ButterKnife.bind(this, itemView);

        init();

        return itemView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getDialog() != null && getDialog().getWindow() != null) {
            // Keeps the sheet's window from resizing or panning when the soft keyboard appears.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

    }

    private void init() {
        llAddZikir.setOnClickListener(view -> {
            showAddZikirDialog();
        });

        btnClose.setOnClickListener(view -> {
            dismiss();
        });

        // The fragment passes itself as the row listener, so taps come back to its
        // onRowEditClicked, onRowDeleteClicked and onRowSelected.
        addZikirAdapter = new AddZikirAdapter(zikirList, this);
        rvZikirList.setAdapter(addZikirAdapter);

    }


    /**
     * Builds a new entry with its count at 0. Integer.parseInt throws NumberFormatException for a
     * goal such as "", "abc" or "3000000000" (above Integer.MAX_VALUE), and the caller handles
     * that.
     */
    private ZikirEntitiy createEntityZikir(String zikirName, String zikirGoal) {
        ZikirEntitiy entity = new ZikirEntitiy();
        entity.setZikirName(zikirName);
        entity.setZikirGoal(Integer.parseInt(zikirGoal));
        entity.setCurrentZikir(0);
        return entity;
    }


    private void showAddZikirDialog() {

        AlertDialog.Builder builder;

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.dialog_add_zikir, null);

        builder = new AlertDialog.Builder(getContext());
        builder.setView(view);

        EditText etZikirName = view.findViewById(R.id.et_zikir_name);
        EditText etZikirGoal = view.findViewById(R.id.et_zikir_goal);
        // Not cancelable, so back presses and outside taps leave the dialog open; only OK or
        // Cancel closes it.
        builder.setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), (dialogInterface, i) -> {
                    ZikirEntitiy entity;
                    try {
                        // On a bad goal the handler returns early, and the OK button still closes
                        // the dialog, so the input is dropped and nothing is added.
                        entity = createEntityZikir(etZikirName.getText().toString(), etZikirGoal.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // The entry goes to the end of the shared list before the adapter is told, so
                    // the new row appears last.
                    zikirList.add(entity);
                    addZikirAdapter.notifyDataSetChanged();
                    // Sticky, so a subscriber that registers after this post still gets the latest
                    // add event.
                    EventBus.getDefault().postSticky(new ZikirAddEvent(entity));
                })
                .setNegativeButton(getResources().getString(R.string.cancel), (dialog, i) -> {
                    dialog.cancel();
                });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    private void showEditZikirDialog(int position) {

        AlertDialog.Builder builder;

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.dialog_add_zikir, null);
        builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        // This is the same object the shared list holds, so the changes below update that row in
        // place.
        ZikirEntitiy entity = zikirList.get(position);
        EditText etZikirName = view.findViewById(R.id.et_zikir_name);
        EditText etZikirGoal = view.findViewById(R.id.et_zikir_goal);
        builder.setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), (dialogInterface, i) -> {
                    int goal;
                    try {
                        // The goal is parsed before anything changes, so a bad goal leaves both
                        // the name and the goal as they were.
                        goal = Integer.parseInt(etZikirGoal.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    entity.setZikirGoal(goal);
                    entity.setZikirName(etZikirName.getText().toString());
                    addZikirAdapter.notifyDataSetChanged();
                    EventBus.getDefault().postSticky(new ZikirUpdateEvent(entity));
                })
                .setNegativeButton(getResources().getString(R.string.cancel), (dialog, i) -> {
                    dialog.cancel();
                });


        // Fills the fields with the current values before show, so the dialog opens already filled
        // in.
        etZikirName.setText(entity.getZikirName());
        etZikirGoal.setText(Integer.toString(entity.getZikirGoal()));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onRowEditClicked(int position) {
        showEditZikirDialog(position);
    }

    @Override
    public void onRowDeleteClicked(int position) {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.zikir_delete_message)
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                    // The event is posted before remove so that get(position) still returns the
                    // entry being deleted; the other order would send the next entry or throw at
                    // the end of the list.
                    EventBus.getDefault().postSticky(new ZikirDeleteEvent(zikirList.get(position)));
                    zikirList.remove(position);
                    addZikirAdapter.notifyDataSetChanged();
                }).setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
        }).show();
    }

    @Override
    public void onRowSelected(int position) {
        // Passes the tapped position through unchanged.
        if (onZikirListener != null) {
            onZikirListener.onZikirSelected(position);
        }
    }
}
