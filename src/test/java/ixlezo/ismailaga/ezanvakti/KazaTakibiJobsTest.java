/*
 * Drives the kaza tracker from the More tab: the plus and minus buttons for each prayer and the
 * fast, counts kept across tab switches, and the calculator that turns years, months and days into
 * totals. openKazaTakibi reaches the screen and checks its fragment type; total reads a counter's
 * text.
 */
package ixlezo.ismailaga.ezanvakti;

import static ixlezo.ismailaga.ezanvakti.UserSteps.returningUser;
import static ixlezo.ismailaga.ezanvakti.UserSteps.setUpByHand;
import static ixlezo.ismailaga.ezanvakti.UserSteps.shownScreen;
import static ixlezo.ismailaga.ezanvakti.UserSteps.tap;
import static ixlezo.ismailaga.ezanvakti.UserSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.ui.fragments.kazatakibi.KazaTakibiFragment;

@RunWith(RobolectricTestRunner.class)
public class KazaTakibiJobsTest {
    /**
     * The five daily-prayer counters that the calculator fills; the fast counter is left out
     * because applying the calculator leaves it unchanged.
     */
    private static final int[] FIVE_TOTALS = {R.id.tv_sabah_total, R.id.tv_ogle_total, R.id.tv_ikindi_total,
            R.id.tv_aksam_total, R.id.tv_yatsi_total};

    @Rule public UserSteps user = new UserSteps();

    @Test
    public void countersGoUpAndDownAndStayAndTheCalculatorStoresItsResult() {
        MainActivity main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        View screen = openKazaTakibi(main);
        // Sabah goes up twice and down once to 1; ogle's minus at 0 leaves it at 0, so counts do
        // not go below zero.
        tap(screen.findViewById(R.id.ib_plus_sabah));
        tap(screen.findViewById(R.id.ib_plus_sabah));
        tap(screen.findViewById(R.id.ib_minus_sabah));
        tap(screen.findViewById(R.id.ib_minus_ogle));
        tap(screen.findViewById(R.id.ib_plus_oruc));
        // Switching tabs and coming back shows that the counts were kept.
        tap(main, R.id.prayerFragment);
        screen = openKazaTakibi(main);
        assertEquals("1", total(screen, R.id.tv_sabah_total));
        assertEquals("0", total(screen, R.id.tv_ogle_total));
        assertEquals("1", total(screen, R.id.tv_oruc_total));

        tap(screen.findViewById(R.id.ib_detail));
        View calculator = shownScreen(main).getView();
        // The calculator opens with the current totals.
        assertEquals("1", total(calculator, R.id.tv_sabah_total));
        ((EditText) calculator.findViewById(R.id.et_year)).setText("1");
        tap(calculator.findViewById(R.id.ll_calculate));
        tap(calculator.findViewById(R.id.ll_apply));
        screen = shownScreen(main).getView();
        // One year gives 365 for each prayer, replacing the earlier 1, while the fast count stays
        // at 1.
        for (int total : FIVE_TOTALS) assertEquals("365", total(screen, total));
        assertEquals("1", total(screen, R.id.tv_oruc_total));
    }

    @Test
    public void theCalculatorCountsYearsAsDaysAndAsksForEmptyFields() {
        MainActivity main = returningUser();
        tap(openKazaTakibi(main).findViewById(R.id.ib_detail));
        View calculator = shownScreen(main).getView();

        tap(calculator.findViewById(R.id.ll_calculate));
        // With every field empty, calculate only shows the prompt.
        assertEquals("Lütfen bilgileri doldurun", ShadowToast.getTextOfLatestToast());
        ((EditText) calculator.findViewById(R.id.et_year)).setText("2");
        ((EditText) calculator.findViewById(R.id.et_month)).setText("3");
        ((EditText) calculator.findViewById(R.id.et_day)).setText("10");
        tap(calculator.findViewById(R.id.ll_calculate));
        // Worked through: 2 × 365 + 3 × 30 + 10 = 830, so a month counts as 30 days.
        for (int total : FIVE_TOTALS) assertEquals("830", total(calculator, total));
        assertEquals("2 Yıl 3 Ay 10 Gün  Kazanız Bulunuyor", total(calculator, R.id.tv_result_detail));
        ((EditText) calculator.findViewById(R.id.et_year)).setText("");
        ((EditText) calculator.findViewById(R.id.et_day)).setText("");
        tap(calculator.findViewById(R.id.ll_calculate));
        for (int total : FIVE_TOTALS) assertEquals("90", total(calculator, total));
        // With only months filled, 3 × 30 = 90, and the empty parts drop out of the text.
        assertEquals("3 Ay  Kazanız Bulunuyor", total(calculator, R.id.tv_result_detail));
        ((EditText) calculator.findViewById(R.id.et_year)).setText("99999999999");
        // Clears earlier toasts so the prompt checked next is the one this tap shows.
        ShadowToast.reset();
        tap(calculator.findViewById(R.id.ll_calculate));
        assertEquals("Lütfen bilgileri doldurun", ShadowToast.getTextOfLatestToast());
        // The refused input left the previous 90 in place.
        for (int total : FIVE_TOTALS) assertEquals("90", total(calculator, total));
    }

    private static View openKazaTakibi(MainActivity main) {
        tap(main, R.id.moreFragment);
        // The row is found by its title string, then the shown fragment's type is checked.
        tapRow(main.findViewById(R.id.rv_more), main.getString(R.string.kaza_takibi));
        View screen = shownScreen(main).getView();
        assertTrue(shownScreen(main) instanceof KazaTakibiFragment);
        return screen;
    }

    private static String total(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
