/*
 * Supplies PersonalPrayRepository instances by resolving a PersonalPrayDao through its provider
 * and handing it to RoomModule.personalPrayRepository, which wraps it in a new
 * PersonalPrayDataSource.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ixlezo.ismailaga.database.personalpray.PersonalPrayDao;
import ixlezo.ismailaga.database.personalpray.PersonalPrayRepository;

public final class RoomModule_PersonalPrayRepositoryFactory implements Factory<PersonalPrayRepository> {
  private final RoomModule module;

  private final Provider<PersonalPrayDao> personalPrayDaoProvider;

  public RoomModule_PersonalPrayRepositoryFactory(RoomModule module,
      Provider<PersonalPrayDao> personalPrayDaoProvider) {
    this.module = module;
    this.personalPrayDaoProvider = personalPrayDaoProvider;
  }

  @Override
  public PersonalPrayRepository get() {
    return personalPrayRepository(module, personalPrayDaoProvider.get());
  }

  /**
   * create is a static shortcut for the constructor. Both only store the module and the provider,
   * and no DAO is requested until get() runs.
   */
  public static RoomModule_PersonalPrayRepositoryFactory create(RoomModule module,
      Provider<PersonalPrayDao> personalPrayDaoProvider) {
    return new RoomModule_PersonalPrayRepositoryFactory(module, personalPrayDaoProvider);
  }

  public static PersonalPrayRepository personalPrayRepository(RoomModule instance,
      PersonalPrayDao personalPrayDao) {
    // Rejects a null result with NullPointerException and this message, since the module method is
    // not @Nullable.
    return Preconditions.checkNotNull(instance.personalPrayRepository(personalPrayDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
