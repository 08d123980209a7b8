/*
 * Drives DialogSpinner as a user would: set options, tap it, check items in the dialog, then OK or
 * cancel, and check the shown text and what the OK listener receives. The open helper taps the
 * spinner, runs the main looper so the dialog appears, and lays out its ListView so rows exist to
 * click.
 */
package core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import core.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogSpinnerTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own spinner; the AppCompat
     * theme is needed because an AppCompat AlertDialog cannot be built without one.
     */
    private final DialogSpinner spinner = new DialogSpinner(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light));

    /** A value that is none of the options selects nothing, and the text stays empty. */
    @Test
    public void aValueThatIsNoOptionShowsNoText() {
        // The cast picks the setOkListener overload that takes a plain DialogInterface listener.
        spinner.setOkListener("Tamam", (DialogInterface.OnClickListener) null)
                .setSpinner("Renk", new String[]{"Beyaz", "Sarı"}, "Mavi");
        assertEquals("", spinner.getText().toString());
    }

    /** Checks made and then cancelled are gone on the next opening; a new, longer list opens with its own checks. */
    @Test
    public void eachMultiChoiceOpeningStartsFromTheCommittedChecks() {
        List<List<Integer>> chosen = new ArrayList<>();
        spinner.setOkListener("Tamam", args -> chosen.add(args.getSelectedItems()));
        spinner.setSpinner("Günler", "Pazartesi", Arrays.asList("Pazartesi", "Salı", "Çarşamba"), Arrays.asList("Pazartesi"));
        ListView days = open();
        // Checks the second day in the open dialog; the cancel that follows must drop this change.
        days.performItemClick(days.getChildAt(1), 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).cancel();

        days = open();
        assertTrue(days.isItemChecked(0));
        assertFalse("the cancelled check came back", days.isItemChecked(1));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the OK click queued on the main looper before the recorded choice is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only index 0, the committed Pazartesi, reaches the listener.
        assertEquals(Arrays.asList(0), chosen.get(0));

        // A new four-item list with only Perşembe committed, so its check sits at index 3 and the
        // old one at 0 is gone.
        spinner.setSpinner("Günler", "Perşembe", Arrays.asList("Pazartesi", "Salı", "Çarşamba", "Perşembe"), Arrays.asList("Perşembe"));
        days = open();
        assertTrue(days.isItemChecked(3));
        assertFalse(days.isItemChecked(0));
    }

    /** Taps the spinner and returns the list of the dialog it opens, laid out. */
    private ListView open() {
        spinner.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // A ListView makes its row views only in layout, so without measure and layout getChildAt
        // would return null; the width is exactly 1080 and the height up to 100000 so every row
        // fits.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }
}
