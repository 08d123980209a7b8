package ixlezo.ismailaga.database.locations;

import java.util.List;

/**
 * The saved locations. Switching to location id takes activateLocation(id) and
 * disableLocation(id), in either order.
 */
public interface LocationRepository {

    List<LocationEntity> getLocations();

    long insert(LocationEntity locationEntity);

    int delete(LocationEntity locationEntity);

    int activateLocation(int id);

    /**
     * Turns off every location but id.
     */
    int disableLocation(int id);
}
