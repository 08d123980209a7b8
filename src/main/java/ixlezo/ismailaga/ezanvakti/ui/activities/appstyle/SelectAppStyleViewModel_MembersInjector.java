/*
 * Fills a SelectAppStyleViewModel's injected fields from three providers, one per dependency. The
 * constructor or create stores the providers. On each call, injectMembers pulls a fresh value from
 * every provider and writes it into the instance; the repository goes through the base view
 * model's own injector. The static setters let other code assign a single field without building
 * an injector.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.appstyle;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.times.TimeRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

/**
 * Sets SelectAppStyleViewModel's own injected fields and the appConfigRepository inherited from
 * BaseViewModel.
 */
public final class SelectAppStyleViewModel_MembersInjector implements MembersInjector<SelectAppStyleViewModel> {
  /**
   * Feeds the field declared on BaseViewModel, not a field of the view model itself.
   */
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<BaseService> baseServiceProvider;

  private final Provider<TimeRepository> timeRepositoryProvider;

  public SelectAppStyleViewModel_MembersInjector(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider,
      Provider<TimeRepository> timeRepositoryProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.baseServiceProvider = baseServiceProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
  }

  public static MembersInjector<SelectAppStyleViewModel> create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider,
      Provider<TimeRepository> timeRepositoryProvider) {
    // Only wraps the constructor, so both ways of building an injector give the same result.
    return new SelectAppStyleViewModel_MembersInjector(appConfigRepositoryProvider, baseServiceProvider, timeRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectAppStyleViewModel instance) {
    // The base-class field is set first, then the view model's own fields.
    BaseViewModel_MembersInjector.injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
    injectBaseService(instance, baseServiceProvider.get());
    injectTimeRepository(instance, timeRepositoryProvider.get());
  }

  /**
   * Writes the package-private field directly, so it can only be called from this package.
   */
  public static void injectBaseService(SelectAppStyleViewModel instance, BaseService baseService) {
    instance.baseService = baseService;
  }

  /**
   * Same as injectBaseService, for the time repository field.
   */
  public static void injectTimeRepository(SelectAppStyleViewModel instance,
      TimeRepository timeRepository) {
    instance.timeRepository = timeRepository;
  }
}
