/*
 * Hands out the ZikirmatikDatabase that RoomModule.providesZikirmatikDatabase returns. It has no
 * dependencies and keeps nothing between calls, so each get() calls the module again.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixlezo.ismailaga.database.zikirmatik.ZikirmatikDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvidesZikirmatikDatabaseFactory implements Factory<ZikirmatikDatabase> {
  private final RoomModule module;

  public RoomModule_ProvidesZikirmatikDatabaseFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public ZikirmatikDatabase get() {
    return providesZikirmatikDatabase(module);
  }

  public static RoomModule_ProvidesZikirmatikDatabaseFactory create(RoomModule module) {
    return new RoomModule_ProvidesZikirmatikDatabaseFactory(module);
  }

  // Non-null guard: a null from the module becomes a NullPointerException with the message below.
  public static ZikirmatikDatabase providesZikirmatikDatabase(RoomModule instance) {
    return Preconditions.checkNotNull(instance.providesZikirmatikDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
