/*
 * Room database that holds only PersonalPrayEntity and exposes its DAO through getPersonalPrayDao.
 */
package ixlezo.ismailaga.database.personalpray;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {PersonalPrayEntity.class}, version = PersonalPrayDatabase.DB_VERSION, exportSchema = false)
public abstract class PersonalPrayDatabase extends RoomDatabase {

    public static final String PERSONAL_PRAY_DB_NAME = "personal_pray_database";
    // The schema version Room checks when opening the database.
    public static final int DB_VERSION = 6;

    public abstract PersonalPrayDao getPersonalPrayDao();
}
