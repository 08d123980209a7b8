/*
 * Room DAO for prayer_reminder_table. Room derives the SQL and cursor mapping from these
 * annotations, and every method runs synchronously on the calling thread.
 */
package ixlezo.ismailaga.database.prayerreminder;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface PrayerReminderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(PrayerReminderEntity prayerReminderEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<PrayerReminderEntity> reminderList);

    @Update
    int update(PrayerReminderEntity prayerReminderEntity);

    @Query("SELECT * from prayer_reminder_table")
    List<PrayerReminderEntity> getPrayerReminders();

    /**
     * LIMIT 1 without ORDER BY means the row returned is undefined when several rows share a type.
     * No match gives null.
     */
    @Query("SELECT * from prayer_reminder_table WHERE type=:type LIMIT 1")
    PrayerReminderEntity getReminderByType(int type);
}
