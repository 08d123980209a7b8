/*
 * Gson envelope whose single field receives the object under the JSON key data.
 */
package ixlezo.ismailaga.ezanvakti.models;

import com.google.gson.annotations.SerializedName;

public class WebContentPojo {
    @SerializedName("data")
    private WebContent data;

    public WebContent getData() {
        return data;
    }

    public void setData(WebContent data) {
        this.data = data;
    }


}
