/*
 * Gson model for the reset-password reply, whose only content is a MessageResponse nested under
 * the data key; toString embeds that object's own text.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordResponse {

    @SerializedName("data")
    @Expose
    private MessageResponse data;

    public MessageResponse getData() {
        return data;
    }

    public void setData(MessageResponse data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ResetPasswordResponse{" +
                "data='" + data + '\'' +
                '}';
    }
}
