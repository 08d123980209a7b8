package ixlezo.ismailaga.ezanvakti.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope for a response whose list sits under the data key.
 */
public class HattimPojo {
    @SerializedName("data")
    private List<HattimModel> data;

    public List<HattimModel> getData() {
        return data;
    }
}
