package ixlezo.ismailaga.database.config;

import java.util.List;

/**
 * The app configuration row and the home-screen components.
 */
public interface AppConfigRepository {

    /**
     * Null until a config has been saved.
     */
    AppConfigEntity getAppConfig();

    long insertAppConfig(AppConfigEntity appConfigEntity);

    List<ComponentsEntity> getActiveComponents();

    List<ComponentsEntity> getNotActiveComponents();

    List<Long> insertComponents(List<ComponentsEntity> components);

    int updateComponents(List<ComponentsEntity> components);
}
