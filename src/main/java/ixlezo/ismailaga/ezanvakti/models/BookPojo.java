package ixlezo.ismailaga.ezanvakti.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope for a response whose list sits under the data key.
 */
public class BookPojo {
    @SerializedName("data")
    private List<BookModel> data;

    public List<BookModel> getData() {
        return data;
    }
}
