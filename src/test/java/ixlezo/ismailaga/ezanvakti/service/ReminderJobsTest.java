/*
 * Tests the reminder jobs end to end. setUp moves the clock to 00:20 on the chosen weekday, sets
 * up Ankara by hand, and keeps running the alarm service until the day's alarms are armed.
 * Settings are then changed through the reminders, silence, kerahat and notification screens.
 * runAlarmService re-arms the alarms, and AlarmSteps fires a single alarm, or every alarm due at a
 * minute, as AlarmManager would. Results are read from notifications by id, from the sounds
 * recorded in device.sounds, from the ringer and from the alarms armed. AlarmRulesTest reuses
 * setUp.
 */
package ixlezo.ismailaga.ezanvakti.service;

import static ixlezo.ismailaga.ezanvakti.UserSteps.dialog;
import static ixlezo.ismailaga.ezanvakti.UserSteps.next;
import static ixlezo.ismailaga.ezanvakti.UserSteps.row;
import static ixlezo.ismailaga.ezanvakti.UserSteps.settings;
import static ixlezo.ismailaga.ezanvakti.UserSteps.tap;
import static ixlezo.ismailaga.ezanvakti.UserSteps.texts;
import static ixlezo.ismailaga.ezanvakti.service.AlarmSteps.armed;
import static ixlezo.ismailaga.ezanvakti.service.AlarmSteps.at;
import static ixlezo.ismailaga.ezanvakti.service.AlarmSteps.fire;
import static ixlezo.ismailaga.ezanvakti.service.AlarmSteps.fireAt;
import static ixlezo.ismailaga.ezanvakti.service.AlarmSteps.notification;
import static ixlezo.ismailaga.ezanvakti.service.AlarmSteps.ringerSilent;
import static ixlezo.ismailaga.ezanvakti.service.AlarmSteps.runAlarmService;
import static ixlezo.ismailaga.ezanvakti.service.AlarmSteps.text;
import static ixlezo.ismailaga.ezanvakti.service.AlarmSteps.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.DayOfWeek;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import ixlezo.ismailaga.database.prayerreminder.PrayerReminderEntity;
import ixlezo.ismailaga.database.times.TimeEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.UserSteps;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder.SoundBottomSheetFragment;
import ixlezo.ismailaga.ezanvakti.utility.NotificationLayout;

