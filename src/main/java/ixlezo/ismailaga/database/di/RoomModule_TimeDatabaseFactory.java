/*
 * Exposes RoomModule.timeDatabase() as a TimeDatabase factory. get() delegates to the static
 * timeDatabase, which calls the module every time and rejects a null result.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixlezo.ismailaga.database.times.TimeDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_TimeDatabaseFactory implements Factory<TimeDatabase> {
  private final RoomModule module;

  public RoomModule_TimeDatabaseFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public TimeDatabase get() {
    return timeDatabase(module);
  }

  public static RoomModule_TimeDatabaseFactory create(RoomModule module) {
    return new RoomModule_TimeDatabaseFactory(module);
  }

  // A null returned by the module throws a NullPointerException with the message below.
  public static TimeDatabase timeDatabase(RoomModule instance) {
    return Preconditions.checkNotNull(instance.timeDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
