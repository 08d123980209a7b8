/*
 * Shows the Quran entry menu and routes each tapped row to a screen or a settings dialog. The row
 * labels come from a string-array resource. Rows 0 to 2 open the page, cuz and reading activities.
 * Row 3 resumes from a reading point saved in the "preferences" shared-preferences file. Row 4
 * opens the font-size dialog, and any other position opens the background-colour dialog. Both
 * dialog methods are static and take a Runnable, so other screens can open the same dialogs and
 * react after the choice is saved.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.kuran;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.KeyValueCollection;
import core.widget.SpinnerSetting;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranAyetActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranCuzActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranCuzOkuActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranOkuActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranSayfaActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranSayfaOkuActivity;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class KuranMenuFragment extends BaseFragment {

    private static final String TAG = "KuranMenuFragment";

    @BindView(R.id.lv_menu)
    ListView lvMenu;

    /**
     * Stays null until init() runs from onCreateView, and the row-3 click handler reads it, so the
     * listener must only be attached after this is set.
     */
    SharedPreferences prefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "KuranFragment");
        // Injects this fragment through the application component before the base class's onCreate
        // runs.
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_kuran_menu, container, false);

        // Fills lvMenu from the inflated view; init() calls methods on lvMenu, so binding has to
        // happen first or init() would hit a null field.
        ButterKnife.bind(this, view);

        init();

        return view;
    }

    private void init() {

        // Uses the same "preferences" file that the two dialog methods read and write, so the
        // resume keys and display settings share one store.
        prefs = BaseApplication.getAppContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);

        // The number and order of rows come from R.array.kuran_giris; the position checks below
        // depend on that order.
        KuranMenuAdapter kuranAdapter = new KuranMenuAdapter(getContext(), getResources().getStringArray(R.array.kuran_giris));
        lvMenu.setAdapter(kuranAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // The positions are tested out of order, but each maps to exactly one branch: 0
                // page list, 1 cuz list, 2 reading, 3 resume, 4 font size, and anything else
                // background colour.
                if (position == 2) {
                    Intent intent = new Intent(getContext(), KuranOkuActivity.class);
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(getContext(), KuranCuzActivity.class);
                    startActivity(intent);
                } else if (position == 0) {
                    Intent intent = new Intent(getContext(), KuranSayfaActivity.class);
                    startActivity(intent);
                } else if (position == 3) {

                    // These four keys make up the saved resume point. The defaults "" and 0 are
                    // what the checks below treat as "nothing saved".
                    String kalanYer = prefs.getString("kalanYer", "");
                    String kalanSure = prefs.getString("kalanSure", "");
                    int kalanSureId = prefs.getInt("kalanSureId", 0);
                    int kalanPosition = prefs.getInt("kalanPosition", 0);

                    // If kalanYer is empty, no reading has been recorded, and the
                    // "henuz_okuma_yapilmadi" toast is shown instead of opening a screen.
                    if (!kalanYer.equals("")) {

                        // Even when kalanYer is set, both numbers being zero counts as no mark.
                        // For example, kalanYer "cuz" with id 0 and position 0 shows the
                        // "isaret_bulunamadi" toast and does not open KuranCuzOkuActivity.
                        if (kalanSureId == 0 && kalanPosition == 0) {
                            Toast.makeText(getContext(), getResources().getString(R.string.isaret_bulunamadi), Toast.LENGTH_SHORT).show();
                        } else if (kalanYer.equals("cuz")) {
                            Intent intent = new Intent(getContext(), KuranCuzOkuActivity.class);
                            // The saved id goes in as "EXTRA_ID", and the saved position goes in
                            // as the int extra "Name". The sayfa branch below passes the same
                            // pair.
                            intent.putExtra("EXTRA_ID", kalanSureId);
                            intent.putExtra("Name", kalanPosition);
                            startActivity(intent);
                        } else if (kalanYer.equals("sayfa")) {
                            Intent intent = new Intent(getContext(), KuranSayfaOkuActivity.class);
                            intent.putExtra("EXTRA_ID", kalanSureId);
                            intent.putExtra("Name", kalanPosition);
                            startActivity(intent);
                        } else {
                            // Any other non-empty kalanYer value opens KuranAyetActivity with no
                            // extras.
                            Intent intent = new Intent(getContext(), KuranAyetActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.henuz_okuma_yapilmadi), Toast.LENGTH_SHORT).show();
                    }
                } else if (position == 4) {
                    // Passing null means nothing extra runs after the setting is saved from this
                    // menu.
                    showReadingOptions(getContext(), null);
                } else {
                    showBackgroundOptions(getContext(), null);
                }
            }
        });
    }


    /**
     * The spinner starts at the stored KURAN_FONT_SIZE index, or 0 if none is stored. Only the
     * dialog's positive button saves the choice; cancel leaves the preference unchanged.
     */
    public static void showReadingOptions(final Context context, final Runnable onPositive) {

        final View promptView = View.inflate(context, R.layout.dialog_kuran_reading, null);

        final SpinnerSetting set_fontsize = promptView.findViewById(R.id.set_fontsize);

        final String[] font_sizes = context.getResources().getStringArray(R.array.font_sizes);
        final SharedPreferences pref = BaseApplication.getAppContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // The spinner's own OK button gets no listener; saving happens only in the outer dialog's
        // positive button.
        set_fontsize.spinner.setOkListener(context.getString(R.string.tamam), (DialogInterface.OnClickListener) null).setSpinner(set_fontsize.title.getText().toString(), font_sizes, pref.getInt("KURAN_FONT_SIZE", 0));

        new AlertDialog.Builder(context)
                .setView(promptView)
                .setNegativeButton(R.string.iptal, null)
                .setPositiveButton(R.string.tamam, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the selected index into font_sizes, not the size text. commit()
                        // writes synchronously, so onPositive already sees the new value when it
                        // runs.
                        pref.edit().putInt("KURAN_FONT_SIZE", set_fontsize.spinner.getSelectedItem()).commit();
                        if (onPositive != null) onPositive.run();
                    }
                })
                .show();
    }

    /**
     * Works like showReadingOptions, but stores the chosen colour's name from
     * R.array.background_colors instead of an index.
     */
    public static void showBackgroundOptions(final Context context, final Runnable onPositive) {

        final View promptView = View.inflate(context, R.layout.dialog_kuran_background, null);

        final SpinnerSetting set_arkaplan = promptView.findViewById(R.id.set_arkaplan);
        final KeyValueCollection background_colors = KeyValueCollection.fromResource(context, R.array.background_colors);

        final SharedPreferences pref = BaseApplication.getAppContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // Turns the stored name back into a spinner index. With nothing stored, the default is the
        // first entry's name, so the index starts at 0.
        int selected = background_colors.firstIndexOf(pref.getString("SET_KURAN_BG_COLOR", background_colors.get(0).name));
        set_arkaplan.spinner.setOkListener(context.getString(R.string.tamam), (DialogInterface.OnClickListener) null).setSpinner(set_arkaplan.title.getText().toString(), background_colors.getValues(), selected);

        new AlertDialog.Builder(context)
                .setView(promptView)
                .setNegativeButton(R.string.iptal, null)
                .setPositiveButton(R.string.tamam, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Maps the selected index back to its entry name before saving, so the
                        // stored value is the name, the same form that firstIndexOf looks up
                        // above.
                        pref.edit().putString("SET_KURAN_BG_COLOR", background_colors.get(set_arkaplan.spinner.getSelectedItem()).name).commit();
                        if (onPositive != null) onPositive.run();
                    }
                })
                .show();
    }

}
