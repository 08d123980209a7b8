/*
 * Implements LocationRepository over a LocationDao supplied through the constructor; each method
 * returns the DAO's result unchanged, so row counts, ids and thrown exceptions reach the caller
 * just as the DAO gives them.
 */
package ixlezo.ismailaga.database.locations;

import java.util.List;

import javax.inject.Inject;

/**
 * Passes every call straight to the DAO. Room's main-thread check applies to the callers.
 */
public class LocationDataSource implements LocationRepository {
    private LocationDao locationDao;

    @Inject
    public LocationDataSource(LocationDao locationDao) {
        this.locationDao = locationDao;
    }

    @Override
    public List<LocationEntity> getLocations() {
        return locationDao.getLocations();
    }

    @Override
    public long insert(LocationEntity locationEntity) {
        return locationDao.insert(locationEntity);
    }

    @Override
    public int delete(LocationEntity locationEntity) {
        return locationDao.delete(locationEntity);
    }

    @Override
    public int activateLocation(int id) {
        return locationDao.activateLocation(id);
    }

    @Override
    public int disableLocation(int id) {
        return locationDao.disableLocation(id);
    }
}
