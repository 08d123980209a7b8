/*
 * Shows a Kuran reading-options dialog and applies a stored background colour to a list. Both read
 * the "preferences" file through the application context. In the dialog, the chosen font-size
 * index is saved only when the dialog's positive button is pressed. The calling activity is then
 * rebuilt so the new size takes effect.
 */
package ixlezo.ismailaga.ezanvakti.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import core.KeyValueCollection;
import core.widget.SpinnerSetting;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;

public abstract class HelperFunctionsKuran {

    /**
     * The spinner starts at the stored KURAN_FONT_SIZE index, or 0 when none is stored. Cancel
     * closes the dialog without saving. onPositive may be null and runs after the save and before
     * the activity is rebuilt.
     */
    public static void showReadingOptions(final Context context, final Runnable onPositive,
                                          final Activity currentActivity) {

        View root = View.inflate(context, R.layout.dialog_kuran_reading, null);
        final SpinnerSetting set_fontsize = (SpinnerSetting) root.findViewById(R.id.set_fontsize);

        String[] fontSizes = context.getResources().getStringArray(R.array.font_sizes);

        final SharedPreferences pref = BaseApplication.getAppContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);

        // The spinner's own OK button gets no listener, so picking a size only updates the
        // spinner's selection. Nothing is stored until the outer dialog is confirmed.
        set_fontsize.spinner.setOkListener(context.getString(R.string.tamam), (DialogInterface.OnClickListener) null).setSpinner(set_fontsize.title.getText().toString(), fontSizes, pref.getInt("KURAN_FONT_SIZE", 0));

        new AlertDialog.Builder(context)
                .setView(root)
                .setNegativeButton(R.string.iptal, null)
                .setPositiveButton(R.string.tamam, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // commit() writes synchronously, so the new index is already stored when
                        // onPositive runs and when the rebuilt activity reads it.
                        pref.edit().putInt("KURAN_FONT_SIZE", set_fontsize.spinner.getSelectedItem()).commit();

                        if (onPositive != null)
                            onPositive.run();

                        // Activity.recreate() exists only from API 11 (Honeycomb). Older devices
                        // restart the screen by finishing the activity and starting its own intent
                        // again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            currentActivity.recreate();
                        } else {
                            currentActivity.finish();
                            currentActivity.startActivity(currentActivity.getIntent());
                        }

                    }
                })
                .show();
    }

    /**
     * Paints a reader's list in the background chosen in the Kuran menu: the stored entry name of
     * R.array.background_colors is a colour, and the first entry's applies when none is stored.
     */
    public static void applyBackground(View list) {
        KeyValueCollection colors = KeyValueCollection.fromResource(list.getContext(), R.array.background_colors);
        SharedPreferences pref = BaseApplication.getAppContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // Color.parseColor throws IllegalArgumentException when the stored or default name is not
        // a colour string it can parse.
        list.setBackgroundColor(Color.parseColor(pref.getString("SET_KURAN_BG_COLOR", colors.get(0).name)));
    }
}
