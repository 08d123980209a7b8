package ixlezo.ismailaga.ezanvakti.models;

import com.google.gson.annotations.SerializedName;

/**
 * One forecast day: icon URL, highest temperature and day name.
 */
public class ForecastModel {
    @SerializedName("icon")
    private String icon;
    @SerializedName("max")
    private String max;
    @SerializedName("day")
    private String day;

    public String getIcon() {
        return icon;
    }

    public String getMax() {
        return max;
    }

    public String getDay() {
        return day;
    }
}
