package ixlezo.ismailaga.database.prayerreminder;

import android.content.Context;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import ixlezo.ismailaga.ezanvakti.R;

/**
 * One reminder setting. type 0 to 5 is the prayer time (imsak, güneş, öğle, ikindi, akşam,
 * yatsı); the other reminders are told apart by reminderName. The field order is the column order
 * of prayer_reminder_table in PrayerReminderDatabase_Impl.
 */
@Entity(tableName = PrayerReminderEntity.TABLE_NAME)
public class PrayerReminderEntity {
    public static final String TABLE_NAME = "prayer_reminder_table";

    private static final int[] PRAY_NAMES = {R.string.imsak, R.string.gunes, R.string.ogle, R.string.ikindi, R.string.aksam, R.string.yatsi};

    /**
     * The kaza counter keys read by the missed-prayer screen, by type. Güneş has no prayer.
     */
    private static final String[] LIABILITY_KEYS = {"sabah_kaza", null, "ogle_kaza", "ikindi_kaza", "aksam_kaza", "yatsi_kaza"};

    /**
     * Not generated: every row is stored under the id it is given.
     */
    @PrimaryKey
    private int reminderId;
    private String reminderName;
    private int type;
    private boolean isEnabled;
    private boolean remindBefore;
    private boolean remindOnTime;
    private int reminderTime;
    private int sound;
    private int soundBefore;
    private int silenceBefore;
    private int silenceOnTime;
    private boolean ezanDuasi;

    public PrayerReminderEntity() {
    }

    /**
     * The prayer time's name for types 0 to 5, else reminderName.
     */
    public String getPrayName(Context context) {
        return type >= 0 && type < PRAY_NAMES.length ? context.getString(PRAY_NAMES[type]) : reminderName;
    }

    /**
     * Asks whether this time's prayer was performed, as the home screen's tracking card does.
     */
    public String getOweMessage(Context context) {
        return context.getString(R.string.question_pray_title, type == 0 ? "Sabah" : getPrayName(context));
    }

    /**
     * The preference key counting this time's missed prayers; null for güneş and the other
     * reminders.
     */
    public String getNameLiability(Context context) {
        return type >= 0 && type < LIABILITY_KEYS.length ? LIABILITY_KEYS[type] : null;
    }

    public int getReminderId() {
        return reminderId;
    }

    public void setReminderId(int reminderId) {
        this.reminderId = reminderId;
    }

    public String getReminderName() {
        return reminderName;
    }

    public void setReminderName(String reminderName) {
        this.reminderName = reminderName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isRemindBefore() {
        return remindBefore;
    }

    public void setRemindBefore(boolean remindBefore) {
        this.remindBefore = remindBefore;
    }

    public boolean isRemindOnTime() {
        return remindOnTime;
    }

    public void setRemindOnTime(boolean remindOnTime) {
        this.remindOnTime = remindOnTime;
    }

    /**
     * Boxed for callers that print it; the column is NOT NULL, so it is never null.
     */
    public Integer getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(int reminderTime) {
        this.reminderTime = reminderTime;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public int getSoundBefore() {
        return soundBefore;
    }

    public void setSoundBefore(int soundBefore) {
        this.soundBefore = soundBefore;
    }

    public int getSilenceBefore() {
        return silenceBefore;
    }

    public void setSilenceBefore(int silenceBefore) {
        this.silenceBefore = silenceBefore;
    }

    public int getSilenceOnTime() {
        return silenceOnTime;
    }

    public void setSilenceOnTime(int silenceOnTime) {
        this.silenceOnTime = silenceOnTime;
    }

    public boolean isEzanDuasi() {
        return ezanDuasi;
    }

    public void setEzanDuasi(boolean ezanDuasi) {
        this.ezanDuasi = ezanDuasi;
    }
}
