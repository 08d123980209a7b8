/*
 * Fills a PersonalPrayViewModel's injected fields from two providers: the AppConfigRepository
 * declared on the base class, then the PersonalPrayRepository declared on the view model. Each
 * injectMembers call asks both providers again, so scoping decides whether instances are shared.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.personalpray.PersonalPrayRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel_MembersInjector;

public final class PersonalPrayViewModel_MembersInjector implements MembersInjector<PersonalPrayViewModel> {

    private final Provider<AppConfigRepository> appConfigRepositoryProvider;
    private final Provider<PersonalPrayRepository> personalPrayRepositoryProvider;

    public PersonalPrayViewModel_MembersInjector(Provider<AppConfigRepository> appConfigRepositoryProvider, Provider<PersonalPrayRepository> personalPrayRepositoryProvider) {
        this.appConfigRepositoryProvider = appConfigRepositoryProvider;
        this.personalPrayRepositoryProvider = personalPrayRepositoryProvider;
    }

    /**
     * Static factory that only forwards both providers to the constructor.
     */
    public static MembersInjector<PersonalPrayViewModel> create(Provider<AppConfigRepository> appConfigRepositoryProvider,
                                                                Provider<PersonalPrayRepository> personalPrayRepositoryProvider) {

        return new PersonalPrayViewModel_MembersInjector(appConfigRepositoryProvider, personalPrayRepositoryProvider);

    }

    @Override
    public void injectMembers(PersonalPrayViewModel instance) {
        // The base-class field is set first through the base injector, then this class's own
        // field.
        BaseViewModel_MembersInjector.injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
        injectPersonalPrayRepository(instance, personalPrayRepositoryProvider.get());
    }

    /**
     * Assigns the package-private field directly, which is why this class lives in the view
     * model's package.
     */
    public static void injectPersonalPrayRepository(PersonalPrayViewModel instance, PersonalPrayRepository personalPrayRepository) {
        instance.personalPrayRepository = personalPrayRepository;
    }
}
