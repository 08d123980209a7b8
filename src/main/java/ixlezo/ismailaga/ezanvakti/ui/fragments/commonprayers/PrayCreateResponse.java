/*
 * Holds the server's reply to creating a prayer: the created prayer under "data" and a text under
 * "message", which Gson maps through the serialized names. When Gson is set to require @Expose,
 * only these marked fields take part.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonprayers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ixlezo.ismailaga.ezanvakti.models.CommonPrayModel;

public class PrayCreateResponse {
    @SerializedName("data")
    @Expose
    private CommonPrayModel data;

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public CommonPrayModel getData() {
        return data;
    }

    public void setData(CommonPrayModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Prints both fields in quotes and relies on CommonPrayModel's own toString for data.
     */
    @Override
    public String toString() {
        return "PrayCreateResponse{" +
                "data='" + data + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
