package ixlezo.ismailaga.ezanvakti.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope for a response whose list sits under the data key.
 */
public class CommonPrayPojo {
    @SerializedName("data")
    private List<CommonPrayModel> data;

    public List<CommonPrayModel> getData() {
        return data;
    }
}
