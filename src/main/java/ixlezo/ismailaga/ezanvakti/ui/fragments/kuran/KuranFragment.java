/*
 * Shows a searchable sura list and switches to the ayet list of a chosen sura, driven by LiveData
 * from KuranViewModel. A sura tap calls getSura. The selectedSura observer then sets the title and
 * requests that sura's ayets, and the allAyet observer fills the list, swaps the visible views and
 * scrolls to the marked ayet. The back button and an emptied search box reload all suras. Tapping
 * an ayet offers to store it through setMarkedAyet. allSuras and allAyetEntities belong to this
 * fragment and are handed to the adapters, so they are changed in place before each notify.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.kuran;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ixlezo.ismailaga.database.kuran.AyetEntity;
import ixlezo.ismailaga.database.kuran.SuraEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class KuranFragment extends BaseFragment implements AyetAdapter.OnAyetItemClickListener {

    private static final String TAG = "KuranFragment";

    private KuranViewModel kuranViewModel;
    private List<SuraEntity> allSuras;
    private List<AyetEntity> allAyetEntities;
    private AyetAdapter ayetAdapter;
    @BindView(R.id.rv_suras)
    RecyclerView rvSuras;
    @BindView(R.id.rv_ayet)
    RecyclerView rvAyet;
    @BindView(R.id.search_input)
    EditText search_input;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ib_bookmark)
    ImageButton ibBookmark;
    @BindView(R.id.lv_sayfa)
    ListView lvSayfa;
    @BindView(R.id.lv_menu)
    ListView lvMenu;
    private SurasAdapter surasAdapter;
    private SayfaAdapter sayfaAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, TAG);
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The provider is scoped to this fragment, so the view model outlives configuration
        // changes but not the fragment itself.
        kuranViewModel = new ViewModelProvider(this).get(KuranViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kuran, container, false);
        // Binding must come before init, which uses every bound view.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        tv_toolbar_title.setText(getResources().getString(R.string.kuran));
        ArrayAdapter<String> ayetArrayAdapter = new ArrayAdapter<String>(
                getContext(), R.layout.quran_text_view_title, getResources().getStringArray(R.array.kuran_giris));
        lvMenu.setAdapter(ayetArrayAdapter);
        allSuras = new ArrayList<>();
        allAyetEntities = new ArrayList<>();
        // The lambda reads allSuras when tapped, so a position indexes whatever the latest search
        // left in the list.
        surasAdapter = new SurasAdapter(allSuras, pos -> kuranViewModel.getSura(allSuras.get(pos).getSureId()));
        rvSuras.setAdapter(surasAdapter);
        rvSuras.setHasFixedSize(true);
        ayetAdapter = new AyetAdapter(allAyetEntities, this);
        rvAyet.setAdapter(ayetAdapter);
        observeViewModel();
        kuranViewModel.getAllSuras();
        kuranViewModel.checkMarkedAyet();
        ibBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kuranViewModel.getMarkedAyet();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back restores the sura view and reloads the suras. It also rechecks the
                // bookmark, so the button's visibility again follows markedExists.
                allAyetEntities.clear();
                ayetAdapter.notifyDataSetChanged();
                iv_back.setVisibility(View.GONE);
                search_input.setVisibility(View.VISIBLE);
                rvAyet.setVisibility(View.GONE);
                rvSuras.setVisibility(View.VISIBLE);
                kuranViewModel.getAllSuras();
                tv_toolbar_title.setText(getResources().getString(R.string.kuran));
                kuranViewModel.checkMarkedAyet();
            }
        });
        // The filter is used as a change hook. The query is the text as it will read after the
        // change, so typing "a" then "b" queries "ab", and only an emptied box reloads every sura.
        // Returning null keeps the input unchanged.
        search_input.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String query = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                if (query.length() > 0) {
                    kuranViewModel.getSurasWithQuery(query);
                } else {
                    kuranViewModel.getAllSuras();
                }
                return null;
            }
        }});

    }

    private void observeViewModel() {
        kuranViewModel.allSuras.observe(getViewLifecycleOwner(), suraEntities -> {
            allSuras.clear();
            // A null result leaves allSuras empty, and the adapter is still notified.
            if (suraEntities != null)
                allSuras.addAll(suraEntities);
            surasAdapter.notifyDataSetChanged();
        });
        kuranViewModel.selectedSura.observe(getViewLifecycleOwner(), sura -> {
                    // A null sura is ignored, so neither the title nor the ayets change.
                    if (sura != null) {
                        tv_toolbar_title.setText(sura.getAdi());
                        kuranViewModel.getAyetList(sura.getSureId());
                    }
                }
        );

        // A non-null list switches to the ayet view, and a null list restores the sura view. Both
        // branches set a fresh AyetAdapter on the same shared list.
        kuranViewModel.allAyet.observe(getViewLifecycleOwner(), ayetEntities -> {
            allAyetEntities.clear();
            if (ayetEntities != null) {
                allAyetEntities.addAll(ayetEntities);
                ayetAdapter = new AyetAdapter(allAyetEntities, this);
                rvAyet.setAdapter(ayetAdapter);
                ayetAdapter.notifyDataSetChanged();
                rvAyet.setVisibility(View.VISIBLE);
                rvSuras.setVisibility(View.GONE);
                search_input.setVisibility(View.GONE);
                iv_back.setVisibility(View.VISIBLE);
                // The bookmark button is hidden while ayets are shown.
                ibBookmark.setVisibility(View.INVISIBLE);
                // The index is the count of entities before the first one whose id matches the
                // marked ayet. For example, a match in the fourth row scrolls to 3.
                if (kuranViewModel.markedAyet.getValue() != null) {
                    int i = 0;
                    for (AyetEntity ayetEntity : allAyetEntities) {
                        if (ayetEntity.getId() == kuranViewModel.markedAyet.getValue().getId()) {
                            break;
                        }
                        i++;
                    }
                    rvAyet.scrollToPosition(i);
                }
            } else {
                // This branch restores the same sura-view state as the back button, but leaves the
                // ayet list empty without reloading suras.
                ibBookmark.setVisibility(View.VISIBLE);
                tv_toolbar_title.setText(getResources().getString(R.string.kuran));
                iv_back.setVisibility(View.GONE);
                search_input.setVisibility(View.VISIBLE);
                rvAyet.setVisibility(View.GONE);
                rvSuras.setVisibility(View.VISIBLE);
                tv_toolbar_title.setText(getResources().getString(R.string.kuran));
                ayetAdapter = new AyetAdapter(allAyetEntities, this);
                rvAyet.setAdapter(ayetAdapter);
                ayetAdapter.notifyDataSetChanged();
            }
        });
        kuranViewModel.markedExists.observe(getViewLifecycleOwner(), exists -> {
            // INVISIBLE, unlike GONE, keeps the button's space in the layout.
            if (exists) {
                ibBookmark.setVisibility(View.VISIBLE);
            } else {
                ibBookmark.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onRowItemClicked(int pos) {

        // Because the dialog is not cancelable, only Yes or Cancel closes it. Yes looks up
        // allAyetEntities at pos when pressed and stores that entity as the marked ayet.
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setMessage("Bu ayet kald\u0131\u011f\u0131n\u0131z yer olarak i\u015faretlensin mi?");
        alert.setCancelable(false).setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> kuranViewModel.setMarkedAyet(allAyetEntities.get(pos)))
                .setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.cancel());
        AlertDialog alert11 = alert.create();
        alert11.show();
    }

}
