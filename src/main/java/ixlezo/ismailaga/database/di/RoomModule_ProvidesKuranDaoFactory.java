/*
 * Supplies the Kuran database's DAO under the SuraDao type: get() resolves a KuranDatabase through
 * its provider, and RoomModule.providesKuranDao calls its getKuranDao.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ixlezo.ismailaga.database.kuran.KuranDatabase;
import ixlezo.ismailaga.database.kuran.SuraDao;

public final class RoomModule_ProvidesKuranDaoFactory implements Factory<SuraDao> {
  private final RoomModule module;

  private final Provider<KuranDatabase> kuranDatabaseProvider;

  public RoomModule_ProvidesKuranDaoFactory(RoomModule module,
      Provider<KuranDatabase> kuranDatabaseProvider) {
    this.module = module;
    this.kuranDatabaseProvider = kuranDatabaseProvider;
  }

  @Override
  public SuraDao get() {
    // The database is fetched again on each call, and the DAO returned is whatever getKuranDao
    // gives for it.
    return providesKuranDao(module, kuranDatabaseProvider.get());
  }

  public static RoomModule_ProvidesKuranDaoFactory create(RoomModule module,
      Provider<KuranDatabase> kuranDatabaseProvider) {
    return new RoomModule_ProvidesKuranDaoFactory(module, kuranDatabaseProvider);
  }

  public static SuraDao providesKuranDao(RoomModule instance, KuranDatabase kuranDatabase) {
    // A null DAO throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesKuranDao(kuranDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
