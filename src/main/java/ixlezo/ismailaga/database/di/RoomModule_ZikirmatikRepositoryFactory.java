/*
 * Makes a ZikirmatikRepository injectable. Each get() obtains a ZikirmatikDao from its provider
 * and feeds it to RoomModule.zikirmatikRepository, so the chain runs from database to DAO to
 * repository. No instance is kept between calls.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ixlezo.ismailaga.database.zikirmatik.ZikirmatikDao;
import ixlezo.ismailaga.database.zikirmatik.ZikirmatikRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ZikirmatikRepositoryFactory implements Factory<ZikirmatikRepository> {
  private final RoomModule module;

  // Held as a Provider rather than a DAO, so the DAO is resolved only when a repository is
  // actually requested.
  private final Provider<ZikirmatikDao> zikirmatikDaoProvider;

  public RoomModule_ZikirmatikRepositoryFactory(RoomModule module,
      Provider<ZikirmatikDao> zikirmatikDaoProvider) {
    this.module = module;
    this.zikirmatikDaoProvider = zikirmatikDaoProvider;
  }

  @Override
  public ZikirmatikRepository get() {
    return zikirmatikRepository(module, zikirmatikDaoProvider.get());
  }

  public static RoomModule_ZikirmatikRepositoryFactory create(RoomModule module,
      Provider<ZikirmatikDao> zikirmatikDaoProvider) {
    return new RoomModule_ZikirmatikRepositoryFactory(module, zikirmatikDaoProvider);
  }

  // A null from the module is turned into a NullPointerException with the message below.
  public static ZikirmatikRepository zikirmatikRepository(RoomModule instance,
      ZikirmatikDao zikirmatikDao) {
    return Preconditions.checkNotNull(instance.zikirmatikRepository(zikirmatikDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
