/*
 * Gson model for the register reply: the token payload under data, plus an optional message and
 * error_message, each read and written through plain getters and setters.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

    @SerializedName("data")
    @Expose
    private TokenResponse data;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The snake_case key error_message is mapped onto the camelCase field, so the field can be
     * renamed without changing parsing.
     */
    @SerializedName("error_message")
    @Expose
    private String errorMessage;

    public String getMessage() {
        return message;
    }

    public TokenResponse getData() {
        return data;
    }

    public void setData(TokenResponse data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * The text covers data and message; errorMessage is not included.
     */
    @Override
    public String toString() {
        return "RegisterResponse{" +
                "data='" + data + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
