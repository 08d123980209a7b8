/*
 * Sets MainPrayService's api field from a Provider of BaseApi, taking one value per injectMembers
 * call; injectApi writes the package-visible field directly.
 */
package ixlezo.ismailaga.ezanvakti.service;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPrayService_MembersInjector implements MembersInjector<MainPrayService> {
  private final Provider<BaseApi> apiProvider;

  public MainPrayService_MembersInjector(Provider<BaseApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MainPrayService> create(Provider<BaseApi> apiProvider) {
    return new MainPrayService_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(MainPrayService instance) {
    // The provider is asked again on every injection.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(MainPrayService instance, BaseApi api) {
    instance.api = api;
  }
}
