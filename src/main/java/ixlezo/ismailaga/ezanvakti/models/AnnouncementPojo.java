package ixlezo.ismailaga.ezanvakti.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope for a response whose list sits under the data key.
 */
public class AnnouncementPojo {
    @SerializedName("data")
    private List<AnnouncementModel> data;

    public List<AnnouncementModel> getData() {
        return data;
    }
}
