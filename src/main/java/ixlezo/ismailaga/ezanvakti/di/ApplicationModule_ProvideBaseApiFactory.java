/*
 * Supplies BaseApi to the graph by calling ApplicationModule.provideBaseApi on every get(); it
 * stores only the module and caches no result.
 */
package ixlezo.ismailaga.ezanvakti.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixlezo.ismailaga.ezanvakti.service.BaseApi;

public final class ApplicationModule_ProvideBaseApiFactory implements Factory<BaseApi> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBaseApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BaseApi get() {
    return provideBaseApi(module);
  }

  public static ApplicationModule_ProvideBaseApiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBaseApiFactory(module);
  }

  public static BaseApi provideBaseApi(ApplicationModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBaseApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
