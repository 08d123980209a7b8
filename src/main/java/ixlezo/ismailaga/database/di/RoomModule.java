/*
 * Builds seven Room databases once, when the module is constructed, and exposes each one through a
 * three-step provider chain: the stored database instance, a DAO taken from it, and a repository
 * made by wrapping that DAO in its DataSource implementation. Each provider receives the previous
 * step's result as a parameter, so Dagger resolves the database before the DAO and the DAO before
 * the repository. Every provider is marked @Singleton, so a singleton-scoped component keeps one
 * DAO and one repository per database. The database fields are written only in the constructor and
 * read only by the database providers.
 */
package ixlezo.ismailaga.database.di;

import android.app.Application;

import androidx.room.Room;

import dagger.Provides;

import javax.inject.Singleton;

import ixlezo.ismailaga.database.config.AppConfigDao;
import ixlezo.ismailaga.database.config.AppConfigDataSource;
import ixlezo.ismailaga.database.config.AppConfigDatabase;
import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.kuran.KuranDataSource;
import ixlezo.ismailaga.database.kuran.KuranDatabase;
import ixlezo.ismailaga.database.kuran.KuranRepository;
import ixlezo.ismailaga.database.kuran.SuraDao;
import ixlezo.ismailaga.database.locations.LocationDao;
import ixlezo.ismailaga.database.locations.LocationDataSource;
import ixlezo.ismailaga.database.locations.LocationDatabase;
import ixlezo.ismailaga.database.locations.LocationRepository;
import ixlezo.ismailaga.database.personalpray.PersonalPrayDao;
import ixlezo.ismailaga.database.personalpray.PersonalPrayDataSource;
import ixlezo.ismailaga.database.personalpray.PersonalPrayDatabase;
import ixlezo.ismailaga.database.personalpray.PersonalPrayRepository;
import ixlezo.ismailaga.database.prayerreminder.PrayerReminderDao;
import ixlezo.ismailaga.database.prayerreminder.PrayerReminderDataSource;
import ixlezo.ismailaga.database.prayerreminder.PrayerReminderDatabase;
import ixlezo.ismailaga.database.prayerreminder.PrayerReminderRepository;
import ixlezo.ismailaga.database.times.TimeDao;
import ixlezo.ismailaga.database.times.TimeDataSource;
import ixlezo.ismailaga.database.times.TimeDatabase;
import ixlezo.ismailaga.database.times.TimeRepository;
import ixlezo.ismailaga.database.zikirmatik.ZikirmatikDao;
import ixlezo.ismailaga.database.zikirmatik.ZikirmatikDataSource;
import ixlezo.ismailaga.database.zikirmatik.ZikirmatikDatabase;
import ixlezo.ismailaga.database.zikirmatik.ZikirmatikRepository;

/**
 * The only constructor needs an Application, so Dagger cannot create this module itself. The
 * component has to be handed an instance, and every database is built at that moment.
 */
@dagger.Module
public class RoomModule {
    /**
     * Each field holds the single instance of its database built in the constructor. The matching
     * provider returns it unchanged, so repeated requests share it.
     */
    private KuranDatabase kuranDatabase;
    private ZikirmatikDatabase zikirmatikDatabase;
    private PersonalPrayDatabase personalPrayDatabase;
    private TimeDatabase timeDatabase;
    private LocationDatabase locationDatabase;
    private AppConfigDatabase appConfigDatabase;
    private PrayerReminderDatabase prayerReminderDatabase;

    public RoomModule(Application application) {
        // Queries on the config database may run on the main thread. For databases built without
        // allowMainThreadQueries, Room throws IllegalStateException when a query runs there. With
        // fallbackToDestructiveMigration, a schema version change that has no migration drops and
        // recreates the tables, and the stored settings are lost.
        appConfigDatabase = Room.databaseBuilder(application, AppConfigDatabase.class, "app_config_database").fallbackToDestructiveMigration().allowMainThreadQueries().build();
        prayerReminderDatabase = Room.databaseBuilder(application, PrayerReminderDatabase.class, "prayer_reminder_database").allowMainThreadQueries().fallbackToDestructiveMigration().build();
        // The Kuran database file is seeded from the app asset of the same name when it is first
        // created, so its contents come prebuilt rather than from inserts. It does not allow
        // main-thread queries, so its DAO must be queried off the main thread.
        kuranDatabase = Room.databaseBuilder(application, KuranDatabase.class, "kuran_database").createFromAsset("kuran_database").fallbackToDestructiveMigration().build();
        // The zikirmatik database has no destructive fallback. If its schema version changes
        // without a registered migration, Room throws when opening it instead of wiping it.
        zikirmatikDatabase = Room.databaseBuilder(application, ZikirmatikDatabase.class, "zikirmatik_database").build();
        locationDatabase = Room.databaseBuilder(application, LocationDatabase.class, "locations").fallbackToDestructiveMigration().build();
        personalPrayDatabase = Room.databaseBuilder(application, PersonalPrayDatabase.class, "personal_pray_database").fallbackToDestructiveMigration().build();
        // Like the config and prayer reminder databases, the times database allows main-thread
        // queries and resets its tables on a schema change.
        timeDatabase = Room.databaseBuilder(application, TimeDatabase.class, "times").fallbackToDestructiveMigration().allowMainThreadQueries().build();
    }

