/*
 * Opens at the page and row given in the intent. Each page change clears the list, disables
 * previous on page 0, sets the title and asks the view model for that page's rows. The observer
 * copies each new list into the adapter's list and reapplies the saved-place highlight. It scrolls
 * to the remembered row only when the shown page is the saved one. Tapping a row and confirming
 * writes that place to shared preferences and refreshes the highlight.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.kuran;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import ixlezo.ismailaga.ezanvakti.ui.fragments.kuran.AyetAdapter;
import ixlezo.ismailaga.ezanvakti.ui.fragments.kuran.KuranViewModel;
import ixlezo.ismailaga.ezanvakti.utility.HelperFunctionsKuran;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

/**
 * Reads one page at a time, pages 0 to 604 as KuranSayfaActivity lists them, with previous and
 * next buttons. A saved place is stored as the page in "kalanSureId" and the row in
 * "kalanPosition", with kalanYer "sayfa", which is what the Kuran menu resumes.
 */
public class KuranSayfaOkuActivity extends BaseAppCompatActivity implements AyetAdapter.OnAyetItemClickListener {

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

    private static final String TAG = "KuranSayfaOkuActivity";
    private static final int LAST_PAGE = 604;
    /**
     * Callers put the page and the row under these keys; a missing extra starts at page 0, row 0.
     */
    public static final String EXTRA_PAGE = "EXTRA_ID";
    public static final String EXTRA_POSITION = "Name";

    private KuranViewModel kuranViewModel;
    private SharedPreferences prefs;
    /**
     * The adapter was given this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<AyetEntity> allAyetEntities = new ArrayList<>();
    private AyetAdapter ayetAdapter;
    private int pageNumber;
    /**
     * The row scrolled to on the saved page: first the intent's value, then each row marked on
     * this screen.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayfa_ayet);
        ButterKnife.bind(this);

        kuranViewModel = new ViewModelProvider(this).get(KuranViewModel.class);
        prefs = BaseApplication.getAppContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        pageNumber = getIntent().getIntExtra(EXTRA_PAGE, 0);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        ayetAdapter = new AyetAdapter(allAyetEntities, this);
        rvAyet.setAdapter(ayetAdapter);
        rvAyet.setKeepScreenOn(true);

        kuranViewModel.allAyet.observe(this, list -> {
            allAyetEntities.clear();
            allAyetEntities.addAll(list);
            showSavedPlace();
            // Scrolls to the saved row only on the saved page.
            if (isSavedPage()) {
                rvAyet.scrollToPosition(position);
            }
        });

        ibPrev.setOnClickListener(v -> showPage(pageNumber - 1));
        ibNext.setOnClickListener(v -> {
            // At 604 the next button only shows a toast; showPage itself has no upper clamp.
            if (pageNumber >= LAST_PAGE) {
                Toast.makeText(this, R.string.son_sayfadasiniz, Toast.LENGTH_SHORT).show();
            } else {
                showPage(pageNumber + 1);
            }
        });
        ivChangeFont.setOnClickListener(view -> HelperFunctionsKuran.showReadingOptions(this, null, this));
        HelperFunctionsKuran.applyBackground(rvAyet);

        showPage(pageNumber);
    }

    private void showPage(int page) {
        // Hides the rows of the previous page until the new list arrives.
        allAyetEntities.clear();
        ayetAdapter.notifyDataSetChanged();
        // For example, showPage(-1) shows page 0 with previous disabled.
        pageNumber = Math.max(0, page);
        ibPrev.setEnabled(pageNumber > 0);
        tvTitle.setText(String.format(getString(R.string._sayfa), pageNumber));
        // The rows arrive later through the allAyet observer, not as a return value.
        kuranViewModel.getAyetByPage(pageNumber);
    }

    private boolean isSavedPage() {
        // Example: kalanYer "sayfa" with kalanSureId 12 matches only while page 12 is shown; any
        // other kalanYer value never matches.
        return prefs.getString("kalanYer", "").equals("sayfa") && prefs.getInt("kalanSureId", 0) == pageNumber;
    }

    /**
     * Highlights the saved row when the saved place is a page; the other readers share the keys.
     */
    private void showSavedPlace() {
        boolean savedOnPage = prefs.getString("kalanYer", "").equals("sayfa");
        // Passes -1 as the page when the saved place belongs to another reader; kalanPosition is
        // still read.
        ayetAdapter.setLastPosition(savedOnPage ? prefs.getInt("kalanSureId", 0) : -1, prefs.getInt("kalanPosition", 0));
        ayetAdapter.notifyDataSetChanged();
    }

    /**
     * Asks, then marks the tapped row of this page as the place to resume reading.
     */
    @Override
    public void onRowItemClicked(int position) {
        // A negative index means no valid row was tapped, so no dialog is shown.
        if (position < 0)
            return;
        new AlertDialog.Builder(this)
                .setMessage("Bu ayet kaldığınız yer olarak işaretlensin mi?")
                .setPositiveButton(R.string.yes, (dialog, id) -> {
                    this.position = position;
                    // commit writes synchronously, so the keys are stored before the highlight is
                    // refreshed below.
                    prefs.edit()
                            .putString("kalanYer", "sayfa")
                            .putInt("kalanSureId", pageNumber)
                            .putInt("kalanPosition", position)
                            .commit();
                    showSavedPlace();
                    // The toast names the tapped row's ArNo.
                    Toast.makeText(this, getString(R.string.kaldiginiz_yer) + " " + allAyetEntities.get(position).getArNo()
                            + ". " + getString(R.string.ayet_isaretlendi), Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton(R.string.cancel, (dialog, id) -> dialog.cancel())
                .show();
    }
}
