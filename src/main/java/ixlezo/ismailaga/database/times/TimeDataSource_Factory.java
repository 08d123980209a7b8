/*
 * Supplies TimeDataSource instances for Dagger. Each get() pulls a TimeDao from the stored
 * provider and builds a new TimeDataSource with it, so no instance is shared between calls. create
 * wraps a provider, while newInstance builds from a DAO already in hand.
 */
package ixlezo.ismailaga.database.times;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimeDataSource_Factory implements Factory<TimeDataSource> {
  private final Provider<TimeDao> timeDaoProvider;

  public TimeDataSource_Factory(Provider<TimeDao> timeDaoProvider) {
    this.timeDaoProvider = timeDaoProvider;
  }

  @Override
  public TimeDataSource get() {
    return newInstance(timeDaoProvider.get());
  }

  public static TimeDataSource_Factory create(Provider<TimeDao> timeDaoProvider) {
    return new TimeDataSource_Factory(timeDaoProvider);
  }

  public static TimeDataSource newInstance(TimeDao timeDao) {
    return new TimeDataSource(timeDao);
  }
}
