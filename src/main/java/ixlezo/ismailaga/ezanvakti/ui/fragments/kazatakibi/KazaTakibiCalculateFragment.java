/*
 * Lets the user estimate and edit counts for five named kaza entries (sabah, ogle, ikindi, aksam,
 * yatsi), each kept as an int in the "preferences" SharedPreferences under a key such as
 * "sabah_kaza". onCreateView inflates the layout, binds the views, then calls init, which loads
 * the stored counts into five text views and attaches every click listener. The calculate button
 * turns a years/months/days entry into one day total and shows it in all five views without saving
 * it. The apply button parses those five views back and writes them to storage. The plus and minus
 * buttons change a stored count directly and then redisplay all stored counts.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.kazatakibi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class KazaTakibiCalculateFragment extends BaseFragment {

    private static final String TAG = "KazaTakibiCalculateFragment";

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, and every listener attached in
     * init relies on them already being set.
     */
    @BindView(R.id.cl_calculate)
    ConstraintLayout clCalculate;
    @BindView(R.id.cl_result)
    ConstraintLayout clResult;
    @BindView(R.id.ll_calculate)
    LinearLayout llCalculate;
    @BindView(R.id.ll_apply)
    LinearLayout llApply;
    @BindView(R.id.et_year)
    EditText etYear;
    @BindView(R.id.et_month)
    EditText etMonth;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.tv_sabah_total)
    TextView tvSabah;
    @BindView(R.id.tv_ogle_total)
    TextView tvOgle;
    @BindView(R.id.tv_ikindi_total)
    TextView tvIkindi;
    @BindView(R.id.tv_aksam_total)
    TextView tvAksam;
    @BindView(R.id.tv_yatsi_total)
    TextView tvYatsi;

    @BindView(R.id.tv_result_detail)
    TextView tvResultDetail;

    @BindView(R.id.ib_minus_sabah)
    ImageButton ibMinusSabah;
    @BindView(R.id.ib_plus_sabah)
    ImageButton ibPlusSabah;

    @BindView(R.id.ib_minus_ogle)
    ImageButton ibMinusOgle;
    @BindView(R.id.ib_plus_ogle)
    ImageButton ibPlusOgle;

    @BindView(R.id.ib_minus_ikindi)
    ImageButton ibMinusIkindi;
    @BindView(R.id.ib_plus_ikindi)
    ImageButton ibPlusIkindi;

    @BindView(R.id.ib_minus_aksam)
    ImageButton ibMinusAksam;
    @BindView(R.id.ib_plus_aksam)
    ImageButton ibPlusAksam;

    @BindView(R.id.ib_minus_yatsi)
    ImageButton ibMinusYatsi;
    @BindView(R.id.ib_plus_yatsi)
    ImageButton ibPlusYatsi;

    public KazaTakibiCalculateFragment() {
    }

    /**
     * Set in init from the application context rather than by injection, and shared by every
     * listener, so each read sees the latest committed count.
     */
    SharedPreferences prefs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kaza_takibi_calculate, container, false);
        // Binding must come before init, because init reads the bound view fields and attaches
        // listeners to them.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Shows the stored counts, with 0 for any key never written; this overwrites whatever the
     * calculate button had put in the views.
     */
    private void setKazaTexts() {
        tvSabah.setText(String.valueOf(prefs.getInt("sabah_kaza", 0)));
        tvOgle.setText(String.valueOf(prefs.getInt("ogle_kaza", 0)));
        tvIkindi.setText(String.valueOf(prefs.getInt("ikindi_kaza", 0)));
        tvAksam.setText(String.valueOf(prefs.getInt("aksam_kaza", 0)));
        tvYatsi.setText(String.valueOf(prefs.getInt("yatsi_kaza", 0)));
    }

    private void init() {
        // This is the same "preferences" file that every listener below reads from and writes to.
        prefs = BaseApplication.getAppContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // INVISIBLE, unlike GONE, keeps the result area's space in the layout until a calculation
        // succeeds.
        clResult.setVisibility(View.INVISIBLE);
        setKazaTexts();
        llCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank fields count as 0, so any one of year, month or day is enough on its own.
                int year = 0;
                int month = 0;
                int day = 0;
                try {
                    if (etYear.getText() != null && !etYear.getText().toString().equals("")) {
                        year = Integer.parseInt(etYear.getText().toString());
                    }
                    if (etMonth.getText() != null && !etMonth.getText().toString().equals("")) {
                        month = Integer.parseInt(etMonth.getText().toString());
                    }
                    if (etDay.getText() != null && !etDay.getText().toString().equals("")) {
                        day = Integer.parseInt(etDay.getText().toString());
                    }
                } catch (NumberFormatException e) {
                    // parseInt throws on non-numeric text or on a value outside the int range; the
                    // click then ends with a message and leaves the views unchanged.
                    Toast.makeText(getContext(), "Lütfen bilgileri doldurun", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A sum of 0, for example when all three fields are blank, takes the else branch
                // instead.
                if (year + month + day > 0) {
                    clResult.setVisibility(View.VISIBLE);
                    // A year counts as 365 days and a month as 30 days
                    Integer result = (year * 365) + (month * 30) + day;
                    // With year 1, month 2 and day 3 the total is 365 + 60 + 3 = 428, and the text
                    // lists all three parts; a part equal to 0 is left out of the text.
                    String result_detail = "";
                    if (year > 0) {
                        result_detail = result_detail + year + " Yıl ";
                    }
                    if (month > 0) {
                        result_detail = result_detail + month + " Ay ";
                    }
                    if (day > 0) {
                        result_detail = result_detail + day + " Gün ";
                    }
                    result_detail = result_detail + " Kazanız Bulunuyor";
                    // The same day total is shown for all five entries, and nothing is stored
                    // until the apply button is pressed.
                    tvSabah.setText(result.toString());
                    tvAksam.setText(result.toString());
                    tvYatsi.setText(result.toString());
                    tvIkindi.setText(result.toString());
                    tvOgle.setText(result.toString());
                    tvResultDetail.setText(result_detail);

                } else {
                    Toast.makeText(getContext(), "Lütfen bilgileri doldurun", Toast.LENGTH_SHORT).show();
                    // Because the views are reset to 0, a later apply would store 0 for every
                    // entry.
                    tvSabah.setText("0");
                    tvAksam.setText("0");
                    tvYatsi.setText("0");
                    tvIkindi.setText("0");
                    tvOgle.setText("0");
                }
            }
        });
        // Saves whatever the five views show at this moment, whether it came from a calculation,
        // from setKazaTexts or from a reset to 0.
        llApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each view holds only digit text set by this class, so parseInt gets a number
                // here; each put uses its own editor and a blocking commit.
                prefs.edit().putInt("sabah_kaza", Integer.parseInt(tvSabah.getText().toString())).commit();
                prefs.edit().putInt("ogle_kaza", Integer.parseInt(tvOgle.getText().toString())).commit();
                prefs.edit().putInt("ikindi_kaza", Integer.parseInt(tvIkindi.getText().toString())).commit();
                prefs.edit().putInt("aksam_kaza", Integer.parseInt(tvAksam.getText().toString())).commit();
                prefs.edit().putInt("yatsi_kaza", Integer.parseInt(tvYatsi.getText().toString())).commit();
                Toast.makeText(getContext(), "Kazalar Güncellendi", Toast.LENGTH_LONG).show();
                // Runs only after all five commits have returned.
                onBackPressed();
            }
        });

        // Minus buttons read the stored count, not the displayed one, and stop at 0: with a stored
        // 0, nothing is written and the views are not refreshed.
        ibMinusSabah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int change;
                change = prefs.getInt("sabah_kaza", 0);
                if (change > 0) {
                    change--;
                    prefs.edit().putInt("sabah_kaza", change).commit();
                    // Refreshing all five views also replaces any unsaved calculated totals with
                    // the stored counts.
                    setKazaTexts();
                }
            }
        });
        // Plus buttons raise the stored count by one with no upper limit, so a stored 4 becomes 5,
        // and then refresh the views.
        ibPlusSabah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int change;
                change = prefs.getInt("sabah_kaza", 0);
                change++;
                prefs.edit().putInt("sabah_kaza", change).commit();
                setKazaTexts();
            }
        });
        // Uses the same read, floor-at-0 decrement and refresh as the sabah minus button, for the
        // ogle key.
        ibMinusOgle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int change;
                change = prefs.getInt("ogle_kaza", 0);
                if (change > 0) {
                    change--;
                    prefs.edit().putInt("ogle_kaza", change).commit();
                    setKazaTexts();
                }
            }
        });
        // Uses the same increment and refresh as the sabah plus button, for the ogle key.
        ibPlusOgle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int change;
                change = prefs.getInt("ogle_kaza", 0);
                change++;
                prefs.edit().putInt("ogle_kaza", change).commit();
                setKazaTexts();
            }
        });
        // Uses the same floor-at-0 decrement as the other minus buttons, for the ikindi key.
        ibMinusIkindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int change;
                change = prefs.getInt("ikindi_kaza", 0);
                if (change > 0) {
                    change--;
                    prefs.edit().putInt("ikindi_kaza", change).commit();
                    setKazaTexts();
                }
            }
        });
        ibPlusIkindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int change;
                change = prefs.getInt("ikindi_kaza", 0);
                change++;
                prefs.edit().putInt("ikindi_kaza", change).commit();
                setKazaTexts();
            }
        });
        // Uses the same floor-at-0 decrement as the other minus buttons, for the aksam key.
        ibMinusAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int change;
                change = prefs.getInt("aksam_kaza", 0);
                if (change > 0) {
                    change--;
                    prefs.edit().putInt("aksam_kaza", change).commit();
                    setKazaTexts();
                }
            }
        });
        ibPlusAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int change;
                change = prefs.getInt("aksam_kaza", 0);
                change++;
                prefs.edit().putInt("aksam_kaza", change).commit();
                setKazaTexts();
            }
        });
        // Uses the same floor-at-0 decrement as the other minus buttons, for the yatsi key.
        ibMinusYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int change;
                change = prefs.getInt("yatsi_kaza", 0);
                if (change > 0) {
                    change--;
                    prefs.edit().putInt("yatsi_kaza", change).commit();
                    setKazaTexts();
                }
            }
        });
        ibPlusYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int change;
                change = prefs.getInt("yatsi_kaza", 0);
                change++;
                prefs.edit().putInt("yatsi_kaza", change).commit();
                setKazaTexts();
            }
        });

    }
}
