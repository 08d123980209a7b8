/*
 * Lists surahs from KuranViewModel in a ListView and opens KuranAyetActivity for the tapped one.
 * Each emission of the view model's allSuras data replaces the array and adapter and hides the
 * progress bar. Typing in the search box asks the view model for a filtered or full list, and that
 * result arrives through the same observer. The first load is requested at the end of init, after
 * the observer is registered.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.kuran;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.database.kuran.SuraEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.ui.fragments.kuran.KuranViewModel;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class KuranOkuActivity extends BaseAppCompatActivity {
    private static final String TAG = "KuranOkuActivity";

    public static final String EXTRA_ID = "ID";
    public static final String EXTRA_NAME = "Name";
    private SurasAdapter surasAdapter;

    SuraEntity[] allSuras ;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;

    @BindView(R.id.tv_toolbar_info)
    TextView tvInfo;

    @BindView(R.id.lv_list)
    ListView rvList;

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    @BindView(R.id.search_input)
    EditText search_input;

    private KuranViewModel kuranViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kuran_suras);

        ButterKnife.bind(this);

        // The view model is scoped to this activity, so the same KuranViewModel instance survives
        // configuration changes.
        kuranViewModel = new ViewModelProvider(this).get(KuranViewModel.class);

        this.init();
    }

    private void init() {
        pbLoading.setVisibility(View.VISIBLE);
        // The observer is tied to this activity's lifecycle. Every update rebuilds allSuras and
        // the adapter, and the click listener reads allSuras at tap time, so a tapped position
        // indexes the list currently shown.
        kuranViewModel.allSuras.observe(this, suras -> {
            pbLoading.setVisibility(View.GONE);
            allSuras = new SuraEntity[suras.size()];

            // toArray fills the presized array and returns it, so allSuras and the adapter hold
            // the same entries in the same order.
            surasAdapter = new SurasAdapter(getApplicationContext(), suras.toArray(allSuras));
            rvList.setAdapter(surasAdapter);

            rvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getApplicationContext(), KuranAyetActivity.class);

                    // The ID goes under the literal key "SURE_ID" while the name uses EXTRA_NAME,
                    // so KuranAyetActivity must read these exact keys.
                    intent.putExtra("SURE_ID", allSuras[position].getSureId());
                    intent.putExtra(KuranOkuActivity.EXTRA_NAME, allSuras[position].getAdi());

                    startActivity(intent);
                }
            });

        });

        InputFilter searchFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text the field will hold once this edit is accepted: the kept prefix,
                // the inserted text and the kept suffix. For example, with "ab" in the field and
                // "c" typed at the end (dstart = dend = 2), the query is "abc". Deleting the last
                // character of "abc" gives an empty source with dstart 2 and dend 3, which yields
                // "ab".
                String query = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                if (query.length() > 0) {
                    pbLoading.setVisibility(View.VISIBLE);
                    kuranViewModel.getSurasWithQuery(query);
                } else {
                    pbLoading.setVisibility(View.VISIBLE);
                    kuranViewModel.getAllSuras();
                }

                // Returning null accepts the edit unchanged; the filter is used only to start the
                // query.
                return null;
            }
        };

        search_input.setFilters(new InputFilter[]{searchFilter});

        kuranViewModel.getAllSuras();
    }
}
