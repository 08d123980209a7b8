/*
 * Lets the user enter six per-prayer minute amounts and stores them in LocalStorage slots 0 to 5
 * when the save button is pressed. onCreate injects dependencies, sets the layout, binds the six
 * EditText fields and the button through ButterKnife, and then wires the button to saveExtraMins.
 * saveExtraMins reads all six texts, checks them, writes the accepted ones and then leaves the
 * screen through onBackPressed.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.utility.LocalStorage;

public class PrayerTimeExtraMinActivity extends BaseAppCompatActivity
{
    @BindView(R.id.et_extra_min_imsak) EditText etExtraMinImsak;
    @BindView(R.id.et_extra_min_gunes) EditText etExtraMinGunes;
    @BindView(R.id.et_extra_min_ogle) EditText etExtraMinOgle;
    @BindView(R.id.et_extra_min_ikindi) EditText etExtraMinIkindi;
    @BindView(R.id.et_extra_min_aksam) EditText etExtraMinAksam;
    @BindView(R.id.et_extra_min_yatsi) EditText etExtraMinYatsi;

    @BindView(R.id.btn_save) Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so anything it fills is already set when the base
        // class's onCreate runs.
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_time_extra_min);
        // Binding must come after setContentView, because the fields are looked up in the window's
        // view tree. Bound any earlier, the required views would not be found.
        ButterKnife.bind(this);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveExtraMins();
            }
        });

    }

    /**
     * Slots 0 to 5 follow the order of the six fields. An empty field makes no call, so its slot
     * is left as it was. Each non-empty field must hold a whole number, or nothing is saved and
     * the screen stays open.
     */
    private void saveExtraMins(){
        LocalStorage localStorage = new LocalStorage(this);

        String imsak_extra_min = etExtraMinImsak.getText().toString();
        String gunes_extra_min = etExtraMinGunes.getText().toString();
        String ogle_extra_min = etExtraMinOgle.getText().toString();
        String ikindi_extra_min = etExtraMinIkindi.getText().toString();
        String aksam_extra_min = etExtraMinAksam.getText().toString();
        String yatsi_extra_min = etExtraMinYatsi.getText().toString();

        // All six values are parsed here before any is written, so a bad entry in a later field
        // cannot leave earlier slots already changed. Integer.valueOf accepts an optional sign, so
        // "-3" passes, while "1.5", " 5" and "2147483648" (past int range) each throw and end the
        // method.
        try {
            for (String value : new String[]{imsak_extra_min, gunes_extra_min, ogle_extra_min,
                    ikindi_extra_min, aksam_extra_min, yatsi_extra_min}) {
                if (!value.isEmpty()) {
                    Integer.valueOf(value);
                }
            }
        } catch (NumberFormatException e) {
            return;
        }

        if (!imsak_extra_min.isEmpty()) {
            localStorage.savePrayerTimeAmount(0, Integer.valueOf(imsak_extra_min));
        }

        if (!gunes_extra_min.isEmpty()) {
            localStorage.savePrayerTimeAmount(1, Integer.valueOf(gunes_extra_min));
        }

        if (!ogle_extra_min.isEmpty()) {
            localStorage.savePrayerTimeAmount(2, Integer.valueOf(ogle_extra_min));
        }

        if (!ikindi_extra_min.isEmpty()) {
            localStorage.savePrayerTimeAmount(3, Integer.valueOf(ikindi_extra_min));
        }

        if (!aksam_extra_min.isEmpty()) {
            localStorage.savePrayerTimeAmount(4, Integer.valueOf(aksam_extra_min));
        }

        if (!yatsi_extra_min.isEmpty()) {
            localStorage.savePrayerTimeAmount(5, Integer.valueOf(yatsi_extra_min));
        }


        // Reached only after every non-empty field has parsed; it leaves the screen as the back
        // key would.
        onBackPressed();
    }
}
