/*
 * Fills the two @Inject fields of CommonHatimsFragment from Dagger providers. An injector built by
 * create pulls a value from each provider on every injectMembers call. The static setters let a
 * component assign instances it has already resolved. The fields cannot be private, because these
 * setters write them from outside the class.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

public final class CommonHatimsFragment_MembersInjector implements MembersInjector<CommonHatimsFragment> {
  private final Provider<BaseService> baseServiceProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public CommonHatimsFragment_MembersInjector(Provider<BaseService> baseServiceProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.baseServiceProvider = baseServiceProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  public static MembersInjector<CommonHatimsFragment> create(
      Provider<BaseService> baseServiceProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new CommonHatimsFragment_MembersInjector(baseServiceProvider, appConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(CommonHatimsFragment instance) {
    // get is called on each injection, so the provider's scope decides whether fragments share one
    // instance.
    injectBaseService(instance, baseServiceProvider.get());
    injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
  }

  public static void injectBaseService(CommonHatimsFragment instance, BaseService baseService) {
    instance.baseService = baseService;
  }

  public static void injectAppConfigRepository(CommonHatimsFragment instance,
      AppConfigRepository appConfigRepository) {
    instance.appConfigRepository = appConfigRepository;
  }
}
