/*
 * Dagger member injector for CityViewModel: create wraps the two providers, and injectMembers
 * takes one value from each and writes it into the view model. The app config repository goes in
 * through the BaseViewModel injector and the base service goes straight into the subclass field,
 * so that field has to stay visible in this package.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.cities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

@SuppressWarnings("all")
public final class CityViewModel_MembersInjector implements MembersInjector<CityViewModel> {
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<BaseService> baseServiceProvider;

  public CityViewModel_MembersInjector(Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.baseServiceProvider = baseServiceProvider;
  }

  public static MembersInjector<CityViewModel> create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider) {
    return new CityViewModel_MembersInjector(appConfigRepositoryProvider, baseServiceProvider);
  }

  @Override
  public void injectMembers(CityViewModel instance) {
    // The base class field is filled before the subclass field, and each injectMembers call asks
    // both providers again.
    BaseViewModel_MembersInjector.injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
    injectBaseService(instance, baseServiceProvider.get());
  }

  public static void injectBaseService(CityViewModel instance, BaseService baseService) {
    instance.baseService = baseService;
  }
}
