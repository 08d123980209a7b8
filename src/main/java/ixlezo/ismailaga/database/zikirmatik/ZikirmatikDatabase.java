package ixlezo.ismailaga.database.zikirmatik;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * RoomModule builds this database without destructive fallback, so raising DB_VERSION needs a
 * Migration.
 */
@Database(entities = {ZikirEntitiy.class}, version = ZikirmatikDatabase.DB_VERSION, exportSchema = false)
public abstract class ZikirmatikDatabase extends RoomDatabase {
    public static final String ZIKIRMATIK_DB_NAME = "zikirmatik_database";
    public static final int DB_VERSION = 1;

    public abstract ZikirmatikDao getZikirmatikDao();
}
