/*
 * Fills the injected fields of ImsakiyeViewModel. The app configuration repository is set through
 * the base view model's injector, and the time repository is set directly. Both providers are
 * asked on each injectMembers call, so whether repositories are shared depends on how those
 * providers are scoped.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.imsakiye;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.times.TimeRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel_MembersInjector;

public final class ImsakiyeViewModel_MembersInjector implements MembersInjector<ImsakiyeViewModel> {
    private final Provider<AppConfigRepository> appConfigRepositoryProvider;

    private final Provider<TimeRepository> timeRepositoryProvider;

    public ImsakiyeViewModel_MembersInjector(Provider<AppConfigRepository> appConfigRepositoryProvider,
                                             Provider<TimeRepository> timeRepositoryProvider) {
        this.appConfigRepositoryProvider = appConfigRepositoryProvider;
        this.timeRepositoryProvider = timeRepositoryProvider;
    }

    public static MembersInjector<ImsakiyeViewModel> create(
            Provider<AppConfigRepository> appConfigRepositoryProvider,
            Provider<TimeRepository> timeRepositoryProvider) {
        return new ImsakiyeViewModel_MembersInjector(appConfigRepositoryProvider,
                timeRepositoryProvider);
    }

    @Override
    public void injectMembers(ImsakiyeViewModel instance) {
        // The base class field is set first, then the subclass's own field.
        BaseViewModel_MembersInjector.injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
        injectTimeRepository(instance, timeRepositoryProvider.get());
    }

    /**
     * This method is static, so a component can set the field without an injector instance. It
     * writes a package-private field, which requires this class to sit in the view model's
     * package.
     */
    public static void injectTimeRepository(ImsakiyeViewModel instance,
                                            TimeRepository timeRepository) {
        instance.timeRepository = timeRepository;
    }
}
