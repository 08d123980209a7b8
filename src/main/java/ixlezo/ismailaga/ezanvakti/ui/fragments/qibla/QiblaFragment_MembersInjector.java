/*
 * Injects QiblaFragment's dependency. It takes a PrayerDateTimeManager from the provider and
 * writes it straight into the fragment's prayerDateTimeManager field. The field is written
 * directly, so it cannot be private.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.qibla;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.ezanvakti.managers.PrayerDateTimeManager;

public final class QiblaFragment_MembersInjector implements MembersInjector<QiblaFragment> {
  private final Provider<PrayerDateTimeManager> prayerDateTimeManagerProvider;

  public QiblaFragment_MembersInjector(Provider<PrayerDateTimeManager> prayerDateTimeManagerProvider) {
    this.prayerDateTimeManagerProvider = prayerDateTimeManagerProvider;
  }

  public static MembersInjector<QiblaFragment> create(
      Provider<PrayerDateTimeManager> prayerDateTimeManagerProvider) {
    return new QiblaFragment_MembersInjector(prayerDateTimeManagerProvider);
  }

  @Override
  public void injectMembers(QiblaFragment instance) {
    // The provider is asked once for each injected instance.
    injectPrayerDateTimeManager(instance, prayerDateTimeManagerProvider.get());
  }

  public static void injectPrayerDateTimeManager(QiblaFragment instance,
      PrayerDateTimeManager prayerDateTimeManager) {
    instance.prayerDateTimeManager = prayerDateTimeManager;
  }
}
