/*
 * Shows the ayet rows of one sure in a list and lets the reader mark a row as the place to resume.
 * The sure comes from the intent extras, or, when no id is passed, from the saved place in the
 * shared "preferences" file. init picks the starting row, subscribes to the view model's ayet list
 * and only then requests the sure, so each delivered list rebuilds the adapter and scrolls to that
 * row. A row tap asks for confirmation and, on yes, writes the mark under the keys the cüz reader
 * also uses, with "ayet" as its kind.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.kuran;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ixlezo.ismailaga.database.kuran.AyetEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.ui.fragments.kuran.AyetAdapter;
import ixlezo.ismailaga.ezanvakti.ui.fragments.kuran.KuranViewModel;
import ixlezo.ismailaga.ezanvakti.utility.HelperFunctionsKuran;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;


public class KuranAyetActivity extends BaseAppCompatActivity implements AyetAdapter.OnAyetItemClickListener {

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.rv_ayet)
    RecyclerView rvAyet;
    @BindView(R.id.iv_change_font)
    ImageView ivChangeFont;

    private KuranViewModel kuranViewModel;
    private static final String TAG = "KuranAyetActivity";
    private SharedPreferences prefs;

    private List<AyetEntity> allAyetEntities;
    private AyetAdapter ayetAdapter;

    private int sureId;
    public static final String EXTRA_SURE_ID = "SURE_ID";
    private String sureName;
    /**
     * Row to scroll to once the list arrives; it stays 0 unless init restores a saved row.
     */
    int position = 0;
    public static final String EXTRA_NAME = "Name";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks the fields up under the window's decor view, so it must follow
        // setContentView, and init must follow bind because it writes to tvTitle.
        setContentView(R.layout.activity_kuran_ayet);
        ButterKnife.bind(this);

        kuranViewModel = new ViewModelProvider(this).get(KuranViewModel.class);

        init();

        ivChangeFont.setOnClickListener(view -> HelperFunctionsKuran.showReadingOptions(KuranAyetActivity.this, null, this));
        HelperFunctionsKuran.applyBackground(rvAyet);

    }

    private void init() {
        prefs = BaseApplication.getAppContext()
                .getSharedPreferences("preferences", Context.MODE_PRIVATE);

        Intent intent = getIntent();
        sureId = intent.getIntExtra(EXTRA_SURE_ID, 0);
        sureName = intent.getStringExtra(EXTRA_NAME);

        allAyetEntities = new ArrayList<>();

        // A saved row position is reused only when the saved place is a sure (the readers share
        // the keys) and the one being opened. Otherwise position stays 0 and the list starts at
        // the top.
        if (sureId > 0) {
            // For example, a mark of kind "ayet" on sure 18, row 12, opened with sure 18 starts at
            // row 12; opened with sure 2 it starts at 0; a mark of kind "cuz" yields 0 here and
            // never matches.
            int sureIdKayitli = prefs.getString("kalanYer", "").equals("ayet") ? prefs.getInt("kalanSureId", 0) : 0;
            if (sureIdKayitli == sureId) {
                position = prefs.getInt("kalanPosition", 0);
            }
        }

        // Kaldığın yer id gönderilmemişse direk rowdan gelmiştir
        if (sureId == 0) {
            // Without an id, the saved sure, name and row are taken as stored, whatever kind of
            // mark wrote them.
            sureId = prefs.getInt("kalanSureId", 0);
            sureName = prefs.getString("kalanSure", "");
            position = prefs.getInt("kalanPosition", 0);
        }
        tvTitle.setText(sureName);

        // Each delivery replaces the contents of the same list object and builds a new adapter
        // over it; a null delivery leaves an empty list and skips the scroll.
        kuranViewModel.allAyet.observe(this, list -> {
            allAyetEntities.clear();

            if (list != null) {
                allAyetEntities.addAll(list);
                ayetAdapter = new AyetAdapter(allAyetEntities, this);
                rvAyet.setAdapter(ayetAdapter);
                ayetAdapter.notifyDataSetChanged();
                // The scroll runs after the adapter is set, so the row index refers to the new
                // data.
                rvAyet.scrollToPosition(position);
            } else {
                ayetAdapter = new AyetAdapter(allAyetEntities, this);
                rvAyet.setAdapter(ayetAdapter);
                ayetAdapter.notifyDataSetChanged();
            }
        });

        // Requested after observe, so whatever the view model posts for this sure finds the
        // observer in place.
        kuranViewModel.getAyetList(sureId);
    }

    @Override
    public void onRowItemClicked(int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Bu ayet kaldığınız yer olarak işaretlensin mi?");
        builder.setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), (dialog, id) -> {
                    AyetEntity a = allAyetEntities.get(position);

                    // Each key is written in its own synchronous commit. The sure id comes from
                    // the tapped entity rather than from sureId, and the field position is left
                    // unchanged, so the list on screen does not move.
                    prefs.edit().putString("kalanYer", "ayet").commit();
                    prefs.edit().putString("kalanSure", sureName).commit();
                    prefs.edit().putInt("kalanSureId", a.getSureId()).commit();
                    prefs.edit().putInt("kalanPosition", position).commit();
                })
                .setNegativeButton(getResources().getString(R.string.cancel), (dialog, id) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.show();

    }
}
