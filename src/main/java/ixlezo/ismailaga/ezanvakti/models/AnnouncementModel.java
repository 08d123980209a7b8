package ixlezo.ismailaga.ezanvakti.models;

import com.google.gson.annotations.SerializedName;

/**
 * date stays a String in "yyyy-MM-dd HH:mm:ss"; the adapter parses it.
 */
public class AnnouncementModel {
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("date")
    private String date;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }
}
