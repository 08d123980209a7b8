/*
 * Data holder for one city. Id, name and country id are read from JSON under the annotated keys,
 * while the selection flag and the badge color filter are set by the app after parsing.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.cities;

import android.graphics.ColorFilter;

import com.google.gson.annotations.SerializedName;

public class CityModel {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("country_id")
    private String countryId;
    /**
     * Drives the row's check mark; the ViewModel clears it on all items before a new choice is
     * stored.
     */
    private boolean isSelected;
    /**
     * Assigned to each item by CityViewModel when a list arrives, and applied to the badge
     * background.
     */
    private ColorFilter randomColor;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountryId() {
        return countryId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public ColorFilter getRandomColor() {
        return randomColor;
    }

    public void setRandomColor(ColorFilter randomColor) {
        this.randomColor = randomColor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "CityModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", countryId='" + countryId + '\'' +
                ", isSelected=" + isSelected +
                ", randomColor=" + randomColor +
                '}';
    }
}
