/*
 * Plain row object for the locations table: LocationDao_Impl reads every field through the getters
 * when binding an insert and, when loading, builds each row with the empty constructor and fills
 * it through the setters, so every column needs a getter and setter pair.
 */
package ixlezo.ismailaga.database.locations;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved location of the location list. isActiveLocation marks the one in use. The field order
 * is the column order of the locations table in LocationDatabase_Impl.
 */
@Entity(tableName = LocationEntity.TABLE_NAME)
public class LocationEntity {
    /**
     * The SQL in LocationDao_Impl and LocationDatabase_Impl spells the table name out, so renaming
     * this constant alone does not rename the table.
     */
    public static final String TABLE_NAME = "locations";

    /**
     * An id of 0 is bound through nullif(?, 0), so SQLite allocates the next one.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * The id columns are INTEGER NOT NULL while the name columns are nullable TEXT, so a loaded
     * name may be null but an id always comes back as a number, 0 if it was never set.
     */
    private int countryId;
    private String countryName;
    private int cityId;
    private String cityName;
    private int districtId;
    private String districtName;
    /**
     * An int, not a boolean, so it is written and read back unchanged as a number.
     */
    private int fromGps;
    /**
     * Stored as 1 or 0; any non-zero stored value loads as true.
     */
    private boolean isActiveLocation;

    /**
     * Needed by the load path, which builds each entity empty and then sets every column.
     */
    public LocationEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public int getFromGps() {
        return fromGps;
    }

    public void setFromGps(int fromGps) {
        this.fromGps = fromGps;
    }

    public boolean getIsActiveLocation() {
        return isActiveLocation;
    }

    public void setIsActiveLocation(boolean isActiveLocation) {
        this.isActiveLocation = isActiveLocation;
    }
}
