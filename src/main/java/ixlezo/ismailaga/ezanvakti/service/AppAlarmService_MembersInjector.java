/*
 * Copies three repository values into an AppAlarmService instance's fields. A Dagger component
 * builds the injector through create, passing one Provider per dependency, and then calls
 * injectMembers on a service that already exists. Each injectMembers call asks every provider for
 * a value through get, so the provider's scoping decides whether the service shares a repository
 * or gets its own. The static inject methods assign one field each and can also be called on their
 * own.
 */
package ixlezo.ismailaga.ezanvakti.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.prayerreminder.PrayerReminderRepository;
import ixlezo.ismailaga.database.times.TimeRepository;

public final class AppAlarmService_MembersInjector implements MembersInjector<AppAlarmService> {
  private final Provider<PrayerReminderRepository> reminderRepositoryProvider;

  private final Provider<TimeRepository> timeRepositoryProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public AppAlarmService_MembersInjector(
      Provider<PrayerReminderRepository> reminderRepositoryProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  public static MembersInjector<AppAlarmService> create(
      Provider<PrayerReminderRepository> reminderRepositoryProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new AppAlarmService_MembersInjector(reminderRepositoryProvider, timeRepositoryProvider, appConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(AppAlarmService instance) {
    // The three assignments do not depend on each other, and each provider is asked once per
    // injectMembers call.
    injectReminderRepository(instance, reminderRepositoryProvider.get());
    injectTimeRepository(instance, timeRepositoryProvider.get());
    injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
  }

  public static void injectReminderRepository(AppAlarmService instance,
      PrayerReminderRepository reminderRepository) {
    // The field is written directly, so it must stay non-private and in this package for this
    // assignment to compile.
    instance.reminderRepository = reminderRepository;
  }

  public static void injectTimeRepository(AppAlarmService instance,
      TimeRepository timeRepository) {
    instance.timeRepository = timeRepository;
  }

  public static void injectAppConfigRepository(AppAlarmService instance,
      AppConfigRepository appConfigRepository) {
    instance.appConfigRepository = appConfigRepository;
  }
}
