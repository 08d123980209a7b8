/*
 * Holds a country's id and name, which Gson reads from the id and name keys, plus a selection
 * flag.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.country;

import com.google.gson.annotations.SerializedName;

/**
 * A country from the country list. isSelected is client state.
 */
public class CountryModel {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * Has no SerializedName, so Gson maps it by its own name only; it starts false.
     */
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
