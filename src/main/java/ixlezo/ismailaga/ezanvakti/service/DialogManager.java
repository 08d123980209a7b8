/*
 * Tracks alert dialogs that should close themselves after a set number of minutes.
 * addAutoClosableDialog records each dialog with a deadline in the shared static openDialogs list.
 * closeAllExpiredDialogs dismisses every entry whose deadline has passed. removeDialog, reached
 * through onDismissListener, drops an entry once its dialog is dismissed.
 */
package ixlezo.ismailaga.ezanvakti.service;

import android.app.AlertDialog;
import android.content.DialogInterface;

import core.CoreList;
import core.linq.Selector;
import core.util.DateTime;

public class DialogManager {
    public static final CoreList<openSystemDialog> openDialogs = new CoreList<>();

    public static DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {

            final AlertDialog dlg = (AlertDialog) dialog;
            // Attach this listener to a tracked dialog so that dismissing it, by hand or by
            // closeAllExpiredDialogs, takes its entry off the list.
            DialogManager.removeDialog(dlg);
        }
    };

    public static void addAutoClosableDialog(AlertDialog dlg, int afterMinute) {
        openSystemDialog dialog = new openSystemDialog();
        DateTime dt = new DateTime();
        // The deadline is now plus afterMinute minutes, stored as DateTime's total milliseconds;
        // an afterMinute of 0 makes the dialog eligible at the next sweep.
        dt.addMinute(afterMinute);
        dialog.dlg = dlg;
        dialog.autoCloseTime = dt.getTotalMilliseconds();
        openDialogs.add(dialog);

    }

    public static void closeAllExpiredDialogs() {
        synchronized (openDialogs) {
            DateTime dt = new DateTime();
            for (openSystemDialog dialog : openDialogs.toList())
                if (dt.getTotalMilliseconds() > dialog.autoCloseTime) {
                    try {
                        // When dismiss succeeds, the entry stays listed until onDismissListener
                        // removes it; only a dismiss that throws drops the entry here.
                        dialog.dlg.dismiss();
                    } catch (Exception e) {
                        if (openDialogs.contains(dialog)) {
                            openDialogs.remove(dialog);
                        }
                    }

                }
        }
    }


    public static void removeDialog(final AlertDialog dlg) {
        openSystemDialog dialog = openDialogs.where(new Selector<openSystemDialog, Boolean>() {
            @Override
            public Boolean call(openSystemDialog it) {
                // Matches the tracked entry by equals on the AlertDialog.
                return it.dlg.equals(dlg);
            }
        }).first();

        if (dialog != null)
            if (openDialogs.contains(dialog))
                openDialogs.remove(dialog);
    }

    static class openSystemDialog {
        long autoCloseTime;
        AlertDialog dlg;
    }
}
