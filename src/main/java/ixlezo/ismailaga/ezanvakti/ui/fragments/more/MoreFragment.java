/*
 * Shows a three-column grid of twelve menu options, each leading to another destination, under a
 * header with the saved location and the Gregorian and Hijri dates. onCreate injects dependencies
 * and obtains MoreFragmentViewModel. onCreateView binds the layout, then init builds the option
 * list, wires the grid and starts observing. The location comes from the view model's LiveData,
 * filled by fetchLocation, and both date strings come from the injected PrayerDateTimeManager. A
 * tapped cell's position is looked up in the same list to pick the navigation id for MainActivity.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.managers.PrayerDateTimeManager;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class MoreFragment extends BaseFragment {
    private static final String TAG = "MoreFragment";

    private MoreFragmentViewModel moreFragmentViewModel;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_date_hijri)
    TextView tvDateHijri;
    @BindView(R.id.img_change_layout)
    ImageView imgChangeLayout;
    @BindView(R.id.rv_more)
    RecyclerView rvMore;

    @Inject
    PrayerDateTimeManager prayerDateTimeManager;


    // Lifecycle Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        // Fills prayerDateTimeManager from the application component before super.onCreate runs;
        // observeViewModel later needs this field to be non-null.
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the same view model instance outlives configuration changes
        // and view recreation.
        moreFragmentViewModel = new ViewModelProvider(this).get(MoreFragmentViewModel.class);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // Binding must come before init, because init touches the bound views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }


    // Methods
    private void init() {
        // INVISIBLE, unlike GONE, hides the image but keeps its space in the layout.
        imgChangeLayout.setVisibility(View.INVISIBLE);

        List<MoreOptionBundle> arrayItems = getArrayItems();
        // The lambda indexes into arrayItems, the same list the adapter shows, so position i maps
        // straight to that option's navigation id.
        MoreRecyclerAdapter moreRecyclerAdapter = new MoreRecyclerAdapter(arrayItems, i ->
            ((MainActivity)requireActivity()).navigate(arrayItems.get(i).getNavigationId(), null)
        );
        rvMore.setAdapter(moreRecyclerAdapter);
        // Three columns with twelve items give four full rows, and DefaultSpanSizeLookup makes
        // every cell one column wide.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
        rvMore.setHasFixedSize(true);
        rvMore.setLayoutManager(mLayoutManager);
        rvMore.addItemDecoration(new SpacesItemDecoration(10));

        // Observers are attached before the fetch starts; LiveData would also hand a later
        // observer the last posted value, so the location shows either way.
        observeViewModel();
        moreFragmentViewModel.fetchLocation();
    }

    private void observeViewModel() {
        // Tied to the view's lifecycle, so the observers stop when the view is destroyed; null
        // values are skipped and the previous text stays.
        moreFragmentViewModel.location.observe(getViewLifecycleOwner(), s -> {
            if (s != null){
                tvLocation.setText(s);
            }
        });

        prayerDateTimeManager.dateString.observe(getViewLifecycleOwner(), s -> {
            if (s != null) {
                tvDate.setText(s);
            }
        });
        prayerDateTimeManager.dateHijriString.observe(getViewLifecycleOwner(), s -> {
            if (s != null) {
                tvDateHijri.setText(s);
            }
        });
    }

    /**
     * List order is grid order, left to right and then down, so the first three options fill the
     * top row.
     */
    private List<MoreOptionBundle> getArrayItems() {
        List<MoreOptionBundle> arrayItems = new ArrayList<>();
        arrayItems.add(new MoreOptionBundle(getString(R.string.zikirmatik), R.drawable.ic_zikirmatik, R.id.zikirmatikFragment));
        arrayItems.add(new MoreOptionBundle(getString(R.string.library), R.drawable.ic_library, R.id.libraryFragment));
        arrayItems.add(new MoreOptionBundle(getString(R.string.religious_days), R.drawable.ic_religious_days, R.id.religiousDaysFragment));
        arrayItems.add(new MoreOptionBundle(getString(R.string.kaza_takibi), R.drawable.ic_kaza_takibi, R.id.kazaTakibiFragment));
        arrayItems.add(new MoreOptionBundle(getString(R.string.imsakiye), R.drawable.ic_imsakiye, R.id.imsakiyeFragment));
        arrayItems.add(new MoreOptionBundle(getString(R.string.live_mekke), R.drawable.ic_mekke, R.id.liveMekkeFragment));
        arrayItems.add(new MoreOptionBundle(getString(R.string.common_hatims), R.drawable.ic_ortak_hatimler, R.id.commonHatimsFragment));
        arrayItems.add(new MoreOptionBundle(getString(R.string.common_prayers), R.drawable.ic_ortak_dualar, R.id.commonPrayersFragment));
        arrayItems.add(new MoreOptionBundle(getString(R.string.common_zikirs), R.drawable.ic_ortak_zikirler, R.id.commonZikirsFragment));
        arrayItems.add(new MoreOptionBundle(getString(R.string.announcements), R.drawable.ic_announcements, R.id.announcementsFragment));
        arrayItems.add(new MoreOptionBundle(getString(R.string.contact_us), R.drawable.ic_contact_us, R.id.contactUsFragment));
        arrayItems.add(new MoreOptionBundle(getString(R.string.settings), R.drawable.ic_settings, R.id.settingsFragment));
        return arrayItems;
    }
}
