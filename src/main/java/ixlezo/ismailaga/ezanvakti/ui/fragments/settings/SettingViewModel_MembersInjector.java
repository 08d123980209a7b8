/*
 * Fills SettingViewModel's three injected fields from providers. create and the constructor only
 * keep the providers, and injectMembers pulls one value from each when it is called. The app
 * config repository goes through BaseViewModel's injector, then baseService and timeRepository are
 * set by this class's static helpers.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.times.TimeRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

public final class SettingViewModel_MembersInjector implements MembersInjector<SettingViewModel> {
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<BaseService> baseServiceProvider;

  private final Provider<TimeRepository> timeRepositoryProvider;

  public SettingViewModel_MembersInjector(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider,
      Provider<TimeRepository> timeRepositoryProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.baseServiceProvider = baseServiceProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
  }

  public static MembersInjector<SettingViewModel> create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider,
      Provider<TimeRepository> timeRepositoryProvider) {
    return new SettingViewModel_MembersInjector(appConfigRepositoryProvider, baseServiceProvider, timeRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingViewModel instance) {
    // All three fields are set within this one call. So once SettingViewModel's constructor
    // returns from inject, the repository its next lines read is in place.
    BaseViewModel_MembersInjector.injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
    injectBaseService(instance, baseServiceProvider.get());
    injectTimeRepository(instance, timeRepositoryProvider.get());
  }

  /**
   * Static, so a caller can set this one field directly without going through a provider.
   */
  public static void injectBaseService(SettingViewModel instance, BaseService baseService) {
    instance.baseService = baseService;
  }

  public static void injectTimeRepository(SettingViewModel instance, TimeRepository timeRepository) {
    instance.timeRepository = timeRepository;
  }
}