/**
 * The reminder, alarm, silencing and ongoing-notification jobs, each from the start: set up by
 * hand in Ankara (the SOAP service) at 00:20 of a Thursday, so that all of the day's alarms lie
 * ahead, then each alarm fired as AlarmManager fires it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {
    @Rule public UserSteps user = new UserSteps();
    /**
     * AlarmSteps records every sound and media player the app creates, which tests read through
     * device.sounds and device.players.
     */
    @Rule public AlarmSteps device = new AlarmSteps();

    /**
     * device.clock must set the day before anything reads the time, because the clock is moved by
     * changing the time zone. The NEW_DAY alarm is taken as the sign that the day's alarms are
     * armed.
     */
    static MainActivity setUp(AlarmSteps device, DayOfWeek day) {
        // 00:20 puts all of the day's alarms still ahead.
        device.clock(day, 0, 20);
        MainActivity main = UserSteps.setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        // The day's times arrive from the server in the background; the alarms follow them.
        UserSteps.until("the day's alarms armed", () -> {
            // Each check runs the service again, because the times may arrive after an earlier run
            // found none.
            runAlarmService();
            return !armed("NEW_DAY").isEmpty();
        });
        return main;
    }

    @Test
    public void remindersEditedFromSettingsAreStoredAndReArmed() {
        MainActivity main = setUp(device, DayOfWeek.THURSDAY);
        // İmsak's reminder (type 0, code 1010) is armed by default, before the screen turns it
        // off.
        assertTrue(armed("PRAY_REMINDER").containsKey(1010));
        Activity reminders = openReminders(main);
        RecyclerView list = reminders.findViewById(R.id.rv_reminders);
        // Tapping İmsak's main switch turns its reminder off.
        tap(row(list, "İmsak").findViewById(R.id.sc_prayer_reminder));
        expand(list, "Öğle");
        // Turns on Öğle's reminder ahead of time, whose minutes the spinner sets.
        tap(row(list, "Öğle").findViewById(R.id.sc_before_timer));
        // 10 minutes; the spinner reports the choice from its next layout.
        ((Spinner) row(list, "Öğle").findViewById(R.id.spn_time)).setSelection(1);
        // The row is looked up again and the loop is run, giving the spinner the next layout it
        // reports index 1 from; the stored value is checked below as 10 minutes.
        row(list, "Öğle");
        UserSteps.run(2);
        tap(row(list, "Öğle").findViewById(R.id.tv_sound_ontime));
        // The speaker button only previews a sound: one media player starts, playing ezanoglen.
        tap(soundRow(reminders, "Öğle Ezanı").findViewById(R.id.ib_sound));
        // The preview is the last player created.
        MediaPlayer preview = device.players.get(device.players.size() - 1);
        assertEquals(Arrays.asList("ezanoglen"), device.sounds);
        assertTrue(preview.isPlaying());
        // Tapping the row itself chooses the sound and closes the sheet, which must end the
        // preview player.
        tap(soundRow(reminders, "Öğle Ezanı"));
        assertEquals("the preview stops as the sheet closes", ShadowMediaPlayer.State.END, shadowOf(preview).getState());
        // Continue stores the edits and closes the screen; the service run that follows re-arms
        // from what was stored.
        tap(reminders, R.id.btn_continue);
        assertTrue(reminders.isFinishing());
        runAlarmService();

        // Type 2 is Öğle, matching request codes 1002 and 1012.
        PrayerReminderEntity ogle = BaseApplication.getBaseApplication().getApplicationComponent().prayerReminderRepository().getReminderByType(2);
        assertTrue(ogle.isRemindBefore());
        assertEquals(10, (int) ogle.getReminderTime());
        assertEquals(2, ogle.getSound());
        // With 10 minutes before, reminder 1012 moves from Öğle's minute to 10 minutes earlier.
        assertEquals(at(today().getOgle(), -10), (long) armed("PRAY_REMINDER").get(1012));
        assertFalse("imsak's reminder was turned off", armed("PRAY_REMINDER").containsKey(1010));
    }

    @Test
    public void aSoundSheetOpenWhenTheScreenTurnsClosesWithoutACrash() {
        Activity reminders = openReminders(setUp(device, DayOfWeek.THURSDAY));
        RecyclerView list = reminders.findViewById(R.id.rv_reminders);
        expand(list, "Öğle");
        tap(row(list, "Öğle").findViewById(R.id.tv_sound_ontime));
        // Opens the sound sheet without picking a row; soundRow throws when no sheet shows the
        // sound, so this also confirms the sheet is open before the turn.
        soundRow(reminders, "Öğle Ezanı");
        // After the screen turns, the new activity must not carry a restored sound sheet.
        assertTrue(((FragmentActivity) UserSteps.turn(reminders)).getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof SoundBottomSheetFragment));
    }

    @Test
    public void atPrayerTimeTheEzanPlaysTheChosenSoundAndTheReminderFiresItsMinutesBefore() {
        MainActivity main = setUp(device, DayOfWeek.THURSDAY);
        Activity reminders = openReminders(main);
        RecyclerView list = reminders.findViewById(R.id.rv_reminders);
        expand(list, "Öğle");
        tap(row(list, "Öğle").findViewById(R.id.tv_sound_ontime));
        // Chooses Öğle Ezanı as the sound for Öğle's on-time reminder.
        tap(soundRow(reminders, "Öğle Ezanı"));
        expand(list, "İmsak");
        // For İmsak, the before-time switch and the on-time switch are both tapped, and Bildirim
        // Sesi 2 is chosen for its reminder sound.
        tap(row(list, "İmsak").findViewById(R.id.sc_before_timer));
        tap(row(list, "İmsak").findViewById(R.id.sc_ontime));
        tap(row(list, "İmsak").findViewById(R.id.tv_sound));
        tap(soundRow(reminders, "Bildirim Sesi 2"));
        tap(reminders, R.id.btn_continue);
        runAlarmService();
        TimeEntity today = today();
        // Sounds played during setup and previews are cleared, so only the sounds of the fired
        // alarms are compared.
        device.sounds.clear();

        // İmsak's reminder is expected 5 minutes before Sabah, playing notification2.
        fireAt(at(today.getSabah(), -5));
        assertEquals("İmsak vaktine 5 dakika kaldı", text(notification(3124)));
        assertEquals(Arrays.asList("notification2"), device.sounds);

        device.sounds.clear();
        // At Öğle's minute, every alarm due fires together: the ezan dialog shows, and both the
        // ezan and the on-time reminder play ezanoglen.
        fireAt(at(today.getOgle(), 0));
        AlertDialog ezan = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ezan.isShowing());
        assertEquals("Öğle vakti girdi", shadowOf(ezan).getMessage().toString());
        assertEquals("Öğle vakti girdi", text(notification(3124)));
        assertEquals("the ezan and the on-time reminder", Arrays.asList("ezanoglen", "ezanoglen"), device.sounds);
    }

    @Test
    public void kerahatRemindersFollowTheSettingsSwitch() {
        MainActivity main = setUp(device, DayOfWeek.THURSDAY);
        // 1051 is the kerahat start at sunrise.
        fire("KERAHAT_REMINDER", 1051);
        assertEquals("Kerahat vakti başlamıştır", text(notification(3126)));
        // 1052 under the end action is the window ending after sunrise, as AlarmRulesTest expects.
        fire("KERAHAT_END_REMINDER", 1052);
        assertEquals("Kerahat vakti bitmiş, işrak vakti girmiştir", text(notification(3136)));
        // Both notices play the kerahat sound.
        assertEquals(Arrays.asList("kerahat", "kerahat"), device.sounds);

        settings(main);
        tap(main.findViewById(R.id.ct_handle_kerahat));
        tap(dialog().findViewById(R.id.btn_kerahat_disabled));
        runAlarmService();
        // Disabling kerahat removes both the start and end alarms.
        assertTrue(armed("KERAHAT_REMINDER").isEmpty());
        assertTrue(armed("KERAHAT_END_REMINDER").isEmpty());
    }

    /** No screen of the app writes the Friday reminder's setting; it is set where the app reads it. */
    @Test
    public void fridayReminderComesItsMinutesBeforeOgle() {
        // commit writes the value before setUp arms the Friday alarms.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("cumauyari", true).commit();
        setUp(device, DayOfWeek.FRIDAY);
        // The Friday reminder is armed two hours before Öğle, under code 1030.
        assertEquals(at(today().getOgle(), -120), (long) armed("CUMA_REMINDER").get(1030));
        fire("CUMA_REMINDER", 1030);
        assertEquals("Hayırlı Cumalar. Cuma namazı vakti yaklaşıyor.", text(notification(3125)));
        assertEquals(Arrays.asList("notification"), device.sounds);
    }

    @Test
    public void teheccutReminderComesItsMinutesBeforeImsakAsTheScreenSetsIt() {
        MainActivity main = setUp(device, DayOfWeek.THURSDAY);
        Activity reminders = openReminders(main);
        RecyclerView list = reminders.findViewById(R.id.rv_reminders);
        // The first tap turns Teheccüt's reminder on; the same tap at the end of the test turns it
        // off again.
        tap(row(list, "Teheccüt").findViewById(R.id.sc_prayer_reminder));
        expand(list, "Teheccüt");
        tap(row(list, "Teheccüt").findViewById(R.id.sc_before_timer));
        // 60 minutes; the row lies below the screen, whose layout would drop the spinner's report.
        Spinner minutes = row(list, "Teheccüt").findViewById(R.id.spn_time);
        // The row is scrolled into view and laid out before index 7 is selected, so the spinner's
        // report arrives; the test expects 60 minutes.
        list.scrollToPosition(6);
        UserSteps.run(2);
        minutes.setSelection(7);
        UserSteps.run(2);
        tap(reminders, R.id.btn_continue);
        runAlarmService();
        // Teheccüt is armed 60 minutes before Sabah, under code 1031.
        assertEquals(at(today().getSabah(), -60), (long) armed("TEHECCUT_REMINDER").get(1031));
        device.sounds.clear();
        fire("TEHECCUT_REMINDER", 1031);
        // Teheccüt's notice uses the same id as İmsak's reminder, 3124, with its own title.
        Notification notice = notification(3124);
        assertEquals("Teheccüt", String.valueOf(notice.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("İmsak vaktine 60 dakika kaldı", text(notice));
        assertEquals(Arrays.asList("notification"), device.sounds);

        reminders = openReminders(main);
        tap(row(reminders.findViewById(R.id.rv_reminders), "Teheccüt").findViewById(R.id.sc_prayer_reminder));
        tap(reminders, R.id.btn_continue);
        runAlarmService();
        // With Teheccüt's reminder off again, no TEHECCUT_REMINDER alarm remains.
        assertTrue(armed("TEHECCUT_REMINDER").isEmpty());
    }

    @Test
    public void silencingMutesTheRingerForTheSetMinutesOrUntilTheTap() throws Exception {
        MainActivity main = setUp(device, DayOfWeek.THURSDAY);
        // Güneş's silence before (1061) mutes the ringer and posts notification 534.
        fire("PRAY_SILENCE_BEFORE", 1061);
        assertTrue(ringerSilent());
        Notification silent = notification(534);
        assertEquals("Sessizden çıkmak için buraya dokunun", text(silent));
        // Sending the content intent stands for the user's tap; once the loop runs, the ringer is
        // unmuted and the notification removed.
        silent.contentIntent.send();
        UserSteps.run(2);
        assertFalse(ringerSilent());
        assertNull(notification(534));

        settings(main);
        tap(main.findViewById(R.id.ct_vakitleri_sesize_al));
        Activity silence = next(main);
        // Öğle's row in the silence list opens a list dialog of minutes.
        UserSteps.tapRow(silence.findViewById(R.id.rv_in_time), "Öğle ezanı");
        androidx.appcompat.app.AlertDialog minutes = (androidx.appcompat.app.AlertDialog) dialog();
        // Position 6 is clicked without a view; the next line checks that it reads "30 dakika".
        minutes.getListView().performItemClick(null, 6, 6);
        assertEquals("30 dakika", minutes.getListView().getAdapter().getItem(6));
        tap(minutes.getButton(AlertDialog.BUTTON_POSITIVE));
        runAlarmService();
        TimeEntity today = today();
        // Öğle's STOP_SILENCE (1022) is now 30 minutes after its minute instead of 15.
        assertEquals(at(today.getOgle(), 30), (long) armed("STOP_SILENCE").get(1022));

        // At Öğle's minute the ezan plays first; the ringer is muted only after UserSteps.run(25).
        fireAt(at(today.getOgle(), 0));
        assertFalse("the ezan plays first", ringerSilent());
        UserSteps.run(25);
        assertTrue(ringerSilent());
        assertEquals("Sessizden çıkmak için buraya dokunun", text(notification(534)));
        // The STOP_SILENCE alarm unmutes and removes the notification, as the tap did.
        fire("STOP_SILENCE", 1022);
        assertFalse(ringerSilent());
        assertNull(notification(534));
    }

    @Test
    public void atMidnightTheNextDaysAlarmsAreArmed() {
        setUp(device, DayOfWeek.THURSDAY);
        // Thursday's date is kept for comparison after midnight.
        String thursday = today().getDate();
        // Unboxing throws if NEW_DAY is not armed, failing the test early.
        long midnight = armed("NEW_DAY").get(1040);
        assertEquals(at("00:00", 24 * 60), midnight);
        // passTo moves the clock on to midnight, so today() and the app read the next day when
        // NEW_DAY fires.
        AlarmSteps.passTo(midnight);
        fire("NEW_DAY", 1040);
        runAlarmService();
        // Öğle's alarm now follows the next day's stored times.
        assertEquals(at(today().getOgle(), 0), (long) armed("PRAY_TIME").get(1002));
        assertNotEquals(thursday, today().getDate());
        // NEW_DAY is armed again, for the following midnight.
        assertEquals(at("00:00", 24 * 60), (long) armed("NEW_DAY").get(1040));
    }

    @Test
    public void ongoingNotificationShowsTheDaysTimesAndFollowsTheSettings() {
        MainActivity main = setUp(device, DayOfWeek.THURSDAY);
        // The ongoing notification is posted in the background, so the test waits for it.
        UserSteps.until("the ongoing notification", () -> notification(NotificationLayout.NOTIFY_ID) != null);
        Notification ongoing = notification(NotificationLayout.NOTIFY_ID);
        // The notification's RemoteViews are applied into a real view, so its texts can be read.
        View shown = ongoing.contentView.apply(main, new FrameLayout(main));
        TimeEntity today = today();
        // The failure messages show every text found.
        assertTrue(texts(shown), texts(shown).contains("ÇANKAYA\n"));
        assertTrue(texts(shown), texts(shown).contains("Öğle\n" + today.getOgle() + "\n"));
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        settings(main);
        tap(main.findViewById(R.id.ct_handle_notification_widget));
        // With day colors off, the widget background is expected to be light gray.
        tap(dialog().findViewById(R.id.btn_day_disabled));
        // Firing the ticker alarm 1080 redraws the notification with the new setting.
        fire("WIDGET_UPDATE_TICKER", 1080);
        shown = notification(NotificationLayout.NOTIFY_ID).contentView.apply(main, new FrameLayout(main));
        assertEquals(Color.LTGRAY, ((ColorDrawable) shown.findViewById(R.id.ll_notification_widget).getBackground()).getColor());

        // Disabling the widget removes the notification at once, and a later tick does not bring
        // it back.
        tap(dialog().findViewById(R.id.btn_widget_disabled));
        assertNull(notification(NotificationLayout.NOTIFY_ID));
        fire("WIDGET_UPDATE_TICKER", 1080);
        assertNull(notification(NotificationLayout.NOTIFY_ID));
    }

    @Test
    public void ezanDialogClosesOnTheTickAfterItsTwentyMinutes() {
        setUp(device, DayOfWeek.THURSDAY);
        fireAt(at(today().getOgle(), 0));
        AlertDialog ezan = ShadowAlertDialog.getLatestAlertDialog();
        // A tick within the twenty minutes leaves the dialog open.
        fire("WIDGET_UPDATE_TICKER", 1080);
        assertTrue(ezan.isShowing());
        // Twenty minutes pass (the wall clock can't be moved here, so the deadline is).
        DialogManager.openDialogs.toList().get(0).autoCloseTime = System.currentTimeMillis() - 1;
        // The next tick finds the deadline passed and closes the dialog.
        fire("WIDGET_UPDATE_TICKER", 1080);
        assertFalse(ezan.isShowing());
    }

    /**
     * Opens the reminders screen from settings and returns the activity it starts.
     */
    private static Activity openReminders(MainActivity main) {
        settings(main);
        tap(main.findViewById(R.id.ct_alerts));
        return next(main);
    }

    /**
     * Tapping the row's top expands it, showing the switches, spinner and sound fields used above.
     */
    private static void expand(RecyclerView list, String prayer) {
        tap(row(list, prayer).findViewById(R.id.cl_reminder_top));
    }

    /** The row of the open sound sheet that shows this sound. */
    private static View soundRow(Activity activity, String name) {
        // A ListView has child views only for rows it has laid out, so the sheet's list is
        // measured and laid out here, 1080 px wide and up to 100000 px tall, so every row gets
        // one. Sheets that are no longer added are skipped.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SoundBottomSheetFragment && fragment.isAdded()) {
                ListView list = fragment.getView().findViewById(R.id.lv_sounds);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, 1080, list.getMeasuredHeight());
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
                }
            }
        }
        // Fails the test when no open sheet lists the sound.
        throw new AssertionError("no sound sheet shows " + name);
    }
}
