/*
 * A Dagger members injector for HattimViewModel. It sets the config repository through the base
 * view model's injector, then sets the BaseService field. Each provider is asked for an instance
 * on every injectMembers call, so whether instances are shared depends on the providers' scopes.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

public final class HattimViewModel_MembersInjector implements MembersInjector<HattimViewModel> {
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<BaseService> baseServiceProvider;

  public HattimViewModel_MembersInjector(Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.baseServiceProvider = baseServiceProvider;
  }

  public static MembersInjector<HattimViewModel> create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider) {
    // The static factory lets the component build this injector from its two providers without
    // calling the constructor directly.
    return new HattimViewModel_MembersInjector(appConfigRepositoryProvider, baseServiceProvider);}

  @Override
  public void injectMembers(HattimViewModel instance) {
    // The base class member is set before the subclass field, matching the order the base injector
    // expects.
    BaseViewModel_MembersInjector.injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
    injectBaseService(instance, baseServiceProvider.get());
  }

  /**
   * Writes the field directly, so baseService in HattimViewModel must stay non-private and in this
   * package.
   */
  public static void injectBaseService(HattimViewModel instance, BaseService baseService) {
    instance.baseService = baseService;
  }
}
