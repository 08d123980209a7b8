/*
 * Drives the zikirmatik screen as a user does, through the static helpers of UserSteps, and checks
 * what its counter, buttons and zikir list sheet show. Each test reaches the screen through the
 * More tab's list. The private helpers read the shown step, find the add-zikir bottom sheet by its
 * fragment tag, and fill the name-and-goal dialog that both adding and editing open. The first
 * test counts, toggles vibration, reverts, resets and switches night mode; the second manages
 * several zikirs and checks that each keeps its own count when picked again.
 */
package ixlezo.ismailaga.ezanvakti;

import static ixlezo.ismailaga.ezanvakti.UserSteps.confirm;
import static ixlezo.ismailaga.ezanvakti.UserSteps.dialog;
import static ixlezo.ismailaga.ezanvakti.UserSteps.returningUser;
import static ixlezo.ismailaga.ezanvakti.UserSteps.row;
import static ixlezo.ismailaga.ezanvakti.UserSteps.setUpByHand;
import static ixlezo.ismailaga.ezanvakti.UserSteps.shownScreen;
import static ixlezo.ismailaga.ezanvakti.UserSteps.tap;
import static ixlezo.ismailaga.ezanvakti.UserSteps.tapRow;
import static ixlezo.ismailaga.ezanvakti.UserSteps.texts;
import static ixlezo.ismailaga.ezanvakti.UserSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ZikirmatikJobsTest {
    /**
     * JUnit applies a rule only when it is held in a public field, so this must stay public for
     * the UserSteps setup to run around each test.
     */
    @Rule public UserSteps user = new UserSteps();

    @Test
    public void countsWithOrWithoutVibrationRevertsResetsAndKeepsTheCountOnLeaving() {
        MainActivity main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        View screen = openZikirmatik(main);
        // Robolectric's shadow records the vibrator's run time, so the assertions below read
        // durations instead of a real vibration.
        ShadowVibrator vibrator = shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE));
        for (int i = 0; i < 3; i++) tap(screen.findViewById(R.id.cl_zikir));
        // Vibration is on when the screen first opens, so the three counting taps reach the
        // vibrator, and its shadow reports 100 ms.
        assertEquals(100, vibrator.getMilliseconds());
        tap(screen.findViewById(R.id.ib_vibrate));
        // The reset is static and clears the recorded time, so the 0 below proves the tap after
        // muting made no vibration, rather than reading the earlier value.
        ShadowVibrator.reset();
        tap(screen.findViewById(R.id.cl_zikir));
        assertEquals(0, vibrator.getMilliseconds());
        // Three taps plus one silent tap make 4, so turning vibration off does not stop the
        // counting.
        assertEquals("4", step(screen));
        tap(screen.findViewById(R.id.ll_revert));
        // Revert takes back one step: 4 becomes 3.
        assertEquals("3", step(screen));
        tap(screen.findViewById(R.id.ll_night_mode));
        // Night mode is checked through the background color of iv_bg, which must equal the color
        // resource.
        assertEquals(main.getColor(R.color.color_1A1B24),
                ((ColorDrawable) screen.findViewById(R.id.iv_bg).getBackground()).getColor());

        // Leaving for the prayer tab and reopening through the More list shows that the count of 3
        // survives leaving the screen; the old view is replaced by the new one.
        tap(main, R.id.prayerFragment);
        screen = openZikirmatik(main);
        assertEquals("3", step(screen));
        // Reset brings the step to 0, whatever the count was.
        tap(screen.findViewById(R.id.ll_reset));
        assertEquals("0", step(screen));
    }

    @Test
    public void theListSheetAddsEditsDeletesAndPicksZikirsThatKeepTheirCount() {
        MainActivity main = returningUser();
        View screen = openZikirmatik(main);
        // The screen's ll_add_zikir opens the list sheet, and the sheet has its own view with the
        // same id that opens the name-and-goal dialog.
        tap(screen.findViewById(R.id.ll_add_zikir));
        View sheet = sheet(main);
        addZikir(sheet, "Sübhanallah", "33");
        addZikir(sheet, "Elhamdülillah", "33");
        addZikir(sheet, "Allahüekber", "3");
        RecyclerView list = sheet.findViewById(R.id.rv_add_zikir);
        // Edited in the same session it was added in.
        tap(row(list, "Allahüekber").findViewById(R.id.ib_edit));
        // Editing fills the same dialog that adding uses, so Allahüekber becomes La ilahe illallah
        // with a goal of 3.
        answer("La ilahe illallah", "3");
        // Delete asks for confirmation before Sübhanallah leaves the list.
        tap(row(list, "Sübhanallah").findViewById(R.id.ib_delete));
        confirm();
        // Picking a row makes it the current zikir, so the two taps after the sheet closes give
        // Elhamdülillah a count of 2 toward its goal of 33.
        tapRow(list, "Elhamdülillah");
        closeSheet(main);
        tap(screen.findViewById(R.id.cl_zikir));
        tap(screen.findViewById(R.id.cl_zikir));

        tap(screen.findViewById(R.id.ll_add_zikir));
        // Switching to La ilahe illallah shows it at 0, while Elhamdülillah keeps its 2.
        tapRow(sheet(main).findViewById(R.id.rv_add_zikir), "La ilahe illallah");
        closeSheet(main);
        assertEquals("La ilahe illallah", ((TextView) screen.findViewById(R.id.tv_current_zikir)).getText().toString());
        assertEquals("0", step(screen));
        // Three taps reach the goal of 3, which opens the goal-achieved dialog.
        for (int i = 0; i < 3; i++) tap(screen.findViewById(R.id.cl_zikir));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(main.getString(R.string.zikir_goal_achieved)));
        // Closing the dialog moves the screen on to another zikir, which loads in the background,
        // hence the wait below.
        tap(dialog().findViewById(R.id.btnClose));
        // The next zikir not completed comes back with its count.
        until("the next zikir loads", () -> texts(screen.findViewById(R.id.tv_current_zikir)).equals("Elhamdülillah\n"));
        // Elhamdülillah comes back at 2, not 0.
        assertEquals("2", step(screen));
        // One more tap makes 3, and picking it again from the sheet still shows 3, so the chosen
        // zikir's stored count is kept, not reset.
        tap(screen.findViewById(R.id.cl_zikir));
        tap(screen.findViewById(R.id.ll_add_zikir));
        tapRow(sheet(main).findViewById(R.id.rv_add_zikir), "Elhamdülillah");
        closeSheet(main);
        assertEquals("3", step(screen));
    }

    /**
     * Returns the view of whatever fragment is shown after tapping the zikirmatik row, so callers
     * must fetch it again after leaving the screen; an old view would no longer be the one shown.
     */
    private static View openZikirmatik(MainActivity main) {
        tap(main, R.id.moreFragment);
        tapRow(main.findViewById(R.id.rv_more), main.getString(R.string.zikirmatik));
        return shownScreen(main).getView();
    }

    /**
     * The counter's current step as shown text, for example "3".
     */
    private static String step(View screen) {
        return ((TextView) screen.findViewById(R.id.tv_current_step)).getText().toString();
    }

    /**
     * Looks the sheet up by its fragment tag; if the sheet is not open, the lookup is null and the
     * cast-and-call throws, so call this only after opening the sheet.
     */
    private static View sheet(MainActivity main) {
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("add_zikir_bottom_sheet_fragment")).getView();
    }

    private static void closeSheet(MainActivity main) {
        tap(sheet(main).findViewById(R.id.btn_close));
    }

    /**
     * Taps the sheet's own add button, then fills and confirms the dialog that opens.
     */
    private static void addZikir(View sheet, String name, String goal) {
        tap(sheet.findViewById(R.id.ll_add_zikir));
        answer(name, goal);
    }

    /**
     * Serves both adding and editing; the goal is passed as text, the way the user types it into
     * the field.
     */
    private static void answer(String name, String goal) {
        ((EditText) dialog().findViewById(R.id.et_zikir_name)).setText(name);
        ((EditText) dialog().findViewById(R.id.et_zikir_goal)).setText(goal);
        confirm();
    }
}
