/*
 * Supplies ReligiousDaysFragment with its PrayerDateTimeManager. create and the constructor only
 * keep a provider. injectMembers asks that provider for an instance on each call and writes it
 * straight into the fragment's package-visible field.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.religiousdays;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.ezanvakti.managers.PrayerDateTimeManager;

public final class ReligiousDaysFragment_MembersInjector implements MembersInjector<ReligiousDaysFragment> {
  private final Provider<PrayerDateTimeManager> prayerDateTimeManagerProvider;

  public ReligiousDaysFragment_MembersInjector(
      Provider<PrayerDateTimeManager> prayerDateTimeManagerProvider) {
    this.prayerDateTimeManagerProvider = prayerDateTimeManagerProvider;
  }

  public static MembersInjector<ReligiousDaysFragment> create(
      Provider<PrayerDateTimeManager> prayerDateTimeManagerProvider) {
    return new ReligiousDaysFragment_MembersInjector(prayerDateTimeManagerProvider);
  }

  @Override
  public void injectMembers(ReligiousDaysFragment instance) {
    // A fresh get() runs on every call, so whether instances are shared is up to the provider.
    injectPrayerDateTimeManager(instance, prayerDateTimeManagerProvider.get());
  }

  public static void injectPrayerDateTimeManager(ReligiousDaysFragment instance,
      PrayerDateTimeManager prayerDateTimeManager) {
    instance.prayerDateTimeManager = prayerDateTimeManager;
  }
}
