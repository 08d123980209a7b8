/*
 * Builds a TimeDao by pulling a TimeDatabase from its provider and passing it to
 * RoomModule.providesTimeDao. The database must therefore be resolvable before any TimeDao is
 * requested.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ixlezo.ismailaga.database.times.TimeDao;
import ixlezo.ismailaga.database.times.TimeDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvidesTimeDaoFactory implements Factory<TimeDao> {
  private final RoomModule module;

  private final Provider<TimeDatabase> timeDatabaseProvider;

  public RoomModule_ProvidesTimeDaoFactory(RoomModule module,
      Provider<TimeDatabase> timeDatabaseProvider) {
    this.module = module;
    this.timeDatabaseProvider = timeDatabaseProvider;
  }

  @Override
  public TimeDao get() {
    // The provider is asked again on every call, and this class keeps no reference to the DAO it
    // returns.
    return providesTimeDao(module, timeDatabaseProvider.get());
  }

  public static RoomModule_ProvidesTimeDaoFactory create(RoomModule module,
      Provider<TimeDatabase> timeDatabaseProvider) {
    return new RoomModule_ProvidesTimeDaoFactory(module, timeDatabaseProvider);
  }

  // A null from the module is rejected with a NullPointerException carrying the message below.
  public static TimeDao providesTimeDao(RoomModule instance, TimeDatabase timeDatabase) {
    return Preconditions.checkNotNull(instance.providesTimeDao(timeDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
