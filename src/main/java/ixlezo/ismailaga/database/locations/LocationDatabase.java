/*
 * Room database holding one table, locations, at version DB_VERSION; LocationDatabase_Impl opens
 * it and hands out the single LocationDao.
 */
package ixlezo.ismailaga.database.locations;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {LocationEntity.class}, version = LocationDatabase.DB_VERSION, exportSchema = false)
public abstract class LocationDatabase extends RoomDatabase {
    public static final String LOCATION_DB_NAME = "locations";
    public static final int DB_VERSION = 1;

    public abstract LocationDao getLocationDao();
}
