/*
 * Supplies PrayerDateTimeManager objects to the injection framework. get and newInstance build a
 * new manager on each call, while create hands out one shared factory that InstanceHolder holds
 * lazily.
 */
package ixlezo.ismailaga.ezanvakti.managers;

import dagger.internal.Factory;

public final class PrayerDateTimeManager_Factory implements Factory<PrayerDateTimeManager> {
  @Override
  public PrayerDateTimeManager get() {
    return newInstance();
  }

  public static PrayerDateTimeManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrayerDateTimeManager newInstance() {
    return new PrayerDateTimeManager();
  }

  private static final class InstanceHolder {
    private static final PrayerDateTimeManager_Factory INSTANCE = new PrayerDateTimeManager_Factory();
  }
}
