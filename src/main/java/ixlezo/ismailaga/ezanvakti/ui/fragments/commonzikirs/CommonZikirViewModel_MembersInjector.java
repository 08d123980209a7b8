/*
 * Fills the two injected fields of the zikir ViewModel from providers. injectMembers sets the base
 * class's app config repository first and then the service, asking each provider for an instance
 * on every call, so the providers decide whether those instances are shared.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonzikirs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

public final class CommonZikirViewModel_MembersInjector implements MembersInjector<CommonZikirViewModel> {
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<BaseService> baseServiceProvider;

  public CommonZikirViewModel_MembersInjector(Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.baseServiceProvider = baseServiceProvider;
  }

  public static MembersInjector<CommonZikirViewModel> create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider) {
    return new CommonZikirViewModel_MembersInjector(appConfigRepositoryProvider, baseServiceProvider);
  }

  @Override
  public void injectMembers(CommonZikirViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
    injectBaseService(instance, baseServiceProvider.get());
  }

  /**
   * Also usable on its own to set only the service field, which the ViewModel reads when it starts
   * a request.
   */
  public static void injectBaseService(CommonZikirViewModel instance, BaseService baseService) {
    instance.baseService = baseService;
  }
}
