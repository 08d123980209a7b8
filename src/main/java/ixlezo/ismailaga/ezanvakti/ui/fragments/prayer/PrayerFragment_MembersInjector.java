/*
 * Fills PrayerFragment's injected fields for Dagger. The constructor, or create, stores two
 * providers. injectMembers takes one object from each provider and writes it straight into the
 * fragment. The static inject methods each set one field and can also be called on their own.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.prayer;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.personalpray.PersonalPrayRepository;
import ixlezo.ismailaga.ezanvakti.managers.PrayerDateTimeManager;

public final class PrayerFragment_MembersInjector implements MembersInjector<PrayerFragment> {
  private final Provider<PrayerDateTimeManager> prayerDateTimeManagerProvider;

  private final Provider<PersonalPrayRepository> personalPrayRepositoryProvider;

  public PrayerFragment_MembersInjector(
      Provider<PrayerDateTimeManager> prayerDateTimeManagerProvider,
      Provider<PersonalPrayRepository> personalPrayRepositoryProvider) {
    this.prayerDateTimeManagerProvider = prayerDateTimeManagerProvider;
    this.personalPrayRepositoryProvider = personalPrayRepositoryProvider;
  }

  public static MembersInjector<PrayerFragment> create(
      Provider<PrayerDateTimeManager> prayerDateTimeManagerProvider,
      Provider<PersonalPrayRepository> personalPrayRepositoryProvider) {
    return new PrayerFragment_MembersInjector(prayerDateTimeManagerProvider, personalPrayRepositoryProvider);
  }

  @Override
  public void injectMembers(PrayerFragment instance) {
    // get() is called on each injection, so the providers' scoping decides whether fragments share
    // these objects; the manager is set before the repository.
    injectPrayerDateTimeManager(instance, prayerDateTimeManagerProvider.get());
    injectPersonalPrayRepository(instance, personalPrayRepositoryProvider.get());
  }

  public static void injectPrayerDateTimeManager(PrayerFragment instance,
      PrayerDateTimeManager prayerDateTimeManager) {
    // Direct assignment needs the field to be visible from this package, so it cannot be private.
    instance.prayerDateTimeManager = prayerDateTimeManager;
  }

  public static void injectPersonalPrayRepository(PrayerFragment instance,
      PersonalPrayRepository personalPrayRepository) {
    instance.personalPrayRepository = personalPrayRepository;
  }
}
