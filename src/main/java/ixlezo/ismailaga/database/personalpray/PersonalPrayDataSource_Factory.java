/*
 * Dagger factory that builds a PersonalPrayDataSource from a provided PersonalPrayDao.
 */
package ixlezo.ismailaga.database.personalpray;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalPrayDataSource_Factory implements Factory<PersonalPrayDataSource> {
  private final Provider<PersonalPrayDao> personalPrayDaoProvider;

  public PersonalPrayDataSource_Factory(Provider<PersonalPrayDao> personalPrayDaoProvider) {
    this.personalPrayDaoProvider = personalPrayDaoProvider;
  }

  @Override
  public PersonalPrayDataSource get() {
    // Asks the provider for a DAO on every call and returns a new PersonalPrayDataSource each
    // time.
    return newInstance(personalPrayDaoProvider.get());
  }

  public static PersonalPrayDataSource_Factory create(
      Provider<PersonalPrayDao> personalPrayDaoProvider) {
    return new PersonalPrayDataSource_Factory(personalPrayDaoProvider);
  }

  /**
   * Builds an instance directly from a given DAO, without going through a provider.
   */
  public static PersonalPrayDataSource newInstance(PersonalPrayDao personalPrayDao) {
    return new PersonalPrayDataSource(personalPrayDao);
  }
}
