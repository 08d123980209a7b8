/*
 * Gives the graph the LocationTracker held by a ServiceModule: create() ties the factory to one
 * module, and get() reads that module's current tracker on every call.
 */
package ixlezo.ismailaga.ezanvakti.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixlezo.ismailaga.ezanvakti.service.LocationTracker;

public final class ServiceModule_ProvideLocationTrackerServiceFactory implements Factory<LocationTracker> {
  private final ServiceModule module;

  public ServiceModule_ProvideLocationTrackerServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public LocationTracker get() {
    return provideLocationTrackerService(module);
  }

  public static ServiceModule_ProvideLocationTrackerServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideLocationTrackerServiceFactory(module);
  }

  public static LocationTracker provideLocationTrackerService(ServiceModule instance) {
    // A ServiceModule built with null makes every get() throw NullPointerException here, rather
    // than leaving injected LocationTracker fields null.
    return Preconditions.checkNotNull(instance.provideLocationTrackerService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
