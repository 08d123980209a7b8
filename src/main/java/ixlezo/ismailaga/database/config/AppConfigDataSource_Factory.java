/*
 * A Dagger factory for AppConfigDataSource. Each get call takes a DAO from the stored provider and
 * builds a new data source with it. create wraps a provider in a factory, while newInstance builds
 * a data source straight from a DAO.
 */
package ixlezo.ismailaga.database.config;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppConfigDataSource_Factory implements Factory<AppConfigDataSource> {
  private final Provider<AppConfigDao> appConfigDaoProvider;

  public AppConfigDataSource_Factory(Provider<AppConfigDao> appConfigDaoProvider) {
    this.appConfigDaoProvider = appConfigDaoProvider;
  }

  @Override
  public AppConfigDataSource get() {
    return newInstance(appConfigDaoProvider.get());
  }

  public static AppConfigDataSource_Factory create(Provider<AppConfigDao> appConfigDaoProvider) {
    return new AppConfigDataSource_Factory(appConfigDaoProvider);
  }

  public static AppConfigDataSource newInstance(AppConfigDao appConfigDao) {
    return new AppConfigDataSource(appConfigDao);
  }
}
