/*
 * Supplies the AppConfigDao: get() resolves the AppConfigDatabase through its provider, and
 * RoomModule.providesAppConfigDao asks that database for its DAO.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigDao;
import ixlezo.ismailaga.database.config.AppConfigDatabase;

public final class RoomModule_ProvidesAppConfigDaoFactory implements Factory<AppConfigDao> {
  private final RoomModule module;

  /**
   * The database provider is read on every get(), so the DAO comes from whatever database that
   * provider yields at call time.
   */
  private final Provider<AppConfigDatabase> appConfigDatabaseProvider;

  public RoomModule_ProvidesAppConfigDaoFactory(RoomModule module,
      Provider<AppConfigDatabase> appConfigDatabaseProvider) {
    this.module = module;
    this.appConfigDatabaseProvider = appConfigDatabaseProvider;
  }

  @Override
  public AppConfigDao get() {
    return providesAppConfigDao(module, appConfigDatabaseProvider.get());
  }

  public static RoomModule_ProvidesAppConfigDaoFactory create(RoomModule module,
      Provider<AppConfigDatabase> appConfigDatabaseProvider) {
    return new RoomModule_ProvidesAppConfigDaoFactory(module, appConfigDatabaseProvider);
  }

  public static AppConfigDao providesAppConfigDao(RoomModule instance,
      AppConfigDatabase appConfigDatabase) {
    // Throws NullPointerException with this message if the database hands back a null DAO.
    return Preconditions.checkNotNull(instance.providesAppConfigDao(appConfigDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
