/*
 * Binds LocationTracker to the single instance given to the constructor, so every request for that
 * type gets that same object.
 */
package ixlezo.ismailaga.ezanvakti.di;

import dagger.Provides;

import ixlezo.ismailaga.ezanvakti.service.LocationTracker;

@dagger.Module
class ServiceModule {
    LocationTracker mService;

    ServiceModule(LocationTracker service) {
        mService = service;
    }

    @Provides
    LocationTracker provideLocationTrackerService() {
        return mService;
    }
}
