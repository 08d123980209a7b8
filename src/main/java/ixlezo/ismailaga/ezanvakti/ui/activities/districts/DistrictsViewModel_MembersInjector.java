/*
 * Fills the injected fields of a DistrictsViewModel from two providers: the app config repository,
 * set through the base view model's injector, and the BaseService. Each injectMembers call asks
 * both providers for a value, and the static create method only wraps the constructor.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.districts;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

public final class DistrictsViewModel_MembersInjector implements MembersInjector<DistrictsViewModel> {
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<BaseService> baseServiceProvider;

  public DistrictsViewModel_MembersInjector(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.baseServiceProvider = baseServiceProvider;
  }

  public static MembersInjector<DistrictsViewModel> create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider) {
    return new DistrictsViewModel_MembersInjector(appConfigRepositoryProvider, baseServiceProvider);
  }

  @Override
  public void injectMembers(DistrictsViewModel instance) {
    // The base class field is set first, then this class's own field.
    BaseViewModel_MembersInjector.injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
    injectBaseService(instance, baseServiceProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why that field cannot be private.
   */
  public static void injectBaseService(DistrictsViewModel instance, BaseService baseService) {
    instance.baseService = baseService;
  }
}
