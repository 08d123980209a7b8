package ixlezo.ismailaga.ezanvakti.models;

import com.google.gson.annotations.SerializedName;

/**
 * One content page of the server: its title and its body as HTML.
 */
public class WebContent {
    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }
}
