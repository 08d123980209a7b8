/*
 * Injects KuranViewModel's fields: first the appConfigRepository inherited from BaseViewModel,
 * then kuranRepository. Each value is fetched from its Provider at injection time.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.kuran;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.kuran.KuranRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel_MembersInjector;

public final class KuranViewModel_MembersInjector implements MembersInjector<KuranViewModel> {
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<KuranRepository> kuranRepositoryProvider;

  public KuranViewModel_MembersInjector(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<KuranRepository> kuranRepositoryProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.kuranRepositoryProvider = kuranRepositoryProvider;
  }

  /**
   * Static factory; it returns the same thing as the constructor.
   */
  public static MembersInjector<KuranViewModel> create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<KuranRepository> kuranRepositoryProvider) {
    return new KuranViewModel_MembersInjector(appConfigRepositoryProvider, kuranRepositoryProvider);
  }

  @Override
  public void injectMembers(KuranViewModel instance) {
    // The base-class field is filled through BaseViewModel's injector first, then this class's own
    // field.
    BaseViewModel_MembersInjector.injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
    injectKuranRepository(instance, kuranRepositoryProvider.get());
  }

  public static void injectKuranRepository(KuranViewModel instance,
      KuranRepository kuranRepository) {
    // Writes the package-visible field directly, which is why kuranRepository in KuranViewModel is
    // not private.
    instance.kuranRepository = kuranRepository;
  }
}
