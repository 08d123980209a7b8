/*
 * Package-private Gson model of a user record: id, token, country calling code and phone number,
 * each read and written through its own getter and setter.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class UserResponse {
    /**
     * The JSON key is id even though the field is spelled Id; Gson goes by the annotation, so
     * renaming the field leaves parsing unchanged.
     */
    @SerializedName("id")
    @Expose
    private Integer Id;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("country_phone_code")
    @Expose
    private Integer country_phone_code;

    @SerializedName("phone_number")
    @Expose
    private String phone_number;

    public String getToken() {
        return token;
    }

    public Integer getCountry_phone_code() {
        return country_phone_code;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCountry_phone_code(Integer country_phone_code) {
        this.country_phone_code = country_phone_code;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    /**
     * The text lists Id, calling code, phone number and token, in that order.
     */
    @Override
    public String toString() {
        return "TokenResponse{" +
                "Id='" + Id + '\'' +
                "country_phone_code='" + country_phone_code + '\'' +
                "phone_number='" + phone_number + '\'' +
                "token='" + token + '\'' +
                '}';
    }
}
