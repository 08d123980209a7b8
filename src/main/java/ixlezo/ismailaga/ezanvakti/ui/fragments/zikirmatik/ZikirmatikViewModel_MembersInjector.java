/*
 * Stores a Provider for the repository inherited from BaseViewModel and one for the view model's
 * own ZikirmatikRepository. On each injectMembers call, a value is fetched from each provider and
 * assigned to the instance. The static create builds the injector, and injectZikirmatikRepository
 * sets that single field.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.zikirmatik;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.zikirmatik.ZikirmatikRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel_MembersInjector;

/**
 * Sets ZikirmatikViewModel's zikirmatikRepository and the appConfigRepository inherited
 * from BaseViewModel.
 */
public final class ZikirmatikViewModel_MembersInjector implements MembersInjector<ZikirmatikViewModel> {
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  /**
   * Read through get() at injection time, not when the injector is built.
   */
  private final Provider<ZikirmatikRepository> zikirmatikRepositoryProvider;

  public ZikirmatikViewModel_MembersInjector(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<ZikirmatikRepository> zikirmatikRepositoryProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.zikirmatikRepositoryProvider = zikirmatikRepositoryProvider;
  }

  public static MembersInjector<ZikirmatikViewModel> create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<ZikirmatikRepository> zikirmatikRepositoryProvider) {
    // The argument order must match the constructor: app config first, then zikir repository.
    return new ZikirmatikViewModel_MembersInjector(appConfigRepositoryProvider, zikirmatikRepositoryProvider);
  }

  @Override
  public void injectMembers(ZikirmatikViewModel instance) {
    // The base-class field is set first, then the view model's own field.
    BaseViewModel_MembersInjector.injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
    // After this line the view model can run its database jobs; before it, zikirmatikRepository is
    // null.
    injectZikirmatikRepository(instance, zikirmatikRepositoryProvider.get());
  }

  public static void injectZikirmatikRepository(ZikirmatikViewModel instance, ZikirmatikRepository zikirmatikRepository) {
    // Works because the field has package access and this class shares its package.
    instance.zikirmatikRepository = zikirmatikRepository;
  }
}
