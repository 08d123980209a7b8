/*
 * Fills MoreFragment's prayerDateTimeManager field for Dagger from the Provider held by this
 * injector.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.more;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.ezanvakti.managers.PrayerDateTimeManager;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
    private final Provider<PrayerDateTimeManager> prayerDateTimeManagerProvider;

    public MoreFragment_MembersInjector(Provider<PrayerDateTimeManager> prayerDateTimeManagerProvider) {
        this.prayerDateTimeManagerProvider = prayerDateTimeManagerProvider;
    }

    public static MembersInjector<MoreFragment> create(Provider<PrayerDateTimeManager> prayerDateTimeManagerProvider) {
        return new MoreFragment_MembersInjector(prayerDateTimeManagerProvider);
    }

    @Override
    public void injectMembers(MoreFragment instance) {
        // Takes one value from the provider for each injected fragment and passes it to the static
        // setter below.
        injectPrayerDateTimeManager(instance, prayerDateTimeManagerProvider.get());
    }

    /**
     * Assigns the package-visible field directly, which works only because the field in
     * MoreFragment is not private.
     */
    public static void injectPrayerDateTimeManager(MoreFragment instance, PrayerDateTimeManager prayerDateTimeManager) {
        instance.prayerDateTimeManager = prayerDateTimeManager;
    }
}
