/*
 * Turns a ZikirmatikDatabase into a ZikirmatikDao through the RoomModule. get() resolves the
 * database from its provider, then the static providesZikirmatikDao calls the module and checks
 * the result. Each get() repeats the whole chain.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ixlezo.ismailaga.database.zikirmatik.ZikirmatikDao;
import ixlezo.ismailaga.database.zikirmatik.ZikirmatikDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvidesZikirmatikDaoFactory implements Factory<ZikirmatikDao> {
  private final RoomModule module;

  // Resolved only inside get(), not at construction, so building the factory does not open or
  // create the database.
  private final Provider<ZikirmatikDatabase> zikirmatikDatabaseProvider;

  public RoomModule_ProvidesZikirmatikDaoFactory(RoomModule module,
      Provider<ZikirmatikDatabase> zikirmatikDatabaseProvider) {
    this.module = module;
    this.zikirmatikDatabaseProvider = zikirmatikDatabaseProvider;
  }

  @Override
  public ZikirmatikDao get() {
    return providesZikirmatikDao(module, zikirmatikDatabaseProvider.get());
  }

  public static RoomModule_ProvidesZikirmatikDaoFactory create(RoomModule module,
      Provider<ZikirmatikDatabase> zikirmatikDatabaseProvider) {
    return new RoomModule_ProvidesZikirmatikDaoFactory(module, zikirmatikDatabaseProvider);
  }

  // Throws a NullPointerException with the message below if the module returns null.
  public static ZikirmatikDao providesZikirmatikDao(RoomModule instance,
      ZikirmatikDatabase zikirmatikDatabase) {
    return Preconditions.checkNotNull(instance.providesZikirmatikDao(zikirmatikDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
