/*
 * Fills the one injected field of BaseViewModel, taking the repository from a provider each time
 * injectMembers runs.
 */
package ixlezo.ismailaga.ezanvakti.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;

/**
 * Sets the appConfigRepository field that every view model inherits from BaseViewModel.
 */
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  /**
   * Whether every view model shares one repository depends on this provider's scope.
   */
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public BaseViewModel_MembersInjector(Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new BaseViewModel_MembersInjector(appConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
  }

  /**
   * Called by every view model's injector; writes the package-private field directly.
   */
  public static void injectAppConfigRepository(BaseViewModel instance,
      AppConfigRepository appConfigRepository) {
    // The field is package-private, so this class must stay in BaseViewModel's package.
    instance.appConfigRepository = appConfigRepository;
  }
}
