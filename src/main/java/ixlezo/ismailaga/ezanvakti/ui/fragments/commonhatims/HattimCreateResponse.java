/*
 * Gson model for the reply to a hatim creation: the JSON key data maps to a HattimModel and
 * message maps to a String. @Expose only has an effect when Gson is built to require it, and
 * either field stays null if its key is absent.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ixlezo.ismailaga.ezanvakti.models.HattimModel;

public class HattimCreateResponse {

    @SerializedName("data")
    @Expose
    private HattimModel data;

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public HattimModel getData() {
        return data;
    }

    public void setData(HattimModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoginResponse{" +
                "data='" + data + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
