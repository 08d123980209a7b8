/*
 * Supplies LocationRepository instances: get() pulls a LocationDao from its provider, and
 * RoomModule.locationRepository wraps it in a new LocationDataSource.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ixlezo.ismailaga.database.locations.LocationDao;
import ixlezo.ismailaga.database.locations.LocationRepository;

public final class RoomModule_LocationRepositoryFactory implements Factory<LocationRepository> {
  private final RoomModule module;

  /**
   * This is held as a Provider rather than as a DAO, so the DAO is resolved on each get() call
   * instead of when the factory is created.
   */
  private final Provider<LocationDao> locationDaoProvider;

  public RoomModule_LocationRepositoryFactory(RoomModule module,
      Provider<LocationDao> locationDaoProvider) {
    this.module = module;
    this.locationDaoProvider = locationDaoProvider;
  }

  @Override
  public LocationRepository get() {
    return locationRepository(module, locationDaoProvider.get());
  }

  public static RoomModule_LocationRepositoryFactory create(RoomModule module,
      Provider<LocationDao> locationDaoProvider) {
    return new RoomModule_LocationRepositoryFactory(module, locationDaoProvider);
  }

  public static LocationRepository locationRepository(RoomModule instance, LocationDao locationDao) {
    // The null check turns a null from the module method into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.locationRepository(locationDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
