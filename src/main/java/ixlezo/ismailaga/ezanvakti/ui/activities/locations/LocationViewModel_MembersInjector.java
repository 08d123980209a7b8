/*
 * Sets the @Inject fields of a LocationViewModel from providers. injectMembers first hands one
 * AppConfigRepository to the BaseViewModel injector, then fills the subclass's own
 * locationRepository, appConfigRepository and baseService fields. The static inject helpers assign
 * the fields directly, so those fields must be non-private and in this package.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.locations;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.locations.LocationRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

public final class LocationViewModel_MembersInjector implements MembersInjector<LocationViewModel> {
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * A second provider of the same type, for the subclass's own appConfigRepository field; whether
   * both yield one object depends on how the component binds AppConfigRepository.
   */
  private final Provider<AppConfigRepository> appConfigRepositoryProvider2;

  private final Provider<BaseService> baseServiceProvider;

  public LocationViewModel_MembersInjector(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider2,
      Provider<BaseService> baseServiceProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.appConfigRepositoryProvider2 = appConfigRepositoryProvider2;
    this.baseServiceProvider = baseServiceProvider;
  }

  /**
   * Static factory taking its arguments in the same order as the constructor: the base-class
   * repository first, then the subclass's three.
   */
  public static MembersInjector<LocationViewModel> create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider2,
      Provider<BaseService> baseServiceProvider) {
    return new LocationViewModel_MembersInjector(appConfigRepositoryProvider, locationRepositoryProvider, appConfigRepositoryProvider2, baseServiceProvider);
  }

  @Override
  public void injectMembers(LocationViewModel instance) {
    // The providers are asked once per injectMembers call, in this order: the base class first,
    // then the subclass fields.
    BaseViewModel_MembersInjector.injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectAppConfigRepository(instance, appConfigRepositoryProvider2.get());
    injectBaseService(instance, baseServiceProvider.get());
  }

  public static void injectLocationRepository(LocationViewModel instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectAppConfigRepository(LocationViewModel instance,
      AppConfigRepository appConfigRepository) {
    instance.appConfigRepository = appConfigRepository;
  }

  public static void injectBaseService(LocationViewModel instance, BaseService baseService) {
    instance.baseService = baseService;
  }
}
