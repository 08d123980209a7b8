package ixlezo.ismailaga.database.locations;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LocationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(LocationEntity locationEntity);

    @Delete
    int delete(LocationEntity locationEntity);

    @Query("SELECT * from locations")
    List<LocationEntity> getLocations();

    @Query("UPDATE locations SET isActiveLocation = 1 WHERE id = :id")
    int activateLocation(int id);

    /**
     * Turns off every row but this one, so that with activateLocation(id) one row stays active
     * whichever of the two runs first.
     */
    @Query("UPDATE locations SET isActiveLocation = 0 WHERE id != :id")
    int disableLocation(int id);
}
