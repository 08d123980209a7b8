/*
 * Declares the Room database that holds only prayer_reminder_table, at version 6, without
 * exporting its schema. Room supplies the DAO behind the abstract getter, and any change to the
 * entity's columns requires raising DB_VERSION.
 */
package ixlezo.ismailaga.database.prayerreminder;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {PrayerReminderEntity.class}, version = PrayerReminderDatabase.DB_VERSION, exportSchema = false)
public abstract class PrayerReminderDatabase extends RoomDatabase {
    public static final String PRAYER_REMINDER_DB_NAME = "prayer_reminder_database";
    public static final int DB_VERSION = 6;
    public abstract PrayerReminderDao getPrayerReminderDao();
}
