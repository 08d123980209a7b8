/*
 * Room database holding the times table of TimeEntity rows at schema version 4, with getTimeDao
 * giving access to its queries.
 */
package ixlezo.ismailaga.database.times;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = TimeEntity.class, version = TimeDatabase.DB_VERSION, exportSchema = false)
public abstract class TimeDatabase extends RoomDatabase {
    public static final int DB_VERSION = 4;
    public static final String TIME_DB_NAME = "times";
    public abstract TimeDao getTimeDao();
}
