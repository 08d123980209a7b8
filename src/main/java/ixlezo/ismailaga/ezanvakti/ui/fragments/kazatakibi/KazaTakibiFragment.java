/*
 * Shows seven saved counters, one per row, and lets the user change each one with minus and plus
 * buttons or by typing an exact number into a dialog opened from the row. All counts and the
 * tracking switch live in the private SharedPreferences file "preferences". Every handler writes
 * there with commit() and then re-reads all seven through setKazaTexts, so the labels show stored
 * values rather than in-memory ones. onCreateView binds the views before init wires the listeners,
 * and init must run before any handler fires because it is where prefs is assigned.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.kazatakibi;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.Convert;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class KazaTakibiFragment extends BaseFragment{

    /**
     * Count labels, one per row; setKazaTexts rewrites all seven from storage, so none of them is
     * updated on its own except by the dialog's OK button.
     */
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
    @BindView(R.id.tv_vitr_total)
    TextView tvVitr;
    @BindView(R.id.tv_oruc_total)
    TextView tvOruc;

    /**
     * One minus and plus pair per counter, each tied in init to the preference key of its row; the
     * minus side never takes a count below zero.
     */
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
    @BindView(R.id.ib_minus_vitr)
    ImageButton ibMinusVitr;
    @BindView(R.id.ib_plus_vitr)
    ImageButton ibPlusVitr;
    @BindView(R.id.ib_minus_oruc)
    ImageButton ibMinusOruc;
    @BindView(R.id.ib_plus_oruc)
    ImageButton ibPlusOruc;
    /**
     * Opens the calculation screen through MainActivity's navigate with no arguments.
     */
    @BindView(R.id.ib_detail)
    ImageButton ibDetail;

    /**
     * Reflects the "kazatakip" flag; its listener is attached only after the initial setChecked,
     * so restoring the saved state writes nothing.
     */
    @BindView(R.id.sc_enable)
    Switch scEnable;

    /**
     * Tappable rows that all share layoutClickListener, which tells them apart by view id to pick
     * the label, key and dialog title.
     */
    @BindView(R.id.ll_imsak)
    LinearLayout llImsak;
    @BindView(R.id.ll_ogle)
    LinearLayout llOgle;
    @BindView(R.id.ll_ikindi)
    LinearLayout llIkindi;
    @BindView(R.id.ll_aksam)
    LinearLayout llAksam;
    @BindView(R.id.ll_yatsi)
    LinearLayout llYatsi;
    @BindView(R.id.ll_vitr)
    LinearLayout llVitr;
    @BindView(R.id.ll_oruc)
    LinearLayout llOruc;

    /**
     * Null until init assigns it, so no listener may run before init.
     */
    SharedPreferences prefs;
    private static final String TAG = "KazaTakibiFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before the superclass onCreate, so injected members exist before the base
        // class's setup runs.
        LogUtil.debug(TAG,"onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_kaza_takibi, container, false);
        // Binding must come before init, which dereferences every bound view; calling init first
        // would throw a NullPointerException.
        ButterKnife.bind(this, view);

        init();
        return view;
    }

    /**
     * Reads each counter with a default of 0, so a key that was never written shows "0" rather
     * than failing.
     */
    private void setKazaTexts(){
        tvSabah.setText(String.valueOf(prefs.getInt("sabah_kaza", 0)));
        tvOgle.setText(String.valueOf(prefs.getInt("ogle_kaza", 0)));
        tvIkindi.setText(String.valueOf(prefs.getInt("ikindi_kaza", 0)));
        tvAksam.setText(String.valueOf(prefs.getInt("aksam_kaza", 0)));
        tvYatsi.setText(String.valueOf(prefs.getInt("yatsi_kaza", 0)));
        tvVitr.setText(String.valueOf(prefs.getInt("vitr_kaza", 0)));
        tvOruc.setText(String.valueOf(prefs.getInt("oruc_kaza", 0)));
    }

    private void init() {

        // Taken from the application context rather than the fragment's, so prefs does not depend
        // on the fragment staying attached.
        prefs = BaseApplication.getAppContext()
                .getSharedPreferences("preferences", Context.MODE_PRIVATE);

        boolean enable = prefs.getBoolean("kazatakip", false);
        scEnable.setChecked(enable);

        // Filled once here from storage; later changes refresh through the handlers below.
        setKazaTexts();

        llImsak.setOnClickListener(layoutClickListener);
        llOgle.setOnClickListener(layoutClickListener);
        llIkindi.setOnClickListener(layoutClickListener);
        llAksam.setOnClickListener(layoutClickListener);
        llYatsi.setOnClickListener(layoutClickListener);
        llVitr.setOnClickListener(layoutClickListener);
        llOruc.setOnClickListener(layoutClickListener);

        scEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the switch's current state, then sets the five "vakitte" flags to true on
                // every toggle, whether the switch was turned on or off. Each commit is a separate
                // synchronous write.
                prefs.edit().putBoolean("kazatakip", scEnable.isChecked()).commit();
                prefs.edit().putBoolean("vakittesabah", true).commit();
                prefs.edit().putBoolean("vakitteogle", true).commit();
                prefs.edit().putBoolean("vakitteikindi", true).commit();
                prefs.edit().putBoolean("vakitteaksam", true).commit();
                prefs.edit().putBoolean("vakitteyatsi", true).commit();
            }
        });

        ibMinusSabah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int total = prefs.getInt("sabah_kaza", 0);
                // At zero nothing is written and the labels are not refreshed, e.g. a stored 0
                // stays 0 on a minus tap.
                if (total > 0) {
                    total--;
                    prefs.edit().putInt("sabah_kaza", total).commit();
                    setKazaTexts();
                }
            }
        });

        ibPlusSabah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int total = prefs.getInt("sabah_kaza", 0);
                // Read, add one, write back: a stored 4 becomes 5, and a missing key becomes 1.
                total++;
                prefs.edit().putInt("sabah_kaza", total).commit();
                setKazaTexts();
            }
        });

        ibMinusOgle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int total = prefs.getInt("ogle_kaza", 0);
                if (total > 0) {
                    total--;
                    prefs.edit().putInt("ogle_kaza", total).commit();
                    setKazaTexts();
                }
            }
        });

        ibPlusOgle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int total = prefs.getInt("ogle_kaza", 0);
                total++;
                prefs.edit().putInt("ogle_kaza", total).commit();
                setKazaTexts();
            }
        });

        ibMinusIkindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int total = prefs.getInt("ikindi_kaza", 0);
                if (total > 0) {
                    total--;
                    prefs.edit().putInt("ikindi_kaza", total).commit();
                    setKazaTexts();
                }
            }
        });

        ibPlusIkindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int total = prefs.getInt("ikindi_kaza", 0);
                total++;
                prefs.edit().putInt("ikindi_kaza", total).commit();
                setKazaTexts();
            }
        });

        ibMinusAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int total = prefs.getInt("aksam_kaza", 0);
                if (total > 0) {
                    total--;
                    prefs.edit().putInt("aksam_kaza", total).commit();
                    setKazaTexts();
                }
            }
        });

        ibPlusAksam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int total = prefs.getInt("aksam_kaza", 0);
                total++;
                prefs.edit().putInt("aksam_kaza", total).commit();
                setKazaTexts();
            }
        });

        ibMinusYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int total = prefs.getInt("yatsi_kaza", 0);
                if (total > 0) {
                    total--;
                    prefs.edit().putInt("yatsi_kaza", total).commit();
                    setKazaTexts();
                }
            }
        });

        ibPlusYatsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int total = prefs.getInt("yatsi_kaza", 0);
                total++;
                prefs.edit().putInt("yatsi_kaza", total).commit();
                setKazaTexts();
            }
        });

        ibMinusVitr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int total = prefs.getInt("vitr_kaza", 0);
                if (total > 0) {
                    total--;
                    prefs.edit().putInt("vitr_kaza", total).commit();
                    setKazaTexts();
                }
            }
        });

        ibPlusVitr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int total = prefs.getInt("vitr_kaza", 0);
                total++;
                prefs.edit().putInt("vitr_kaza", total).commit();
                setKazaTexts();
            }
        });

        ibMinusOruc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int total = prefs.getInt("oruc_kaza", 0);
                if (total > 0) {
                    total--;
                    prefs.edit().putInt("oruc_kaza", total).commit();
                    setKazaTexts();
                }
            }
        });

        ibPlusOruc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int total = prefs.getInt("oruc_kaza", 0);
                total++;
                prefs.edit().putInt("oruc_kaza", total).commit();
                setKazaTexts();
            }
        });

        ibDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) requireActivity()).navigate(R.id.kazatakibiCalculateFragment, null);
            }
        });

    }

    /**
     * One listener for all seven rows; its three fields hold the row chosen by the last tap and
     * are read again when OK is pressed, which is why they are fields and not locals.
     */
    View.OnClickListener layoutClickListener = new View.OnClickListener() {
        TextView textView;
        String settingName;
        String title;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_imsak:
                    textView = tvSabah;
                    settingName = "sabah_kaza";
                    title = getString(R.string.sabah_namazi);
                    break;
                case R.id.ll_ogle:
                    textView = tvOgle;
                    settingName = "ogle_kaza";
                    title = getString(R.string.ogle_namazi);
                    break;
                case R.id.ll_ikindi:
                    textView = tvIkindi;
                    settingName = "ikindi_kaza";
                    title = getString(R.string.ikindi_namazi);
                    break;
                case R.id.ll_aksam:
                    textView = tvAksam;
                    settingName = "aksam_kaza";
                    title = getString(R.string.aksam_namazi);
                    break;
                case R.id.ll_yatsi:
                    textView = tvYatsi;
                    settingName = "yatsi_kaza";
                    title = getString(R.string.yatsi_namazi);
                    break;
                case R.id.ll_vitr:
                    textView = tvVitr;
                    settingName = "vitr_kaza";
                    title = getString(R.string.vitr_namazi);
                    break;
                case R.id.ll_oruc:
                    textView = tvOruc;
                    settingName = "oruc_kaza";
                    title = getString(R.string.oruc);
                    break;
            }

            // The dialog body is a bare EditText that starts with the label's current text, e.g.
            // "12", so OK with no edit writes the same value back.
            final EditText input = new EditText(getContext());
            input.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            // setPadding takes pixels, so the 16 dp value is converted for the screen density
            // first.
            int padding = Convert.dpToPx(getContext(), 16);
            input.setPadding(padding, padding, padding, padding);
            input.setText(textView.getText());
            // A number keyboard admits digits only, so parseInt mostly fails here on values too
            // large for an int.
            input.setInputType(InputType.TYPE_CLASS_NUMBER);

            new AlertDialog.Builder(getContext())
                    .setPositiveButton(R.string.tamam, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // An empty field skips the write, leaving the stored count as it was.
                            if(!input.getText().toString().isEmpty()) {
                                try {
                                    prefs.edit().putInt(settingName, Integer.parseInt(input.getText().toString())).commit();
                                    // Updates only the tapped row's label at once; the dismiss
                                    // handler then reloads every label from storage.
                                    textView.setText(input.getText());
                                } catch (NumberFormatException e) {
                                    // A value outside the int range leaves the stored value untouched.
                                    LogUtil.debug(TAG, "count out of range");
                                }
                            }
                            // Dismissing here also fires the dismiss listener below.
                            dialog.dismiss();
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Runs on every way out of the dialog, including OK with empty or
                            // rejected input and outside taps, so the labels are put back to the
                            // stored values after any edit.
                            setKazaTexts();
                        }
                    })
                    .setTitle(String.format(getString(R.string._kaza_takibi), title))
                    .setView(input)
                    .show();
        }
    };
}
