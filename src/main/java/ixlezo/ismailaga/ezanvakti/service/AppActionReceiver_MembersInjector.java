/*
 * Fills AppActionReceiver's three injected fields from providers. injectMembers calls get on each
 * provider at every injection and assigns the time repository, the config repository and the base
 * service, in that order. Each injection therefore receives whatever its provider hands out at
 * that moment. The static inject methods set one field each, and they need those fields to stay
 * visible within this package.
 */
package ixlezo.ismailaga.ezanvakti.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.times.TimeRepository;

public final class AppActionReceiver_MembersInjector implements MembersInjector<AppActionReceiver> {
  private final Provider<TimeRepository> timeRepositoryProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<BaseService> baseServiceProvider;

  public AppActionReceiver_MembersInjector(Provider<TimeRepository> timeRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider) {
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.baseServiceProvider = baseServiceProvider;
  }

  /**
   * Static factory that only wraps the three providers; nothing is fetched until injectMembers
   * runs.
   */
  public static MembersInjector<AppActionReceiver> create(
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider) {
    return new AppActionReceiver_MembersInjector(timeRepositoryProvider, appConfigRepositoryProvider, baseServiceProvider);
  }

  @Override
  public void injectMembers(AppActionReceiver instance) {
    injectTimeRepository(instance, timeRepositoryProvider.get());
    injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
    injectBaseService(instance, baseServiceProvider.get());
  }

  public static void injectTimeRepository(AppActionReceiver instance,
      TimeRepository timeRepository) {
    instance.timeRepository = timeRepository;
  }

  public static void injectAppConfigRepository(AppActionReceiver instance,
      AppConfigRepository appConfigRepository) {
    instance.appConfigRepository = appConfigRepository;
  }

  public static void injectBaseService(AppActionReceiver instance, BaseService baseService) {
    instance.baseService = baseService;
  }
}
