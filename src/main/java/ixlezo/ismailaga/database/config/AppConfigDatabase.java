/*
 * The Room database holding the config and components tables at schema version 6. Any change to
 * either entity needs DB_VERSION raised. exportSchema is false, so no schema file is written.
 */
package ixlezo.ismailaga.database.config;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {AppConfigEntity.class, ComponentsEntity.class}, version = AppConfigDatabase.DB_VERSION, exportSchema = false)
public abstract class AppConfigDatabase extends RoomDatabase {

    public abstract AppConfigDao getAppConfigDao();
    public static final int DB_VERSION = 6;
    public static final String APP_CONFIG_DB_NAME = "app_config_database";

}
