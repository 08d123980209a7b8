/*
 * Sets BaseService's api field from a Provider of BaseApi. injectMembers fetches one value per
 * call, and the static injectApi can set the field without a Provider.
 */
package ixlezo.ismailaga.ezanvakti.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseService_MembersInjector implements MembersInjector<BaseService> {
  private final Provider<BaseApi> apiProvider;

  public BaseService_MembersInjector(Provider<BaseApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<BaseService> create(Provider<BaseApi> apiProvider) {
    return new BaseService_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(BaseService instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(BaseService instance, BaseApi api) {
    instance.api = api;
  }
}
