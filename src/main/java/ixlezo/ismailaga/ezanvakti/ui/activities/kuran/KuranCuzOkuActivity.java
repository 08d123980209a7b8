/*
 * Shows the ayet rows of one cüz, numbered 1 to 30, with buttons to step between cüzler and a
 * saved resume mark that the adapter highlights. init reads the starting cüz and row from the
 * intent, registers one observer on the view model's ayet list, wires the buttons and calls
 * prepareScreen. prepareScreen clears the list view and requests the current cüz; each delivered
 * list builds a fresh adapter that is told which cüz and row are marked. A row tap sets, moves or
 * clears that mark in the shared "preferences" file, with "cuz" as its kind and the cüz number
 * stored under kalanSureId.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.kuran;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import ixlezo.ismailaga.ezanvakti.ui.fragments.kuran.KuranViewModel;
import ixlezo.ismailaga.ezanvakti.utility.HelperFunctionsKuran;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;


public class KuranCuzOkuActivity extends BaseAppCompatActivity implements KuranCuzOkuAdapter.OnAyetItemClickListener {

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.rv_ayet)
    RecyclerView rvAyet;
    @BindView(R.id.ib_next)
    ImageButton ibNext;
    @BindView(R.id.ib_prev)
    ImageButton ibPrev;
    @BindView(R.id.iv_change_font)
    ImageView ivChangeFont;

    private KuranViewModel kuranViewModel;
    private static final String TAG = "KuranSayfaOkuActivity";
    private SharedPreferences prefs;

    private List<AyetEntity> allAyetEntities;
    private KuranCuzOkuAdapter ayetAdapter;

    /**
     * Current cüz; the buttons keep it between 1 and 30.
     */
    private int pageNumber;
    public static final String EXTRA_PAGE = "EXTRA_ID";
    /**
     * Row to scroll to when the shown cüz holds the mark; it is also updated whenever a new mark
     * is saved.
     */
    private int position;
    public static final String EXTRA_POSITION = "Name";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayfa_ayet);
        ButterKnife.bind(this);

        kuranViewModel = new ViewModelProvider(this).get(KuranViewModel.class);

        init();

        ivChangeFont.setOnClickListener(view -> HelperFunctionsKuran.showReadingOptions(KuranCuzOkuActivity.this, null, this));
        HelperFunctionsKuran.applyBackground(rvAyet);

    }

    private void init() {
        allAyetEntities = new ArrayList<>();
        prefs = BaseApplication.getAppContext()
                .getSharedPreferences("preferences", Context.MODE_PRIVATE);

        Intent intent = getIntent();
        // Defaults to cüz 1 and row 0 when the extras are absent.
        pageNumber = intent.getIntExtra(EXTRA_PAGE, 1);
        position = intent.getIntExtra(EXTRA_POSITION, 0);

        // The back button starts disabled only on cüz 1; the next button is never disabled and
        // shows a message at the end instead.
        if (pageNumber == 1) {
            ibPrev.setEnabled(false);
        }

        // The lambda reads the field allAyetEntities each time, so it fills whichever list
        // prepareScreen last created. The adapter receives the saved cüz (0 when another reader
        // saved the mark) and row, so it can mark that row.
        kuranViewModel.allAyet.observe(this, list -> {
            allAyetEntities.clear();
            allAyetEntities.addAll(list);
            ayetAdapter = new KuranCuzOkuAdapter(allAyetEntities, this);
            ayetAdapter.setLastPosition(savedCuz(), prefs.getInt("kalanPosition", 0));

            rvAyet.setAdapter(ayetAdapter);

            ayetAdapter.notifyDataSetChanged();

            // Scrolls to position only while the shown cüz is the saved one; any other cüz opens
            // at its top.
            if (savedCuz() == pageNumber) {
                rvAyet.scrollToPosition(position);
            }
        });

        ibPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Moves back one cüz while above 1; a press on cüz 1 disables the button.
                if (pageNumber > 1) {
                    pageNumber --;
                    prepareScreen();
                } else {
                    ibPrev.setEnabled(false);
                }
            }
        });
        ibNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 30 the number stays and a toast reports the last cüz. Otherwise the back
                // button is re-enabled, since the new cüz is at least 2.
                if (pageNumber >= 30) {
                    Toast.makeText(KuranCuzOkuActivity.this, R.string.son_sayfadasiniz, Toast.LENGTH_SHORT).show();
                } else {
                    ibPrev.setEnabled(true);
                    pageNumber ++;
                    prepareScreen();
                }
            }
        });

        prepareScreen();
    }

    /**
     * The cüz of the saved mark, or 0 when another reader saved it; the readers share the keys.
     */
    private int savedCuz() {
        return prefs.getString("kalanYer", "").equals("cuz") ? prefs.getInt("kalanSureId", 0) : 0;
    }

    private void prepareScreen() {
        allAyetEntities = new ArrayList<>();
        // Hides the rows of the previous cüz until the new list arrives.
        rvAyet.setAdapter(null);
        // Keeps the display awake while this list is shown.
        rvAyet.setKeepScreenOn(true);
        tvTitle.setText(String.format(getString(R.string._cuz), pageNumber));
        // The reply reaches the observer registered in init, which rebuilds the adapter for this
        // cüz.
        kuranViewModel.getAyetByCuz(pageNumber);
    }

    @Override
    public void onRowItemClicked(int position) {
        // There are three cases. A tap on the saved row of this cüz clears the mark without a
        // dialog. A tap on another row of this cüz, or on any row of another cüz, asks first and
        // then moves the mark here.
        if (savedCuz() == pageNumber) {
            if (prefs.getInt("kalanPosition", 0) == position) { // işaretly ayet, tıklandı ise işareti kaldır.
                // Clearing keeps the kind "cuz" but sets the cüz and row to 0; since cüzler start
                // at 1, the adapter is handed a cüz number that no page uses.
                prefs.edit().putString("kalanYer", "cuz").commit();
                prefs.edit().putInt("kalanSureId", 0).commit();
                prefs.edit().putInt("kalanPosition", 0).commit();

                ayetAdapter.setLastPosition(prefs.getInt("kalanSureId", 0), prefs.getInt("kalanPosition", 0));
                ayetAdapter.notifyDataSetChanged();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Bu ayet kaldığınız yer olarak işaretlensin mi?");
                builder.setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.yes), (dialog, id) -> {
                            // The index is looked up when yes is pressed, against the list on
                            // screen then. For example, tapping row 4 on cüz 7 stores kind "cuz",
                            // cüz 7 and row 4, and the adapter is told (7, 4).
                            AyetEntity a = allAyetEntities.get(position);
                            this.position = position;

                            prefs.edit().putString("kalanYer", "cuz").commit();
                            prefs.edit().putInt("kalanSureId", pageNumber).commit();
                            prefs.edit().putInt("kalanPosition", this.position).commit();

                            ayetAdapter.setLastPosition(prefs.getInt("kalanSureId", 0), prefs.getInt("kalanPosition", 0));
                            ayetAdapter.notifyDataSetChanged();

                            // The toast names the ayet by the number from getArNo. It is cancelled
                            // on the main thread after 500 ms, sooner than a short toast would
                            // last.
                            final Toast toast = Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.kaldiginiz_yer) + " " + a.getArNo() + ". " + getApplicationContext().getString(R.string.ayet_isaretlendi), Toast.LENGTH_SHORT);
                            toast.show();

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    toast.cancel();
                                }
                            }, 500);

                        })
                        .setNegativeButton(getResources().getString(R.string.cancel), (dialog, id) -> dialog.cancel());

                AlertDialog alert = builder.create();
                alert.show();
            }

        } else {
            // Runs the same confirm-and-save flow as above; this branch is used when the saved
            // mark does not sit on the shown cüz.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Bu ayet kaldığınız yer olarak işaretlensin mi?");
            builder.setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.yes), (dialog, id) -> {
                        AyetEntity a = allAyetEntities.get(position);
                        this.position = position;

                        prefs.edit().putString("kalanYer", "cuz").commit();
                        prefs.edit().putInt("kalanSureId", pageNumber).commit();
                        prefs.edit().putInt("kalanPosition", this.position).commit();

                        ayetAdapter.setLastPosition(prefs.getInt("kalanSureId", 0), prefs.getInt("kalanPosition", 0));
                        ayetAdapter.notifyDataSetChanged();

                        final Toast toast = Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.kaldiginiz_yer) + " " + a.getArNo() + ". " + getApplicationContext().getString(R.string.ayet_isaretlendi), Toast.LENGTH_SHORT);
                        toast.show();

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                toast.cancel();
                            }
                        }, 500);

                    })
                    .setNegativeButton(getResources().getString(R.string.cancel), (dialog, id) -> dialog.cancel());

            AlertDialog alert = builder.create();
            alert.show();
        }

    }

}
