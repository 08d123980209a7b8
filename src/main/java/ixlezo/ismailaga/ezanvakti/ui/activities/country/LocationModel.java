/*
 * Carries the ids and names of a resolved country, city and district for Gson. All six have
 * getters; the GPS marker has only a setter.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.country;

import com.google.gson.annotations.SerializedName;

/**
 * The country, city and district found for a position. from_gps is set by the client.
 */
public class LocationModel {
    /**
     * The ids are primitives, so a key missing from the JSON leaves 0.
     */
    @SerializedName("country_id")
    private int countryId;
    @SerializedName("country_name")
    private String countryName;
    @SerializedName("city_id")
    private int cityId;
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("district_id")
    private int districtId;
    @SerializedName("district_name")
    private String districtName;
    /**
     * Stored as an int and written under the from_gps key when serialized; it has no getter.
     */
    @SerializedName("from_gps")
    private int from_gps;

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setFrom_gps(int from_gps) {
        this.from_gps = from_gps;
    }
}
