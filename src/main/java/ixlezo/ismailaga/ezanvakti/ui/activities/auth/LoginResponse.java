package ixlezo.ismailaga.ezanvakti.ui.activities.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the login reply: the signed-in user with its token under "data", and a message.
 */
public class LoginResponse {

    @SerializedName("data")
    @Expose
    private UserResponse data;
    @SerializedName("message")
    @Expose
    private String message;

    UserResponse getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoginResponse{" +
                "data='" + data + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
