/*
 * Data holder that Gson fills from JSON. Each snake_case key maps onto a field through
 * SerializedName, and the getters and setters only read and write those fields.
 */
package ixlezo.ismailaga.ezanvakti.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class CommonZikirModel {

    @SerializedName("id")
    private Integer id;
    /**
     * Gson turns created_at into a Date, so the Gson instance's date format must match the string
     * in the JSON or parsing fails.
     */
    @SerializedName("created_at")
    private Date date;
    /**
     * Boxed Integers stay null when a key is absent, so callers must check before unboxing.
     */
    @SerializedName("participation")
    private Integer participation;
    @SerializedName("quantity")
    private Integer quantity;
    @SerializedName("remainder")
    private Integer remainder;
    @SerializedName("title")
    private String title;

    public Integer getId() {
        return this.id;
    }

    public Date getDate() {
        return date;
    }

    public Integer getParticipation() {
        return participation;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Integer getRemainder() {
        return remainder;
    }

    public String getTitle() {
        return title;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setParticipation(Integer participation) {
        this.participation = participation;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRemainder(Integer remainder) {
        this.remainder = remainder;
    }
}
