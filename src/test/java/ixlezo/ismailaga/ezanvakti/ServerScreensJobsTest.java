/*
 * End-to-end Robolectric tests that start from a district chosen by hand, drive MainActivity
 * through taps, dialogs and list rows, and then read the text the shown screen renders. The
 * private helpers search only inside the fragment currently shown, pick the open hatim sheet, fill
 * and confirm dialogs, and open More tiles; most navigation is followed by run before the next
 * view is looked up. Tests that create, take or join something go through signUp first and must
 * keep using the MainActivity it returns. The last test shows the same requests refused without
 * signing in.
 */
package ixlezo.ismailaga.ezanvakti;

import static ixlezo.ismailaga.ezanvakti.UserSteps.confirm;
import static ixlezo.ismailaga.ezanvakti.UserSteps.dialog;
import static ixlezo.ismailaga.ezanvakti.UserSteps.next;
import static ixlezo.ismailaga.ezanvakti.UserSteps.row;
import static ixlezo.ismailaga.ezanvakti.UserSteps.run;
import static ixlezo.ismailaga.ezanvakti.UserSteps.setUpByHand;
import static ixlezo.ismailaga.ezanvakti.UserSteps.shownScreen;
import static ixlezo.ismailaga.ezanvakti.UserSteps.tap;
import static ixlezo.ismailaga.ezanvakti.UserSteps.tapRow;
import static ixlezo.ismailaga.ezanvakti.UserSteps.texts;
import static ixlezo.ismailaga.ezanvakti.UserSteps.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.hattim.AddHattimBottomSheetFragment;

