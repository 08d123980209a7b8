/*
 * Fills the injected fields of a PrayerViewModel from four Dagger Providers. create, or the
 * constructor, stores one Provider per dependency. injectMembers takes a fresh get() from each and
 * writes it in: the AppConfigRepository goes through the BaseViewModel injector, and the other
 * three go through this class's static inject methods. Those methods assign the package-private
 * fields directly, which compiles only because this class shares the view model's package.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.prayer;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.times.TimeRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.managers.PrayerDateTimeManager;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

@SuppressWarnings("WeakerAccess")
public final class PrayerViewModel_MembersInjector implements MembersInjector<PrayerViewModel> {
  /**
   * One Provider per injected dependency, kept for the life of the injector and asked again on
   * every injectMembers call.
   */
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<BaseService> baseServiceProvider;

  private final Provider<PrayerDateTimeManager> prayerDateTimeManagerProvider;

  private final Provider<TimeRepository> timeRepositoryProvider;

  public PrayerViewModel_MembersInjector(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider,
      Provider<PrayerDateTimeManager> prayerDateTimeManagerProvider,
      Provider<TimeRepository> timeRepositoryProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.baseServiceProvider = baseServiceProvider;
    this.prayerDateTimeManagerProvider = prayerDateTimeManagerProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<PrayerViewModel> create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider,
      Provider<PrayerDateTimeManager> prayerDateTimeManagerProvider,
      Provider<TimeRepository> timeRepositoryProvider) {
    return new PrayerViewModel_MembersInjector(
        appConfigRepositoryProvider,
        baseServiceProvider,
        prayerDateTimeManagerProvider,
        timeRepositoryProvider);
  }

  @Override
  public void injectMembers(PrayerViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    injectBaseService(instance, baseServiceProvider.get());
    injectPrayerDateTimeManager(instance, prayerDateTimeManagerProvider.get());
    injectTimeRepository(instance, timeRepositoryProvider.get());
  }

  /**
   * Can be called alone to set one field without the others.
   */
  public static void injectBaseService(PrayerViewModel instance, BaseService baseService) {
    instance.baseService = baseService;
  }

  public static void injectPrayerDateTimeManager(
      PrayerViewModel instance, PrayerDateTimeManager prayerDateTimeManager) {
    instance.prayerDateTimeManager = prayerDateTimeManager;
  }

  public static void injectTimeRepository(
      PrayerViewModel instance, TimeRepository timeRepository) {
    instance.timeRepository = timeRepository;
  }
}
