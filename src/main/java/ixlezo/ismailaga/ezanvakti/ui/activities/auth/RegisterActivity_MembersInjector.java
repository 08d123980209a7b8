/*
 * Sets a RegisterActivity's service field from one provider, calling get once per injection.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.ezanvakti.service.BaseService;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<BaseService> baseServiceProvider;

  public RegisterActivity_MembersInjector(Provider<BaseService> baseServiceProvider) {
    this.baseServiceProvider = baseServiceProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<BaseService> baseServiceProvider) {
    return new RegisterActivity_MembersInjector(baseServiceProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    injectBaseService(instance, baseServiceProvider.get());
  }

  /**
   * Writes the package-private field directly, without needing an injector instance.
   */
  public static void injectBaseService(RegisterActivity instance, BaseService baseService) {
    instance.baseService = baseService;
  }
}
