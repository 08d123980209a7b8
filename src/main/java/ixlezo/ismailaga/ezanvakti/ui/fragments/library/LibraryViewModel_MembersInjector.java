/*
 * Fills LibraryViewModel's injected members from two providers: the app config repository through
 * the base view model's injector, and baseService directly. create and the constructor only store
 * the providers. Each injectMembers call asks both providers for a value at that moment, so
 * whether instances are shared depends on how the providers are built.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.library;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

public final class LibraryViewModel_MembersInjector implements MembersInjector<LibraryViewModel> {
    private final Provider<AppConfigRepository> appConfigRepositoryProvider;

    private final Provider<BaseService> baseServiceProvider;

    public LibraryViewModel_MembersInjector(Provider<AppConfigRepository> appConfigRepositoryProvider,
                                            Provider<BaseService> baseServiceProvider) {
        this.appConfigRepositoryProvider = appConfigRepositoryProvider;
        this.baseServiceProvider = baseServiceProvider;
    }

    public static MembersInjector<LibraryViewModel> create(
            Provider<AppConfigRepository> appConfigRepositoryProvider,
            Provider<BaseService> baseServiceProvider) {
        return new LibraryViewModel_MembersInjector(appConfigRepositoryProvider, baseServiceProvider);
    }

    @Override
    public void injectMembers(LibraryViewModel instance) {
        // The superclass member is set first and then this class's own field.
        BaseViewModel_MembersInjector.injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
        injectBaseService(instance, baseServiceProvider.get());
    }

    public static void injectBaseService(LibraryViewModel instance, BaseService baseService) {
        // Writes the field directly, which is why baseService in LibraryViewModel is
        // package-visible and not private.
        instance.baseService = baseService;
    }
}
