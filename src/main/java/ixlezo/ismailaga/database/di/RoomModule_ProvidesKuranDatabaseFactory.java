/*
 * Supplies KuranDatabase by returning the instance RoomModule built in its constructor, so
 * repeated get() calls return the same asset-seeded database object.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixlezo.ismailaga.database.kuran.KuranDatabase;

public final class RoomModule_ProvidesKuranDatabaseFactory implements Factory<KuranDatabase> {
  private final RoomModule module;

  public RoomModule_ProvidesKuranDatabaseFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public KuranDatabase get() {
    return providesKuranDatabase(module);
  }

  public static RoomModule_ProvidesKuranDatabaseFactory create(RoomModule module) {
    return new RoomModule_ProvidesKuranDatabaseFactory(module);
  }

  public static KuranDatabase providesKuranDatabase(RoomModule instance) {
    // Throws NullPointerException with this message if the module's field is null.
    return Preconditions.checkNotNull(instance.providesKuranDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
