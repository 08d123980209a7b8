/*
 * Builds KuranDataSource instances for injection. Each get() resolves a SuraDao from its provider
 * and passes it to the @Inject constructor.
 */
package ixlezo.ismailaga.database.kuran;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KuranDataSource_Factory implements Factory<KuranDataSource> {
  private final Provider<SuraDao> suraDaoProvider;

  public KuranDataSource_Factory(Provider<SuraDao> suraDaoProvider) {
    this.suraDaoProvider = suraDaoProvider;
  }

  @Override
  public KuranDataSource get() {
    return newInstance(suraDaoProvider.get());
  }

  public static KuranDataSource_Factory create(Provider<SuraDao> suraDaoProvider) {
    return new KuranDataSource_Factory(suraDaoProvider);
  }

  // Static entry point for callers that already hold a SuraDao; every call creates a new data
  // source.
  public static KuranDataSource newInstance(SuraDao suraDao) {
    return new KuranDataSource(suraDao);
  }
}
