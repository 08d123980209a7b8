/*
 * Fills LocationTracker's three @Inject fields from providers. The constructor, or create, keeps
 * one Provider per field. injectMembers calls get on each provider once and hands the value to the
 * matching static setter, which assigns the field directly, so those fields cannot be private. The
 * static setters also allow setting one field on its own.
 */
package ixlezo.ismailaga.ezanvakti.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.times.TimeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationTracker_MembersInjector implements MembersInjector<LocationTracker> {
  private final Provider<BaseService> baseServiceProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<TimeRepository> timeRepositoryProvider;

  public LocationTracker_MembersInjector(Provider<BaseService> baseServiceProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<TimeRepository> timeRepositoryProvider) {
    this.baseServiceProvider = baseServiceProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
  }

  public static MembersInjector<LocationTracker> create(Provider<BaseService> baseServiceProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<TimeRepository> timeRepositoryProvider) {
    // create exists so callers can build the injector without naming the constructor; it takes the
    // same three providers.
    return new LocationTracker_MembersInjector(baseServiceProvider, appConfigRepositoryProvider, timeRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationTracker instance) {
    // The order is base service, config repository, then time repository; each injection asks the
    // providers again, so whether instances are shared depends on each provider's scope.
    injectBaseService(instance, baseServiceProvider.get());
    injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
    injectTimeRepository(instance, timeRepositoryProvider.get());
  }

  public static void injectBaseService(LocationTracker instance, BaseService baseService) {
    instance.baseService = baseService;
  }

  public static void injectAppConfigRepository(LocationTracker instance,
      AppConfigRepository appConfigRepository) {
    instance.appConfigRepository = appConfigRepository;
  }

  public static void injectTimeRepository(LocationTracker instance,
      TimeRepository timeRepository) {
    instance.timeRepository = timeRepository;
  }
}
