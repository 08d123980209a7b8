package ixlezo.ismailaga.database.prayerreminder;

import java.util.List;

/**
 * The reminder settings, one row per prayer time (type 0 to 5) plus the named extra reminders.
 */
public interface PrayerReminderRepository {

    long insert(PrayerReminderEntity prayerReminderEntity);

    List<Long> insertAll(List<PrayerReminderEntity> reminderList);

    int update(PrayerReminderEntity prayerReminderEntity);

    List<PrayerReminderEntity> getPrayerReminders();

    /**
     * Null when no reminder has this type.
     */
    PrayerReminderEntity getReminderByType(int type);
}
