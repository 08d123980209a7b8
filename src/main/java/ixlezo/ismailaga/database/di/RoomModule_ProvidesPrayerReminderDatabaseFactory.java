/*
 * Produces a PrayerReminderDatabase from the RoomModule on demand. The module method takes no
 * inputs, so the factory holds only the module and calls it again on each get().
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixlezo.ismailaga.database.prayerreminder.PrayerReminderDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvidesPrayerReminderDatabaseFactory implements Factory<PrayerReminderDatabase> {
  private final RoomModule module;

  public RoomModule_ProvidesPrayerReminderDatabaseFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public PrayerReminderDatabase get() {
    return providesPrayerReminderDatabase(module);
  }

  public static RoomModule_ProvidesPrayerReminderDatabaseFactory create(RoomModule module) {
    return new RoomModule_ProvidesPrayerReminderDatabaseFactory(module);
  }

  // A null from the module fails here with a NullPointerException and the message below, so
  // consumers never receive null.
  public static PrayerReminderDatabase providesPrayerReminderDatabase(RoomModule instance) {
    return Preconditions.checkNotNull(instance.providesPrayerReminderDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
