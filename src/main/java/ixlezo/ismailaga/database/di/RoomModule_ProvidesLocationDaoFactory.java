/*
 * Supplies the LocationDao: get() resolves a LocationDatabase from its provider and passes it to
 * RoomModule.providesLocationDao, which returns that database's getLocationDao result.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ixlezo.ismailaga.database.locations.LocationDao;
import ixlezo.ismailaga.database.locations.LocationDatabase;

public final class RoomModule_ProvidesLocationDaoFactory implements Factory<LocationDao> {
  private final RoomModule module;

  private final Provider<LocationDatabase> locationDatabaseProvider;

  public RoomModule_ProvidesLocationDaoFactory(RoomModule module,
      Provider<LocationDatabase> locationDatabaseProvider) {
    this.module = module;
    this.locationDatabaseProvider = locationDatabaseProvider;
  }

  @Override
  public LocationDao get() {
    // No DAO is stored. Each call goes back through the provider and the database, so this factory
    // never shares a result between calls.
    return providesLocationDao(module, locationDatabaseProvider.get());
  }

  public static RoomModule_ProvidesLocationDaoFactory create(RoomModule module,
      Provider<LocationDatabase> locationDatabaseProvider) {
    return new RoomModule_ProvidesLocationDaoFactory(module, locationDatabaseProvider);
  }

  public static LocationDao providesLocationDao(RoomModule instance,
      LocationDatabase locationDatabase) {
    // A null DAO throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesLocationDao(locationDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