/**
 * The screens backed by the server, used as a user does from the start, against the stand-in
 * server: announcements, common hatims, prayers and zikirs, the library, the web pages, weather.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerScreensJobsTest {
    @Rule
    public UserSteps user = new UserSteps();

    @Test
    public void announcementsShowNewestFirstWithTheirDates() {
        MainActivity main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        more(main, "Duyurular");

        RecyclerView list = list(main, R.id.rv_list);
        row(list, "Yeni Sürüm");
        String shown = texts(list);
        // The positions found by indexOf give the list order, newest first; the trailing newline
        // ties each match to the end of a title's line.
        assertTrue(shown, shown.indexOf("Ramazan İmsakiyesi\n") < shown.indexOf("Ortak Hatim\n"));
        assertTrue(shown, shown.indexOf("Ortak Hatim\n") < shown.indexOf("Yeni Sürüm\n"));
        // Dates are shown as day, full month name and year.
        assertTrue(shown, shown.contains("10 March 2024") && shown.contains("15 January 2024"));
    }

    @Test
    public void hatimsAreCreatedOpenedTakenAndRead() {
        // signUp ends on a new MainActivity, so every later step uses the one it returns.
        MainActivity main = signUp(setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA"));
        tap(main, R.id.cl_common_hattims);
        assertTrue(screenTexts(main).contains("Cuma hatmi"));

        tap(main, R.id.img_new);
        fillDialog(R.id.et_hattim_name, "Ramazan hatmi");
        assertEquals("Hatiminiz oluşturuldu. Onaylandıktan sonra yayınlanacaktır.", ShadowToast.getTextOfLatestToast());
        // This tab lists the hatim just created, so its take button can be tapped.
        tap(main, R.id.btn_standart);
        tap(row(list(main, R.id.rv_hattim_list), "Ramazan hatmi").findViewById(R.id.btn_take_hatim));
        AddHattimBottomSheetFragment sheet = sheet(main);
        RecyclerView parts = sheet.getView().findViewById(R.id.rv_hattim_cuz_list);
        // The sheet offers one row per cüz, 30 in all.
        assertEquals(30, parts.getAdapter().getItemCount());
        tap(row(parts, "2. Cüz").findViewById(R.id.ib_add_basket));
        tap(row(parts, "7. Cüz").findViewById(R.id.ib_add_basket));
        tap(sheet.getView().findViewById(R.id.btn_add_cuz));
        assertEquals("Seçtiğiniz cüzler başarıyla alındı.", ShadowToast.getTextOfLatestToast());
        // Adding the basket closes the sheet, so the fragment is no longer added.
        assertFalse(sheet.isAdded());

        tap(main, R.id.btn_extended);
        // This tab holds only the hatims the user took part in, so the other hatim is absent.
        assertFalse(screenTexts(main).contains("Cuma hatmi"));
        View mine = row(list(main, R.id.rv_hattim_list), "Ramazan hatmi");
        // %6 matches 2 taken parts out of 30, which is 6.67%, with the fraction dropped.
        assertTrue(texts(mine), texts(mine).contains("%6 Doldu"));
        tap(mine.findViewById(R.id.btn_taked));
        sheet = sheet(main);
        assertEquals("Katıldığınız Cüzler\n2. Cüz\n7. Cüz\nTümünü Okudum\n", texts(sheet.getView()));
        // Tapping the same button in this sheet marks every taken part as read; the sheet reopened
        // below then lacks the read-all button.
        tap(sheet.getView().findViewById(R.id.btn_add_cuz));
        tap(row(list(main, R.id.rv_hattim_list), "Ramazan hatmi").findViewById(R.id.btn_taked));
        assertFalse(texts(sheet(main).getView()).contains("Tümünü Okudum"));

        // Leaving the app and coming back sends neither the take nor the completion again, and the
        // taken tab still shows only my hatims.
        ShadowToast.reset();
        leaveAndReturn(main);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(screenTexts(main).contains("Cuma hatmi"));

        // Leaving the screen and opening it again shows neither the take's toast nor a sheet.
        sheet(main).dismiss();
        more(main, "Ortak Hatimler");
        assertNull(ShadowToast.getTextOfLatestToast());
        // No hatim sheet fragment may be left in the fragment manager, whether added or not.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof AddHattimBottomSheetFragment));
    }

    @Test
    public void aHatimSheetOpenWhenTheScreenTurnsClosesWithoutACrash() {
        MainActivity main = signUp(setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA"));
        tap(main, R.id.cl_common_hattims);
        tap(row(list(main, R.id.rv_hattim_list), "Cuma hatmi").findViewById(R.id.btn_take_hatim));
        sheet(main);
        // turn returns the activity after the rotation; its fragment manager must hold no hatim
        // sheet, not even one being torn down.
        assertTrue(((MainActivity) turn(main)).getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof AddHattimBottomSheetFragment));
    }

    @Test
    public void prayersAreCreatedAndPrayed() {
        MainActivity main = signUp(setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA"));
        tap(main, R.id.cl_common_prays);
        tap(main, R.id.img_new);
        fillDialog(R.id.et_hattim_name, "Yolcular için", R.id.et_hattim_desc, "Sağ salim dönsünler.");
        assertEquals("Duanız oluşturuldu. Onaylandıktan sonra yayınlanacaktır.", ShadowToast.getTextOfLatestToast());

        // The tab of the user's own prayers shows the new prayer but not a prayer made by others.
        tap(main, R.id.btn_mine);
        String mine = screenTexts(main);
        assertTrue(mine, mine.contains("Yolcular için\n") && !mine.contains("Sınav için"));
        tap(main, R.id.btn_all);
        assertTrue(texts(row(list(main, R.id.rv_list), "Sınav için")).contains(" 5 Dua Edildi"));
        // Praying for an entry raises its count by one, from 5 to 6.
        tap(row(list(main, R.id.rv_list), "Sınav için").findViewById(R.id.btn_pray));
        assertEquals("Duanız kaydedildi.", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(row(list(main, R.id.rv_list), "Sınav için")).contains(" 6 Dua Edildi"));
    }

    @Test
    public void zikirsAreCreatedWithAGoalAndJoinedWithACount() {
        MainActivity main = signUp(setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA"));
        more(main, "Ortak Zikirler");
        tap(main, R.id.img_new);
        // 99999999999 is above Integer.MAX_VALUE (2147483647). The expected toast is the one
        // asking for a goal, so no zikir is made and the dialog is opened again below.
        fillDialog(R.id.et_zikir_name, "Tevhid", R.id.et_zikir_goal, "99999999999");
        assertEquals("Bir zikir hedefi giriniz", ShadowToast.getTextOfLatestToast());
        tap(main, R.id.img_new);
        fillDialog(R.id.et_zikir_name, "Tevhid", R.id.et_zikir_goal, "5000");
        // A goal of 5000 is written as 5 bin in the title, and nothing has been counted yet.
        assertTrue(texts(row(list(main, R.id.rv_list), "Tevhid (Hedef 5 bin)")).contains("%0 Doldu"));

        tap(row(list(main, R.id.rv_list), "Tevhid").findViewById(R.id.btn_join));
        fillDialog(R.id.et_quantity, "1000");
        assertEquals("İşlem başarıyla gerçekleştirildi.", ShadowToast.getTextOfLatestToast());
        // 1000 joined out of a 5000 goal is 20%.
        assertTrue(texts(row(list(main, R.id.rv_list), "Tevhid")).contains("%20 Doldu"));
        tap(main, R.id.btn_extended);
        String mine = screenTexts(main);
        // This tab keeps only the zikirs the user joined.
        assertTrue(mine, mine.contains("Tevhid") && !mine.contains("Salavat"));
    }

    @Test
    public void bookPagesAreDecryptedAndTheMarkedPageIsKept() {
        MainActivity main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        tapRow(main.findViewById(R.id.rv_library), "İlmihal Özeti");
        // Opening a book fetches its pages; run lets that finish before the text is read.
        run(10);
        String reading = screenTexts(main);
        assertTrue(reading, reading.contains("3 Sayfa\nPDF page loaded") && reading.contains("1/3"));

        ((ViewPager) main.findViewById(R.id.pagerView)).setCurrentItem(1);
        run(10);
        tap(main, R.id.ll_bookmark);
        more(main, "Kitaplık");
        tapRow(list(main, R.id.rv_list), "İlmihal Özeti");
        // Reopening the book starts at the first page; only the bookmark button moves to the kept
        // page.
        assertTrue(screenTexts(main).contains("1/3"));
        tap(main, R.id.ll_go_bookmark);
        assertTrue(screenTexts(main).contains("2/3"));
    }

    @Test
    public void webPagesShowTheServersContent() {
        MainActivity main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        more(main, "İletişim");
        // The contact page's HTML reaches the WebView as data, which pageOf reads back.
        assertTrue(pageOf(main).contains("destek@example.org"));
        more(main, "Ayarlar");
        tap(main, R.id.ct_about);
        // next returns the activity started by the tap, which holds its own web view.
        assertTrue(pageOf(next(main)).contains("<h3>Hakkımızda</h3>"));
        tap(main, R.id.ct_privacy);
        assertTrue(pageOf(next(main)).contains("<h3>Gizlilik Politikası</h3>"));

        more(main, "Canlı Mekke");
        WebView live = main.findViewById(R.id.web_view);
        // The live page loads a URL from the string resources rather than data.
        assertEquals(main.getString(R.string.live_stream_url), shadowOf(live).getLastLoadedUrl());
    }

    @Test
    public void thePrayerScreenShowsTheDistrictsWeather() {
        MainActivity main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        assertEquals("Ankara\n", texts(main.findViewById(R.id.tv_weather_city_name)));
        assertTrue(texts(main.findViewById(R.id.tv_weather_condution)).contains("Parçalı Bulutlu"));
        assertEquals("14°\n", texts(main.findViewById(R.id.tv_weather_today_text)));
        assertEquals("12°\n", texts(main.findViewById(R.id.tv_weather_four)));
    }

    @Test
    public void signedOutRequestsAreRefusedAndTheScreenSaysSo() {
        MainActivity main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        tap(main, R.id.cl_common_hattims);
        tap(main, R.id.img_new);
        // With an empty name, the name check's message shows, not the sign-in message.
        fillDialog(R.id.et_hattim_name, "");
        assertEquals("Hatim Adı Girmelisiniz", ShadowToast.getTextOfLatestToast());
        tap(main, R.id.img_new);
        fillDialog(R.id.et_hattim_name, "Ramazan hatmi");
        assertEquals("Bu işlem için giriş yapmalısınız.", ShadowToast.getTextOfLatestToast());

        more(main, "Ortak Dualar");
        tap(row(list(main, R.id.rv_list), "Sınav için").findViewById(R.id.btn_pray));
        assertEquals("Lütfen tekrar deneyin.", ShadowToast.getTextOfLatestToast());
        // A refused prayer leaves the count at 5.
        assertTrue(texts(row(list(main, R.id.rv_list), "Sınav için")).contains(" 5 Dua Edildi"));
    }

    /** Opens a tile of the More tab. */
    private static void more(MainActivity main, String tile) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.moreFragment);
        // Selecting the More item through the bottom navigation view switches tabs as a tap would;
        // run before and after the row tap lets the list, and then the tile's screen, appear.
        run(10);
        tapRow(main.findViewById(R.id.rv_more), tile);
        run(10);
    }

    /** Registers and signs in from Settings; returns the MainActivity the app restarts on. */
    private static MainActivity signUp(MainActivity main) {
        more(main, "Ayarlar");
        tap(main, R.id.ct_auth);
        Activity auth = next(main);
        tap(auth, R.id.btn_register);
        Activity register = next(auth);
        // The same phone and password are registered and then used at login; next follows each
        // screen to the activity it starts.
        type(register, R.id.et_phone, "5551234567");
        type(register, R.id.password, "secret1");
        type(register, R.id.password_repeat, "secret1");
        tap(register, R.id.btn_register);
        Activity login = next(register);
        type(login, R.id.et_phone, "5551234567");
        type(login, R.id.password, "secret1");
        tap(login, R.id.btn_login);
        return (MainActivity) next(login);
    }

    /** The user leaves the app (the home button) and comes back to the activity. */
    private static void leaveAndReturn(Activity activity) {
        // Robolectric's activity shadow keeps the controller that built the activity in a private
        // field; reading that field lets the test drive the lifecycle.
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        // Pause, stop, restart, resume is the order Android goes through when the user leaves with
        // the home button and comes back.
        controller.pause().stop().restart().resume();
        run(20);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the open dialog's fields (id, text, id, text, ...) and taps its OK button. */
    private static void fillDialog(Object... fields) {
        // Arguments come in id, text pairs. An odd count throws ArrayIndexOutOfBoundsException at
        // fields[i + 1], and a non-Integer id or a non-String text throws ClassCastException.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) dialog().findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        // confirm runs only after every field is set, so the dialog's OK handler reads all of
        // them.
        confirm();
    }

    private static RecyclerView list(MainActivity main, int id) {
        // Looks only inside the view of the fragment that shownScreen returns, not the whole
        // activity.
        return shownScreen(main).getView().findViewById(id);
    }

    private static String screenTexts(MainActivity main) {
        return texts(shownScreen(main).getView());
    }

    /** The hatim sheet that is showing. */
    private static AddHattimBottomSheetFragment sheet(MainActivity main) {
        // The first hatim sheet that is still added is returned; dismissed sheets left in the
        // manager are skipped.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddHattimBottomSheetFragment && fragment.isAdded()) {
                return (AddHattimBottomSheetFragment) fragment;
            }
        }
        // Failing with AssertionError reports a missing sheet as a test failure.
        throw new AssertionError("no hatim sheet is showing");
    }

    private static String pageOf(Activity activity) {
        WebView page = activity.findViewById(R.id.web_view);
        // Only the data string of the most recent loadDataWithBaseURL call is returned.
        return shadowOf(page).getLastLoadDataWithBaseURL().data;
    }
}
