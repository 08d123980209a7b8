/*
 * A plain row object for config_table. Room reads and writes each private field through its getter
 * and setter. Room stores int and boolean fields in NOT NULL INTEGER columns, with booleans as 0
 * or 1, and String fields in nullable TEXT columns.
 */
package ixlezo.ismailaga.database.config;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The single app configuration row: chosen location, screen styles, wallpaper and login. The
 * field order is the column order of config_table in AppConfigDatabase_Impl.
 */
@Entity(tableName = AppConfigEntity.TABLE_NAME)
public class AppConfigEntity {
    public static final String TABLE_NAME = "config_table";

    /**
     * AppConfigDao reads only the row with configId 1, so a new config starts with that id.
     */
    @PrimaryKey
    private int configId = 1;
    /**
     * int fields map to NOT NULL columns, so an id that was never set is stored as 0, not NULL.
     */
    private int countryId;
    /**
     * String fields stay null until set, and null is stored as NULL in their TEXT columns.
     */
    private String countryName;
    private int cityId;
    private String cityName;
    private int districtId;
    private String districtName;
    private String selectedWallpaperUri;
    private int mainScreenStyle;
    private int homeScreenStyle;
    /**
     * Stored as INTEGER 0 or 1. A new entity starts as false, like every boolean field here.
     */
    private boolean configCompleted;
    private int bgImageIndex;
    private String token;
    private String phone;
    private int userId;
    private boolean fromGps;
    private boolean isActiveLocation;

    /**
     * Room builds a row with this no-argument constructor and then fills it through the setters,
     * so the field defaults above, such as configId 1, are in place before any value is read.
     */
    public AppConfigEntity() {
    }

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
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

    public String getSelectedWallpaperUri() {
        return selectedWallpaperUri;
    }

    public void setSelectedWallpaperUri(String selectedWallpaperUri) {
        this.selectedWallpaperUri = selectedWallpaperUri;
    }

    public int getMainScreenStyle() {
        return mainScreenStyle;
    }

    public void setMainScreenStyle(int mainScreenStyle) {
        this.mainScreenStyle = mainScreenStyle;
    }

    public int getHomeScreenStyle() {
        return homeScreenStyle;
    }

    public void setHomeScreenStyle(int homeScreenStyle) {
        this.homeScreenStyle = homeScreenStyle;
    }

    public boolean isConfigCompleted() {
        return configCompleted;
    }

    public void setConfigCompleted(boolean configCompleted) {
        this.configCompleted = configCompleted;
    }

    public int getBgImageIndex() {
        // The stored int is returned as is, with no range check against the available images.
        return bgImageIndex;
    }

    public void setBgImageIndex(int bgImageIndex) {
        this.bgImageIndex = bgImageIndex;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isFromGps() {
        return fromGps;
    }

    public void setFromGps(boolean fromGps) {
        this.fromGps = fromGps;
    }

    public boolean isActiveLocation() {
        return isActiveLocation;
    }

    /**
     * Room pairs this setter and the isActiveLocation getter with the isActiveLocation column.
     */
    public void setActiveLocation(boolean activeLocation) {
        isActiveLocation = activeLocation;
    }
}
