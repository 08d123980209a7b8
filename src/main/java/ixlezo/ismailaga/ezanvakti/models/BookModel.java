/*
 * Holds one book as Gson reads it from JSON and carries it across a Parcel. The constructor and
 * writeToParcel must handle the fields in the same order: id, title, image, totalPage.
 */
package ixlezo.ismailaga.ezanvakti.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A library book; Parcelable so it travels in a fragment's arguments. Pages run from 1 to
 * total_page.
 */
public class BookModel implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    /**
     * Integer rather than int, so a reply without total_page leaves it null.
     */
    @SerializedName("total_page")
    private Integer totalPage;

    protected BookModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        image = in.readString();
        // readValue and writeValue keep a null totalPage null, which readInt and writeInt could
        // not carry.
        totalPage = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<BookModel> CREATOR = new Creator<BookModel>() {
        @Override
        public BookModel createFromParcel(Parcel in) {
            return new BookModel(in);
        }

        @Override
        public BookModel[] newArray(int size) {
            return new BookModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeValue(totalPage);
    }
}
