/*
 * Fills a CommonPrayViewModel's injected fields from two providers: the app config repository
 * declared on the base ViewModel, and the backend service. injectMembers takes one value from each
 * provider per call and assigns the base field first, then baseService. The ViewModel's
 * constructor triggers this through the application component.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonprayers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

public final class CommonPrayViewModel_MembersInjector
    implements MembersInjector<CommonPrayViewModel> {
  /**
   * The provider is asked for a value on each injection, so whether instances are shared is
   * decided by the provider.
   */
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<BaseService> baseServiceProvider;

  public CommonPrayViewModel_MembersInjector(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.baseServiceProvider = baseServiceProvider;
  }

  public static MembersInjector<CommonPrayViewModel> create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider) {
    return new CommonPrayViewModel_MembersInjector(appConfigRepositoryProvider, baseServiceProvider);
  }

  @Override
  public void injectMembers(CommonPrayViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
    injectBaseService(instance, baseServiceProvider.get());
  }

  /**
   * Static so the field can be set on any instance directly. It only writes the package-visible
   * field.
   */
  public static void injectBaseService(CommonPrayViewModel instance, BaseService baseService) {
    instance.baseService = baseService;
  }
}
