/*
 * Supplies PrayerReminderRepository instances: each get() resolves a PrayerReminderDao through its
 * provider and calls RoomModule.prayerReminderRepository, which builds a new
 * PrayerReminderDataSource around it.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ixlezo.ismailaga.database.prayerreminder.PrayerReminderDao;
import ixlezo.ismailaga.database.prayerreminder.PrayerReminderRepository;

public final class RoomModule_PrayerReminderRepositoryFactory implements Factory<PrayerReminderRepository> {
  private final RoomModule module;

  private final Provider<PrayerReminderDao> prayerReminderDaoProvider;

  public RoomModule_PrayerReminderRepositoryFactory(RoomModule module,
      Provider<PrayerReminderDao> prayerReminderDaoProvider) {
    this.module = module;
    this.prayerReminderDaoProvider = prayerReminderDaoProvider;
  }

  @Override
  public PrayerReminderRepository get() {
    // Nothing is kept between calls, so two get() calls produce two separate
    // PrayerReminderDataSource objects. The static method below can also be called directly with a
    // DAO already in hand.
    return prayerReminderRepository(module, prayerReminderDaoProvider.get());
  }

  public static RoomModule_PrayerReminderRepositoryFactory create(RoomModule module,
      Provider<PrayerReminderDao> prayerReminderDaoProvider) {
    return new RoomModule_PrayerReminderRepositoryFactory(module, prayerReminderDaoProvider);
  }

  public static PrayerReminderRepository prayerReminderRepository(RoomModule instance,
      PrayerReminderDao prayerReminderDao) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.prayerReminderRepository(prayerReminderDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
