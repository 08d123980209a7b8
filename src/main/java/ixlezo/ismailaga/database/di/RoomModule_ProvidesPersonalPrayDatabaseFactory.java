/*
 * Supplies PersonalPrayDatabase by returning the instance RoomModule built in its constructor. It
 * depends on nothing else, so it keeps only the module, and every get() yields the same database
 * object.
 */
package ixlezo.ismailaga.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixlezo.ismailaga.database.personalpray.PersonalPrayDatabase;

public final class RoomModule_ProvidesPersonalPrayDatabaseFactory implements Factory<PersonalPrayDatabase> {
  private final RoomModule module;

  public RoomModule_ProvidesPersonalPrayDatabaseFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public PersonalPrayDatabase get() {
    return providesPersonalPrayDatabase(module);
  }

  public static RoomModule_ProvidesPersonalPrayDatabaseFactory create(RoomModule module) {
    return new RoomModule_ProvidesPersonalPrayDatabaseFactory(module);
  }

  public static PersonalPrayDatabase providesPersonalPrayDatabase(RoomModule instance) {
    // Throws NullPointerException with this message if the module's field is null.
    return Preconditions.checkNotNull(instance.providesPersonalPrayDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
