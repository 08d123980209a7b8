/*
 * Holds the weather reply as Gson parses it, plus a city name that the client adds afterwards.
 */
package ixlezo.ismailaga.ezanvakti.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Today's weather and the coming days. selectedCityName is set by the client.
 */
public class WeatherModel {
    @SerializedName("icon")
    private String icon;
    @SerializedName("temp")
    private String temp;
    /**
     * The JSON key is condition; the field and its getter keep the spelling condution.
     */
    @SerializedName("condition")
    private String condution;
    @SerializedName("forecast")
    private List<ForecastModel> forecastList;
    /**
     * Without an annotation Gson matches the field name, which the reply does not use, so this
     * stays null until setSelectedCityName.
     */
    private String selectedCityName;

    public String getIcon() {
        return icon;
    }

    public String getTemp() {
        return temp;
    }

    public String getCondution() {
        return condution;
    }

    public List<ForecastModel> getForecastList() {
        return forecastList;
    }

    public String getSelectedCityName() {
        return selectedCityName;
    }

    public void setSelectedCityName(String selectedCityName) {
        this.selectedCityName = selectedCityName;
    }
}
