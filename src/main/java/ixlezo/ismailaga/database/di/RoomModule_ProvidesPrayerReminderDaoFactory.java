/*
 * Supplies a PrayerReminderDao for injection. It asks the database provider for a
 * PrayerReminderDatabase, then passes it to the RoomModule's providesPrayerReminderDao. Nothing is
 * cached here, so every get() repeats both steps.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ixlezo.ismailaga.database.prayerreminder.PrayerReminderDao;
import ixlezo.ismailaga.database.prayerreminder.PrayerReminderDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvidesPrayerReminderDaoFactory implements Factory<PrayerReminderDao> {
  private final RoomModule module;

  private final Provider<PrayerReminderDatabase> prayerReminderDatabaseProvider;

  public RoomModule_ProvidesPrayerReminderDaoFactory(RoomModule module,
      Provider<PrayerReminderDatabase> prayerReminderDatabaseProvider) {
    this.module = module;
    this.prayerReminderDatabaseProvider = prayerReminderDatabaseProvider;
  }

  @Override
  public PrayerReminderDao get() {
    // The database is fetched again on each call, so the DAO is built from whatever instance the
    // provider yields at that moment.
    return providesPrayerReminderDao(module, prayerReminderDatabaseProvider.get());
  }

  public static RoomModule_ProvidesPrayerReminderDaoFactory create(RoomModule module,
      Provider<PrayerReminderDatabase> prayerReminderDatabaseProvider) {
    return new RoomModule_ProvidesPrayerReminderDaoFactory(module, prayerReminderDatabaseProvider);
  }

  // Static so a caller that already holds a module and a database can skip the Provider. A null
  // from the module throws a NullPointerException with the message below.
  public static PrayerReminderDao providesPrayerReminderDao(RoomModule instance,
      PrayerReminderDatabase prayerReminderDatabase) {
    return Preconditions.checkNotNull(instance.providesPrayerReminderDao(prayerReminderDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
