/*
 * Holds one shared prayer as Gson reads it; all fields are read-only after parsing.
 */
package ixlezo.ismailaga.ezanvakti.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A shared prayer. count is how many times it has been prayed.
 */
public class CommonPrayModel {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    /**
     * Gson parses this with the date format the API's Gson is built with, "yyyy-MM-dd HH:mm:ss".
     */
    @SerializedName("date")
    private Date date;
    @SerializedName("count")
    private int count;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Date getDate() {
        return date;
    }

    public int getCount() {
        return count;
    }
}