    @Provides
    @Singleton
    AppConfigDatabase providesAppConfigDatabase() {
        return appConfigDatabase;
    }

    @Provides
    @Singleton
    AppConfigDao providesAppConfigDao(AppConfigDatabase appConfigDatabase) {
        return appConfigDatabase.getAppConfigDao();
    }

    @Provides
    @Singleton
    AppConfigRepository appConfigRepository(AppConfigDao appConfigDao) {
        return new AppConfigDataSource(appConfigDao);
    }

    @Provides
    @Singleton
    PrayerReminderDatabase providesPrayerReminderDatabase() {
        return prayerReminderDatabase;
    }

    @Provides
    @Singleton
    PrayerReminderDao providesPrayerReminderDao(PrayerReminderDatabase prayerReminderDatabase) {
        return prayerReminderDatabase.getPrayerReminderDao();
    }

    @Provides
    @Singleton
    PrayerReminderRepository prayerReminderRepository(PrayerReminderDao prayerReminderDao) {
        return new PrayerReminderDataSource(prayerReminderDao);
    }

    @Provides
    @Singleton
    KuranDatabase providesKuranDatabase() {
        return kuranDatabase;
    }

    @Provides
    @Singleton
    SuraDao providesKuranDao(KuranDatabase kuranDatabase) {
        // The Kuran DAO is exposed under the SuraDao type, and the Kuran repository provider
        // depends on that type rather than on KuranDatabase.
        return kuranDatabase.getKuranDao();
    }

    @Provides
    @Singleton
    KuranRepository kuranRepository(SuraDao suraDao) {
        return new KuranDataSource(suraDao);
    }

    @Provides
    @Singleton
    ZikirmatikDatabase providesZikirmatikDatabase() {
        return zikirmatikDatabase;
    }

    @Provides
    @Singleton
    ZikirmatikDao providesZikirmatikDao(ZikirmatikDatabase zikirmatikDatabase) {
        return zikirmatikDatabase.getZikirmatikDao();
    }

    @Provides
    @Singleton
    ZikirmatikRepository zikirmatikRepository(ZikirmatikDao zikirmatikDao) {
        return new ZikirmatikDataSource(zikirmatikDao);
    }

    @Provides
    @Singleton
    PersonalPrayDatabase providesPersonalPrayDatabase() {
        return personalPrayDatabase;
    }

    @Provides
    @Singleton
    PersonalPrayDao providesPersonalPrayDao(PersonalPrayDatabase personalPrayDatabase) {
        return personalPrayDatabase.getPersonalPrayDao();
    }

    @Provides
    @Singleton
    PersonalPrayRepository personalPrayRepository(PersonalPrayDao personalPrayDao) {
        return new PersonalPrayDataSource(personalPrayDao);
    }

    @Provides
    @Singleton
    LocationDatabase locationDatabase() {
        return locationDatabase;
    }

    @Provides
    @Singleton
    LocationDao providesLocationDao(LocationDatabase locationDatabase) {
        return locationDatabase.getLocationDao();
    }

    @Provides
    @Singleton
    LocationRepository locationRepository(LocationDao locationDao) {
        return new LocationDataSource(locationDao);
    }

    @Provides
    @Singleton
    TimeDatabase timeDatabase() {
        return timeDatabase;
    }

    @Provides
    @Singleton
    TimeDao providesTimeDao(TimeDatabase timeDatabase) {
        return timeDatabase.getTimeDao();
    }

    @Provides
    @Singleton
    TimeRepository timeRepository(TimeDao timeDao) {
        return new TimeDataSource(timeDao);
    }
}
