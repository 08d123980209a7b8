/*
 * Holds a district's id and name, which Gson reads from the id and name keys, plus a selection
 * flag.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.districts;

import com.google.gson.annotations.SerializedName;

/**
 * A district of a city. isSelected is client state.
 */
public class DistrictModel {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * Not bound to a JSON key name, so it starts false unless set.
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
