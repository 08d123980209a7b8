package ixlezo.ismailaga.ezanvakti.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope for a response whose list sits under the data key.
 */
public class CommonZikirPojo {
    @SerializedName("data")
    private List<CommonZikirModel> data;

    public List<CommonZikirModel> getData() {
        return data;
    }
}
