/*
 * Supplies KuranRepository instances: get() takes a SuraDao from its provider and passes it to
 * RoomModule.kuranRepository, which wraps it in a new KuranDataSource.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ixlezo.ismailaga.database.kuran.KuranRepository;
import ixlezo.ismailaga.database.kuran.SuraDao;

public final class RoomModule_KuranRepositoryFactory implements Factory<KuranRepository> {
  private final RoomModule module;

  private final Provider<SuraDao> suraDaoProvider;

  public RoomModule_KuranRepositoryFactory(RoomModule module, Provider<SuraDao> suraDaoProvider) {
    this.module = module;
    this.suraDaoProvider = suraDaoProvider;
  }

  @Override
  public KuranRepository get() {
    // Every call creates a fresh KuranDataSource, because neither this factory nor the module
    // method keeps the result.
    return kuranRepository(module, suraDaoProvider.get());
  }

  public static RoomModule_KuranRepositoryFactory create(RoomModule module,
      Provider<SuraDao> suraDaoProvider) {
    return new RoomModule_KuranRepositoryFactory(module, suraDaoProvider);
  }

  public static KuranRepository kuranRepository(RoomModule instance, SuraDao suraDao) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.kuranRepository(suraDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
