/*
 * Screen that lists announcements. onCreate gets an AnnouncementViewModel scoped to this fragment,
 * so it outlives rebuilds of the view. Each time the view is built, init makes a fresh list and
 * adapter, observes the ViewModel's list for the view's lifetime and starts a new fetch. Each
 * update replaces the list's contents and redraws all rows.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.announcements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import ixlezo.ismailaga.ezanvakti.models.AnnouncementModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.more.SpacesItemDecoration;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class AnnouncementsFragment extends BaseFragment {
    private static final String TAG = "AnnouncementsFragment";

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private List<AnnouncementModel> announcementModelList;
    private AnnouncementAdapter announcementAdapter;

    AnnouncementViewModel announcementViewModel;

    public AnnouncementsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Asking the provider instead of constructing keeps one ViewModel per fragment across view
        // rebuilds, so its LiveData still holds the last list.
        announcementViewModel = new ViewModelProvider(this).get(AnnouncementViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_announcements, container, false);
        ButterKnife.bind(this, v);
        init();
        return v;
    }

    private void init() {
        announcementModelList = new ArrayList<>();
        announcementAdapter = new AnnouncementAdapter(announcementModelList);
        rvList.addItemDecoration(new SpacesItemDecoration(10));
        rvList.setAdapter(announcementAdapter);
        // The observer is tied to the view's lifecycle owner, so it is removed when the view is
        // destroyed and never updates a stale adapter. A rebuilt view receives the last posted
        // list at once.
        announcementViewModel.announcements.observe(getViewLifecycleOwner(), announcementModels -> {
            announcementModelList.clear();
            // Clearing and refilling the same list keeps the adapter's reference valid.
            // notifyDataSetChanged is needed because the adapter is not told which rows changed.
            announcementModelList.addAll(announcementModels);
            announcementAdapter.notifyDataSetChanged();
        });
        announcementViewModel.getAnnouncements();
    }

}
