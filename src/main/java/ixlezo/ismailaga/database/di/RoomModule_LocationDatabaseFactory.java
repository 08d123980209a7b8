/*
 * Supplies the LocationDatabase by calling RoomModule.locationDatabase, which returns the instance
 * built in the module constructor, so every get() yields the same object.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixlezo.ismailaga.database.locations.LocationDatabase;

public final class RoomModule_LocationDatabaseFactory implements Factory<LocationDatabase> {
  private final RoomModule module;

  public RoomModule_LocationDatabaseFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public LocationDatabase get() {
    return locationDatabase(module);
  }

  public static RoomModule_LocationDatabaseFactory create(RoomModule module) {
    return new RoomModule_LocationDatabaseFactory(module);
  }

  public static LocationDatabase locationDatabase(RoomModule instance) {
    // Throws NullPointerException with this message if the module field is null.
    return Preconditions.checkNotNull(instance.locationDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
