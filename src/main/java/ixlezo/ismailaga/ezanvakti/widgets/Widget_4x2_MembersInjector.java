/*
 * Dagger members injector that fills Widget_4x2's two repository fields. It holds one provider per
 * repository, and injectMembers pulls an instance from each and assigns it. The static inject
 * methods write the fields directly, which works only because those fields are non-private and in
 * the same package.
 */
package ixlezo.ismailaga.ezanvakti.widgets;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.times.TimeRepository;

public final class Widget_4x2_MembersInjector implements MembersInjector<Widget_4x2> {
  private final Provider<TimeRepository> timeRepositoryProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public Widget_4x2_MembersInjector(Provider<TimeRepository> timeRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  public static MembersInjector<Widget_4x2> create(
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new Widget_4x2_MembersInjector(timeRepositoryProvider, appConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(Widget_4x2 instance) {
    // Whether each injection gets a fresh or a shared repository is decided by each provider's
    // binding, not here. The time repository is set first, then the config repository.
    injectTimeRepository(instance, timeRepositoryProvider.get());
    injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
  }

  public static void injectTimeRepository(Widget_4x2 instance, TimeRepository timeRepository) {
    instance.timeRepository = timeRepository;
  }

  public static void injectAppConfigRepository(Widget_4x2 instance,
      AppConfigRepository appConfigRepository) {
    instance.appConfigRepository = appConfigRepository;
  }
}
