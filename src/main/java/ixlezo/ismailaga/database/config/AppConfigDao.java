/*
 * Declares the Room data access for one settings row in config_table and for the rows of
 * components_table. Writes replace any row that clashes on its key. Reads return the settings row
 * whose id is 1, or the components split by their active flag and sorted by order.
 */
package ixlezo.ismailaga.database.config;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AppConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertAppConfig(AppConfigEntity appConfigEntity);

    @Query("SELECT * from config_table WHERE configId=1")
    AppConfigEntity getAppConfig();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertComponents(List<ComponentsEntity> components);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateComponents(List<ComponentsEntity> components);

    /**
     * The order column is quoted with backticks because ORDER is an SQL keyword; without the
     * quotes the query would not parse.
     */
    @Query("SELECT * from components_table WHERE isActive=1 ORDER BY `order`")
    List<ComponentsEntity> getActiveComponents();

    @Query("SELECT * from components_table WHERE isActive=0 ORDER BY `order`")
    List<ComponentsEntity> getNotActiveComponents();

}
