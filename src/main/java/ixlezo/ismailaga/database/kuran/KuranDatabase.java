/*
 * Declares the Room database that holds the sura and ayet tables and exposes its single DAO
 * through getKuranDao.
 */
package ixlezo.ismailaga.database.kuran;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {SuraEntity.class, AyetEntity.class}, version = KuranDatabase.DB_VERSION)
public abstract class KuranDatabase extends RoomDatabase {
    public static final String KURAN_DB_NAME = "kuran_database";
    public static final int DB_VERSION = 11;

    public abstract SuraDao getKuranDao();
}
