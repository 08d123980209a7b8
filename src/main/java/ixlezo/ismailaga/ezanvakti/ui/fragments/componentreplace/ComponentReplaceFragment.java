/*
 * Lets the user choose which components are active and in what order, using two lists: active
 * components, which can be reordered by dragging, and inactive ones. The fragment owns both lists
 * and hands them to the two adapters by reference. The view model's LiveData fills the lists, and
 * taps on a row's icon move an item from one list to the other. On save, each item's order and
 * active flag are written before all items go to the view model, and the button stays disabled
 * until saveCompleted reports back.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.componentreplace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ixlezo.ismailaga.database.config.ComponentsEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;
import ixlezo.ismailaga.ezanvakti.utility.ToastUtil;

public class ComponentReplaceFragment extends BaseFragment implements ComponentReplaceAdapter.OnComponentsItemClickListener, StartDragListener {


    private static final String TAG = "ComponentReplaceFragment";

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_toolbar_info)
    TextView tvToolbarInfo;


    @BindView(R.id.rv_active_components)
    RecyclerView rvActiveComponents;

    @BindView(R.id.rv_not_active_components)
    RecyclerView rvNotActiveComponents;

    @BindView(R.id.btn_save)
    Button btnSave;


    @BindView(R.id.tv_more_widget)
    TextView tvMoreWidget;

    /**
     * Both lists are created once in init and shared with the adapters; the code only clears and
     * refills them, so the adapters keep seeing the same objects.
     */
    private List<ComponentsEntity> activeComponentList, notActiveComponentList;
    private ComponentReplaceAdapter componentActiveAdapter, componentNotActiveAdapter;

    private ComponentReplaceViewModel componentReplaceViewModel;
    private ItemTouchHelper touchHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);

        componentReplaceViewModel = new ViewModelProvider(this).get(ComponentReplaceViewModel.class);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_component_replace, container, false);
        ButterKnife.bind(this, view);

        init();

        return view;
    }


    private void init() {

        imgBack.setOnClickListener(v -> onBackPressed());

        btnSave.setOnClickListener(view -> save());

        tvToolbarTitle.setText(getAppResources().getString(R.string.add_widget_title));
        tvToolbarInfo.setText(getAppResources().getString(R.string.add_widget_title_info));

        activeComponentList = new ArrayList<>();
        notActiveComponentList = new ArrayList<>();

        componentActiveAdapter = new ComponentReplaceAdapter(activeComponentList, ComponentReplaceAdapter.ComponentAdapterTypes.ACTIVE, this, this);
        componentNotActiveAdapter = new ComponentReplaceAdapter(notActiveComponentList, ComponentReplaceAdapter.ComponentAdapterTypes.NOT_ACTIVE, this, this);


        // The touch helper is attached only to the active RecyclerView, so only active rows can be
        // dragged to reorder.
        ItemMoveCallback callback = new ItemMoveCallback(componentActiveAdapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rvActiveComponents);


        rvActiveComponents.setAdapter(componentActiveAdapter);
        rvNotActiveComponents.setAdapter(componentNotActiveAdapter);


        observeViewModel();

        componentReplaceViewModel.fecthActiveComponents();
        componentReplaceViewModel.fetchNotActiveComponents();
    }


    private void observeViewModel() {

        // These observers are tied to the view lifecycle, so they stop when the view is destroyed;
        // a null list is ignored.
        componentReplaceViewModel.activeComponentsList.observe(getViewLifecycleOwner(), componentsEntities -> {
            if (componentsEntities != null) {
                activeComponentList.clear();
                activeComponentList.addAll(componentsEntities);
                componentActiveAdapter.notifyDataSetChanged();
            }
        });

        componentReplaceViewModel.notActiveComponentsList.observe(getViewLifecycleOwner(), componentsEntities -> {
            if (componentsEntities != null) {
                notActiveComponentList.clear();
                notActiveComponentList.addAll(componentsEntities);
                componentNotActiveAdapter.notifyDataSetChanged();

                // tvMoreWidget is visible only while at least one inactive component exists.
                if (notActiveComponentList.size() > 0)
                    tvMoreWidget.setVisibility(View.VISIBLE);
                else
                    tvMoreWidget.setVisibility(View.GONE);

            }
        });

        // Any non-null status re-enables the save button at full opacity; only true also shows the
        // confirmation toast and leaves the screen.
        componentReplaceViewModel.saveCompleted.observe(getViewLifecycleOwner(), status -> {
            if (status != null) {
                if (status) {
                    ToastUtil.showToast(R.string.components_updated);
                    onBackPressed();
                }
                btnSave.setEnabled(true);
                btnSave.setAlpha(Float.parseFloat("1"));
            }

        });
    }


    @Override
    public void onRowItemClicked(int position, int type) {
        // A holder whose row is being removed or is not yet laid out reports NO_POSITION, which
        // would fail as a list index.
        if (position == RecyclerView.NO_POSITION)
            return;

        // The item is appended to the end of the other list; for example, active [A,B,C] at
        // position 1 becomes [A,C], and B is added after the inactive items. Both adapters are
        // then fully refreshed because both lists changed.
        if (type == ComponentReplaceAdapter.ComponentAdapterTypes.ACTIVE) {
            Toast.makeText(getContext(), R.string.tool_removed, Toast.LENGTH_SHORT).show();
            notActiveComponentList.add(activeComponentList.get(position));
            activeComponentList.remove(position);

        } else {
            Toast.makeText(getContext(), R.string.tool_added, Toast.LENGTH_SHORT).show();
            activeComponentList.add(notActiveComponentList.get(position));
            notActiveComponentList.remove(position);
        }

        componentActiveAdapter.notifyDataSetChanged();
        componentNotActiveAdapter.notifyDataSetChanged();


        if (notActiveComponentList.size() > 0)
            tvMoreWidget.setVisibility(View.VISIBLE);
        else
            tvMoreWidget.setVisibility(View.GONE);
    }

    private void save() {

        // The button stays disabled at 0.4 opacity until saveCompleted delivers a value, which
        // blocks repeated saves in the meantime.
        btnSave.setEnabled(false);
        btnSave.setAlpha(Float.parseFloat("0.4"));

        List<ComponentsEntity> componentsToUpdate = new ArrayList<>();
        // Order numbers restart at 0 in each list, so active [A,C] and inactive [B] give A=0 and
        // C=1 as active, and B=0 as inactive.
        orderList(activeComponentList, true);
        orderList(notActiveComponentList, false);

        componentsToUpdate.addAll(activeComponentList);
        componentsToUpdate.addAll(notActiveComponentList);

        componentReplaceViewModel.updateComponents(componentsToUpdate);
    }

    /**
     * Changes the entities in place: each item's order becomes its index in the list, and its
     * active flag is set to isActive.
     */
    private void orderList(List<ComponentsEntity> list, boolean isActive) {
        for (int i = 0; i < list.size(); i++) {
            ComponentsEntity item = list.get(i);
            item.setOrder(i);
            item.setActive(isActive);
        }
    }


    //Interface method for trigger drag
    @Override
    public void requestDrag(RecyclerView.ViewHolder holder) {
        // Relies on touchHelper, which is created in init; a call made before init would hit a
        // null field.
        touchHelper.startDrag(holder);
    }
}
