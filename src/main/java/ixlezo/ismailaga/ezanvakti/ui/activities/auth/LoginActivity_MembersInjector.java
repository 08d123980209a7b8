/*
 * Assigns a LoginActivity's service and repository fields from two providers. On every call,
 * injectMembers pulls one value from each provider, the service first and then the repository.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<BaseService> baseServiceProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public LoginActivity_MembersInjector(Provider<BaseService> baseServiceProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.baseServiceProvider = baseServiceProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<BaseService> baseServiceProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new LoginActivity_MembersInjector(baseServiceProvider, appConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // get runs once per injection, so the activity holds whatever the provider returns at that
    // moment.
    injectBaseService(instance, baseServiceProvider.get());
    injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
  }

  /**
   * The static setters write the package-private fields directly, for callers that set one field
   * alone.
   */
  public static void injectBaseService(LoginActivity instance, BaseService baseService) {
    instance.baseService = baseService;
  }

  public static void injectAppConfigRepository(LoginActivity instance,
      AppConfigRepository appConfigRepository) {
    instance.appConfigRepository = appConfigRepository;
  }
}
