/*
 * Supplies the PersonalPrayDao: get() resolves a PersonalPrayDatabase through its provider, and
 * RoomModule.providesPersonalPrayDao returns that database's getPersonalPrayDao result.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ixlezo.ismailaga.database.personalpray.PersonalPrayDao;
import ixlezo.ismailaga.database.personalpray.PersonalPrayDatabase;

public final class RoomModule_ProvidesPersonalPrayDaoFactory implements Factory<PersonalPrayDao> {
  private final RoomModule module;

  /**
   * This is kept as a Provider so the database is looked up on each get(), not when the factory is
   * built by create or the constructor.
   */
  private final Provider<PersonalPrayDatabase> personalPrayDatabaseProvider;

  public RoomModule_ProvidesPersonalPrayDaoFactory(RoomModule module,
      Provider<PersonalPrayDatabase> personalPrayDatabaseProvider) {
    this.module = module;
    this.personalPrayDatabaseProvider = personalPrayDatabaseProvider;
  }

  @Override
  public PersonalPrayDao get() {
    return providesPersonalPrayDao(module, personalPrayDatabaseProvider.get());
  }

  public static RoomModule_ProvidesPersonalPrayDaoFactory create(RoomModule module,
      Provider<PersonalPrayDatabase> personalPrayDatabaseProvider) {
    return new RoomModule_ProvidesPersonalPrayDaoFactory(module, personalPrayDatabaseProvider);
  }

  public static PersonalPrayDao providesPersonalPrayDao(RoomModule instance,
      PersonalPrayDatabase personalPrayDatabase) {
    // Throws NullPointerException with this message if the database returns a null DAO, as the
    // module method is not @Nullable.
    return Preconditions.checkNotNull(instance.providesPersonalPrayDao(personalPrayDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
