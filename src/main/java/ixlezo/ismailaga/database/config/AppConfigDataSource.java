/*
 * Implements AppConfigRepository by passing each call unchanged to the injected AppConfigDao and
 * returning its result. There is no caching and no threading here, so the DAO's blocking calls and
 * its null result for a missing config reach callers as they are.
 */
package ixlezo.ismailaga.database.config;

import java.util.List;

import javax.inject.Inject;

public class AppConfigDataSource implements AppConfigRepository{
    private AppConfigDao appConfigDao;

    /**
     * The DAO is supplied through the constructor, which lets Dagger build this class through
     * AppConfigDataSource_Factory.
     */
    @Inject
    public AppConfigDataSource(AppConfigDao appConfigDao) {
        this.appConfigDao = appConfigDao;
    }

    @Override
    public AppConfigEntity getAppConfig() {
        return appConfigDao.getAppConfig();
    }

    @Override
    public long insertAppConfig(AppConfigEntity appConfigEntity) {
        return appConfigDao.insertAppConfig(appConfigEntity);
    }

    @Override
    public List<ComponentsEntity> getActiveComponents() {
        return appConfigDao.getActiveComponents();
    }

    @Override
    public List<ComponentsEntity> getNotActiveComponents() {
        return appConfigDao.getNotActiveComponents();
    }

    @Override
    public List<Long> insertComponents(List<ComponentsEntity> components) {
        return appConfigDao.insertComponents(components);
    }

    @Override
    public int updateComponents(List<ComponentsEntity> components) {
        return appConfigDao.updateComponents(components);
    }
}
