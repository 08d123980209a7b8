/*
 * Wraps ApplicationModule.provideBaseService for the graph: create() binds a module, and each
 * get() asks that module again, so two calls return the same BaseService only if the module method
 * does.
 */
package ixlezo.ismailaga.ezanvakti.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixlezo.ismailaga.ezanvakti.service.BaseService;

public final class ApplicationModule_ProvideBaseServiceFactory implements Factory<BaseService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBaseServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BaseService get() {
    return provideBaseService(module);
  }

  public static ApplicationModule_ProvideBaseServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBaseServiceFactory(module);
  }

  public static BaseService provideBaseService(ApplicationModule instance) {
    // A null return is turned into a NullPointerException here, before any field receives it.
    return Preconditions.checkNotNull(instance.provideBaseService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
