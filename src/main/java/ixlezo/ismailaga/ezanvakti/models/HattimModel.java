/*
 * Holds one hatim and its detail list as Gson reads them from the server reply.
 */
package ixlezo.ismailaga.ezanvakti.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * A shared hatim with its parts. count is null until the hatim is approved.
 */
public class HattimModel {
    @SerializedName("id")
    private int id;
    @SerializedName("note")
    private String note;
    /**
     * Parsed with the API's "yyyy-MM-dd HH:mm:ss" format.
     */
    @SerializedName("date")
    private Date date;
    @SerializedName("count")
    private Integer count;
    /**
     * The field name matches the JSON key; the list is null if the key is absent.
     */
    @SerializedName("hatim_details")
    private List<HattimDetailModel> hatim_details;

    public int getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public Date getDate() {
        return date;
    }

    public Integer getCount() {
        return count;
    }

    public List<HattimDetailModel> getHatim_details() {
        return hatim_details;
    }
}
