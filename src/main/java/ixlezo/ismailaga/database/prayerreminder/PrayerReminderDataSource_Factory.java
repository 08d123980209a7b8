/*
 * Dagger factory for PrayerReminderDataSource. get() asks the provider for a DAO and builds a new
 * data source on each call, so whether instances are shared depends on how the provider's binding
 * is scoped. create and newInstance are the static entry points for the provider-based path and
 * the direct path.
 */
package ixlezo.ismailaga.database.prayerreminder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrayerReminderDataSource_Factory implements Factory<PrayerReminderDataSource> {
  private final Provider<PrayerReminderDao> prayerReminderDaoProvider;

  public PrayerReminderDataSource_Factory(Provider<PrayerReminderDao> prayerReminderDaoProvider) {
    this.prayerReminderDaoProvider = prayerReminderDaoProvider;
  }

  @Override
  public PrayerReminderDataSource get() {
    return newInstance(prayerReminderDaoProvider.get());
  }

  public static PrayerReminderDataSource_Factory create(
      Provider<PrayerReminderDao> prayerReminderDaoProvider) {
    return new PrayerReminderDataSource_Factory(prayerReminderDaoProvider);
  }

  public static PrayerReminderDataSource newInstance(PrayerReminderDao prayerReminderDao) {
    return new PrayerReminderDataSource(prayerReminderDao);
  }
}
