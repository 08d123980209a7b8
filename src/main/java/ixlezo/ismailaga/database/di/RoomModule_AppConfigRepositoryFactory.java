/*
 * Supplies AppConfigRepository instances by taking an AppConfigDao from the provider and passing
 * it to RoomModule.appConfigRepository, which wraps it in a new AppConfigDataSource.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigDao;
import ixlezo.ismailaga.database.config.AppConfigRepository;

public final class RoomModule_AppConfigRepositoryFactory implements Factory<AppConfigRepository> {
  private final RoomModule module;

  private final Provider<AppConfigDao> appConfigDaoProvider;

  public RoomModule_AppConfigRepositoryFactory(RoomModule module,
      Provider<AppConfigDao> appConfigDaoProvider) {
    this.module = module;
    this.appConfigDaoProvider = appConfigDaoProvider;
  }

  @Override
  public AppConfigRepository get() {
    // Nothing is cached here: each get() fetches the DAO and calls the module method again, which
    // creates a new AppConfigDataSource each time.
    return appConfigRepository(module, appConfigDaoProvider.get());
  }

  public static RoomModule_AppConfigRepositoryFactory create(RoomModule module,
      Provider<AppConfigDao> appConfigDaoProvider) {
    return new RoomModule_AppConfigRepositoryFactory(module, appConfigDaoProvider);
  }

  public static AppConfigRepository appConfigRepository(RoomModule instance,
      AppConfigDao appConfigDao) {
    // A null result throws NullPointerException with this message, because the module method is
    // not marked @Nullable.
    return Preconditions.checkNotNull(instance.appConfigRepository(appConfigDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
