/*
 * Drives the Kuran tab as a user would, with UserSteps helpers, on an app set up by hand for one
 * district, and checks the page, cüz and sura readers, the resume entry and the reading options.
 * Each test starts with openKuranTab, which fills main and menu; the reader and choose helpers and
 * the resume taps all start from those two fields. The helpers open each screen by tapping and
 * pick up the started activity with next. A mark is read as the row's text colour, and screens are
 * compared through the text that texts gathers.
 */
package ixlezo.ismailaga.ezanvakti;

import static ixlezo.ismailaga.ezanvakti.UserSteps.confirm;
import static ixlezo.ismailaga.ezanvakti.UserSteps.dialog;
import static ixlezo.ismailaga.ezanvakti.UserSteps.next;
import static ixlezo.ismailaga.ezanvakti.UserSteps.open;
import static ixlezo.ismailaga.ezanvakti.UserSteps.row;
import static ixlezo.ismailaga.ezanvakti.UserSteps.run;
import static ixlezo.ismailaga.ezanvakti.UserSteps.setUpByHand;
import static ixlezo.ismailaga.ezanvakti.UserSteps.tap;
import static ixlezo.ismailaga.ezanvakti.UserSteps.tapItem;
import static ixlezo.ismailaga.ezanvakti.UserSteps.tapRow;
import static ixlezo.ismailaga.ezanvakti.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranAyetActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranCuzOkuActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranOkuActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranSayfaOkuActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;

/**
 * The Kuran readers from the Kuran tab, on the shipped sample database (suras 1 and 114: page 1
 * and cüz 1, page 604 and cüz 30).
 */
@RunWith(RobolectricTestRunner.class)
public class KuranJobsTest {
    /**
     * UserSteps serves as this class's JUnit rule, and it is also the class the static helpers
     * come from.
     */
    @Rule
    public UserSteps user = new UserSteps();

    /**
     * Set by openKuranTab, so every test must call that first; reader, choose and the resume taps
     * all start activities from this screen.
     */
    private MainActivity main;
    /**
     * The Kuran tab's menu; tapItem finds its entries by label, such as "Sayfa Listesi" or
     * "Kaldığım Yerden Devam Et".
     */
    private ListView menu;

    /** A new user's first steps: the setup, then the bottom navigation's Kuran item. */
    private void openKuranTab() {
        main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        // The id is the bottom navigation's Kuran item, so the tap shows the Kuran fragment before
        // lv_menu is looked up on the next line.
        tap(main, R.id.kuranFragment);
        menu = main.findViewById(R.id.lv_menu);
    }

    @Test
    public void pageReaderTurnsPagesAndResumesAtTheMarkedAyet() {
        openKuranTab();
        Activity reader = reader("Sayfa Listesi", "Sayfa 1");
        // The sample holds pages 1 and 604 only, so page 2 has no ayets and its header is all that
        // shows.
        tap(reader, R.id.ib_next);
        assertEquals("Sayfa 2\n", shown(reader));
        tap(reader, R.id.ib_prev);
        // The tap is made after going back to page 1, where Fatiha's third ayet is, and it asks
        // whether to mark that ayet; confirm accepts.
        tapRow(reader.findViewById(R.id.rv_ayet), "Fatiha suresi 3");
        confirm();
        assertEquals("Kaldığınız yer: 3. ayet işaretlendi", ShadowToast.getTextOfLatestToast());

        // Resume opens the kind of reader that saved the mark, here the page reader, at the marked
        // page.
        tapItem(menu, "Kaldığım Yerden Devam Et");
        Activity resumed = next(main);
        assertTrue(resumed instanceof KuranSayfaOkuActivity);
        assertTrue(shown(resumed), shown(resumed).startsWith("Sayfa 1\n"));
        assertTrue(marked(resumed, "Fatiha suresi 3"));

        // The cüz reader shares the keys: it neither shows the page's mark nor clears it unasked.
        Activity cuz = reader("Cüz Listesi", "1. Cüz");
        // Cüz 1 holds the same ayet, but the cüz reader does not show the page reader's mark.
        assertFalse(marked(cuz, "Fatiha suresi 3"));
        tapRow(cuz.findViewById(R.id.rv_ayet), "Fatiha suresi 3");
        // button2 is the dialog's negative button, so marking is declined; the resume below proves
        // the page mark survived.
        tap(dialog().findViewById(android.R.id.button2));
        tapItem(menu, "Kaldığım Yerden Devam Et");
        assertTrue(marked(next(main), "Fatiha suresi 3"));
    }

