/*
 * Fills the injected fields of a PrayerReminderViewModel from two providers: one for the
 * appConfigRepository inherited from BaseViewModel and one for its own reminderRepository. Each
 * provider's get is called on every injectMembers call, so whether instances are shared depends on
 * how those providers are bound.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.prayerreminder.PrayerReminderRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel_MembersInjector;

/**
 * Sets PrayerReminderViewModel's reminderRepository and the appConfigRepository inherited
 * from BaseViewModel.
 */
public final class PrayerReminderViewModel_MembersInjector implements MembersInjector<PrayerReminderViewModel> {
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<PrayerReminderRepository> reminderRepositoryProvider;

  public PrayerReminderViewModel_MembersInjector(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<PrayerReminderRepository> reminderRepositoryProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  public static MembersInjector<PrayerReminderViewModel> create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<PrayerReminderRepository> reminderRepositoryProvider) {
    // Static factory; it does the same as the constructor.
    return new PrayerReminderViewModel_MembersInjector(appConfigRepositoryProvider, reminderRepositoryProvider);
  }

  @Override
  public void injectMembers(PrayerReminderViewModel instance) {
    // The base-class field is set first, then the view model's own field.
    BaseViewModel_MembersInjector.injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
    // reminderRepository is package-private, which is why this setter lives in the view model's
    // package.
    injectReminderRepository(instance, reminderRepositoryProvider.get());
  }

  public static void injectReminderRepository(PrayerReminderViewModel instance, PrayerReminderRepository reminderRepository) {
    // A plain field write with no null check, so a null repository is stored as given.
    instance.reminderRepository = reminderRepository;
  }
}
