/*
 * Supplies AppConfigDatabase by calling RoomModule.providesAppConfigDatabase, which returns the
 * instance created in the module constructor. It needs no other dependency, so it holds only the
 * module.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixlezo.ismailaga.database.config.AppConfigDatabase;

public final class RoomModule_ProvidesAppConfigDatabaseFactory implements Factory<AppConfigDatabase> {
  private final RoomModule module;

  public RoomModule_ProvidesAppConfigDatabaseFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public AppConfigDatabase get() {
    return providesAppConfigDatabase(module);
  }

  public static RoomModule_ProvidesAppConfigDatabaseFactory create(RoomModule module) {
    return new RoomModule_ProvidesAppConfigDatabaseFactory(module);
  }

  public static AppConfigDatabase providesAppConfigDatabase(RoomModule instance) {
    // Throws NullPointerException with this message if the module's field is null.
    return Preconditions.checkNotNull(instance.providesAppConfigDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