    @Test
    public void cuzReaderTurnsCuzMarksResumesAndUnmarks() {
        openKuranTab();
        Activity reader = reader("Cüz Listesi", "30. Cüz");
        // Cüz 30 is the last, so next stays on it and only a toast answers.
        tap(reader, R.id.ib_next);
        assertEquals("Son sayfadasınız", ShadowToast.getTextOfLatestToast());
        tapRow(reader.findViewById(R.id.rv_ayet), "Nas suresi 3");
        confirm();
        // The ayet's number, not its row id in the database (10).
        assertEquals("Kaldığınız yer: 3. ayet işaretlendi", ShadowToast.getTextOfLatestToast());
        // Cüz 29 has no ayets in the sample, so only its header shows.
        tap(reader, R.id.ib_prev);
        assertEquals("29. Cüz\n", shown(reader));

        tapItem(menu, "Kaldığım Yerden Devam Et");
        Activity resumed = next(main);
        assertTrue(resumed instanceof KuranCuzOkuActivity);
        assertTrue(marked(resumed, "Nas suresi 3"));
        // Tapping a row that is already marked removes the mark straight away; no dialog is
        // confirmed here.
        tapRow(resumed.findViewById(R.id.rv_ayet), "Nas suresi 3");
        assertFalse(marked(resumed, "Nas suresi 3"));
        tapItem(menu, "Kaldığım Yerden Devam Et");
        // Once the only mark is removed, this message is shown, which differs from the one for a
        // user who has read nothing yet (see resumeWithNothingMarkedSaysSo).
        assertEquals("Henüz işaretlenmiş bir ayet yok", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void suraReaderFindsASuraByNameAndResumesAtTheMarkedAyet() {
        openKuranTab();
        tapItem(menu, "Sure Listesi");
        Activity suras = next(main);
        // The search filters as each letter arrives, leaving Fatiha as the only sura of the two.
        type(suras.findViewById(R.id.search_input), "fatiha");
        assertEquals("Fatiha\n", texts(suras.findViewById(R.id.lv_list)));
        tapItem(suras.findViewById(R.id.lv_list), "Fatiha");
        Activity reader = next(suras);
        tapRow(reader.findViewById(R.id.rv_ayet), "Fatiha suresi 2");
        confirm();

        tapItem(menu, "Kaldığım Yerden Devam Et");
        Activity resumed = next(main);
        // A mark set in the sura reader resumes in KuranAyetActivity, whose text begins with the
        // sura's name.
        assertTrue(resumed instanceof KuranAyetActivity);
        assertTrue(shown(resumed), shown(resumed).startsWith("Fatiha\n") && shown(resumed).contains("Fatiha suresi 2"));
    }

    @Test
    public void resumeWithNothingMarkedSaysSo() {
        openKuranTab();
        tapItem(menu, "Kaldığım Yerden Devam Et");
        assertEquals("Henüz okuma yapılmadı", ShadowToast.getTextOfLatestToast());
        // Besides the toast, nothing is started from main.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void readingOptionsReachTheReaders() {
        openKuranTab();
        choose("Okuma Seçenekleri", "Çok Büyük");
        choose("Arka Plan Seçenekleri", "Gece");
        // Page 604 holds sura 114, so the row "Nas suresi 1" exists there.
        RecyclerView ayets = reader("Sayfa Listesi", "Sayfa 604").findViewById(R.id.rv_ayet);
        TextView ayet = row(ayets, "Nas suresi 1").findViewById(R.id.tv_ayet_content);
        // getTextSize returns pixels, so "Çok Büyük" as 50 sp is expected as 50 times
        // scaledDensity, within 0.1 px.
        assertEquals(50 * ayet.getResources().getDisplayMetrics().scaledDensity, ayet.getTextSize(), 0.1);
        assertEquals(Color.parseColor("#1A1B24"), ((ColorDrawable) ayets.getBackground()).getColor());
    }

    // The rules the jobs rest on.

    @Test
    public void searchFollowsTheWholeTextAsLettersAreDeleted() {
        // The sura list is opened directly by intent, with no setup and no Kuran tab.
        Activity suras = open(new Intent(RuntimeEnvironment.getApplication(), KuranOkuActivity.class));
        EditText search = suras.findViewById(R.id.search_input);
        type(search, "nas");
        // delete(2, 3) removes the 's', leaving "na", which still matches Nas alone.
        search.getText().delete(2, 3);
        run(10);
        assertEquals("Nas\n", texts(suras.findViewById(R.id.lv_list)));
        // "na" plus "x" gives "nax", which matches no sura, so the list is empty.
        type(search, "x");
        run(10);
        assertEquals("", texts(suras.findViewById(R.id.lv_list)));
        search.getText().clear();
        run(10);
        // An empty search shows both suras of the sample again.
        assertEquals("Fatiha\nNas\n", texts(suras.findViewById(R.id.lv_list)));
    }

    /** Opens a list of the Kuran menu, then the reader of one of its items. */
    private Activity reader(String list, String item) {
        // Taps an entry of the Kuran menu (a list such as "Cüz Listesi") and takes the activity it
        // starts.
        tapItem(menu, list);
        Activity items = next(main);
        // The list activity has its own lv_menu, in which the item is picked by label; its started
        // activity is the reader.
        tapItem(items.findViewById(R.id.lv_menu), item);
        return next(items);
    }

    /** Opens a settings entry of the Kuran menu, picks a choice in its chooser and saves. */
    private void choose(String entry, String choice) {
        tapItem(menu, entry);
        // The settings entry opens a dialog with a spinner; tapping the spinner opens a second
        // AlertDialog, whose list holds the choices.
        Dialog options = dialog();
        tap(options.findViewById(R.id.core_spinner));
        AlertDialog chooser = (AlertDialog) dialog();
        tapItem(chooser.getListView(), choice);
        // The chooser's positive button takes the choice, then button1 of the first dialog saves
        // it.
        tap(chooser.getButton(AlertDialog.BUTTON_POSITIVE));
        tap(options.findViewById(android.R.id.button1));
    }

    /** Types the text one letter at a time, as a keyboard does. */
    private static void type(EditText field, String text) {
        for (char letter : text.toCharArray()) {
            // Appending one character at a time, with time run after each, gives the field one
            // change per letter rather than a single change for the whole text.
            field.append(String.valueOf(letter));
            run(5);
        }
    }

    private static String shown(Activity reader) {
        // All the text under the activity's content view.
        return texts(reader.findViewById(android.R.id.content));
    }

    /** Whether the ayet's row shows in the marked place's colour. */
    private static boolean marked(Activity reader, String ayet) {
        TextView content = row(reader.findViewById(R.id.rv_ayet), ayet).findViewById(R.id.tv_ayet_content);
        // A row counts as marked when its text colour equals R.color.red.
        return content.getCurrentTextColor() == reader.getColor(R.color.red);
    }
}
