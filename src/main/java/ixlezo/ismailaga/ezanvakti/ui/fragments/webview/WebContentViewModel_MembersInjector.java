/*
 * Holds one Provider per injected field of WebContentViewModel. injectMembers pulls a value from
 * each provider and writes it into the instance. The static create and injectBaseService methods
 * let a component build the injector or set one field on its own.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

/**
 * Sets WebContentViewModel's baseService and the appConfigRepository inherited
 * from BaseViewModel.
 */
public final class WebContentViewModel_MembersInjector implements MembersInjector<WebContentViewModel> {
  /**
   * Consulted on every injectMembers call; whether it hands out a new or shared object depends on
   * its binding.
   */
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<BaseService> baseServiceProvider;

  public WebContentViewModel_MembersInjector(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.baseServiceProvider = baseServiceProvider;
  }

  public static MembersInjector<WebContentViewModel> create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider) {
    // Only stores the two providers; nothing is fetched until injectMembers runs.
    return new WebContentViewModel_MembersInjector(appConfigRepositoryProvider, baseServiceProvider);
  }

  @Override
  public void injectMembers(WebContentViewModel instance) {
    // The base-class field is set first, then the view model's own field.
    BaseViewModel_MembersInjector.injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
    // get() runs here, so the service is created or looked up at injection time.
    injectBaseService(instance, baseServiceProvider.get());
  }

  public static void injectBaseService(WebContentViewModel instance, BaseService baseService) {
    // A direct field write, possible because baseService has package access in this package.
    instance.baseService = baseService;
  }
}
