/*
 * Request body for login, carrying the password, the numeric country calling code and the phone
 * number under the snake_case keys named in the annotations, filled through setters before Gson
 * serialises it.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserLoginRequest {
    @SerializedName("password")
    @Expose
    private String password;

    /**
     * Boxed Integer, so an unset code stays null, and Gson by default leaves null fields out of
     * the JSON it writes.
     */
    @SerializedName("country_phone_code")
    @Expose
    private Integer country_phone_code;

    @SerializedName("phone_number")
    @Expose
    private String phone_number;

    public String getPassword() {
        return password;
    }

    public Integer getCountry_phone_code() {
        return country_phone_code;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCountry_phone_code(Integer country_phone_code) {
        this.country_phone_code = country_phone_code;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    @Override
    public String toString() {
        return "TokenResponse{" +
                "country_phone_code='" + country_phone_code + '\'' +
                "phone_number='" + phone_number + '\'' +
                "password='" + password + '\'' +
                '}';
    }
}
