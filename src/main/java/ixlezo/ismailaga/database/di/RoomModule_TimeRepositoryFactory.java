/*
 * Makes a TimeRepository injectable through RoomModule.timeRepository. get() first resolves a
 * TimeDao through its provider, then passes it to the module. No repository is cached here.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ixlezo.ismailaga.database.times.TimeDao;
import ixlezo.ismailaga.database.times.TimeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_TimeRepositoryFactory implements Factory<TimeRepository> {
  private final RoomModule module;

  private final Provider<TimeDao> timeDaoProvider;

  public RoomModule_TimeRepositoryFactory(RoomModule module, Provider<TimeDao> timeDaoProvider) {
    this.module = module;
    this.timeDaoProvider = timeDaoProvider;
  }

  @Override
  public TimeRepository get() {
    return timeRepository(module, timeDaoProvider.get());
  }

  public static RoomModule_TimeRepositoryFactory create(RoomModule module,
      Provider<TimeDao> timeDaoProvider) {
    return new RoomModule_TimeRepositoryFactory(module, timeDaoProvider);
  }

  // Usable directly by a caller that already holds a TimeDao. A null repository from the module
  // throws a NullPointerException with the message below.
  public static TimeRepository timeRepository(RoomModule instance, TimeDao timeDao) {
    return Preconditions.checkNotNull(instance.timeRepository(timeDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
