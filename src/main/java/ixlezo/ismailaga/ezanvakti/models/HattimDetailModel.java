/*
 * Gson data holder that maps the JSON keys part_no, user_id, hatim_id, id and completed onto
 * fields, read and written through plain accessors.
 */
package ixlezo.ismailaga.ezanvakti.models;

import com.google.gson.annotations.SerializedName;

public class HattimDetailModel {

    @SerializedName("part_no")
    private Integer part_no;
    @SerializedName("user_id")
    private Integer user_id;
    /**
     * The JSON key is hatim_id while the field and its accessors use hattim_id. Gson follows the
     * annotation, so the field can be renamed but the key must stay.
     */
    @SerializedName("hatim_id")
    private Integer hattim_id;
    @SerializedName("id")
    private Integer id;
    @SerializedName("completed")
    private Boolean completed;

    public Integer getPart_no() {
        return part_no;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public Integer getHattim_id() {
        return hattim_id;
    }

    public void setPart_no(Integer part_no) {
        this.part_no = part_no;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public void setHattim_id(Integer hattim_id) {
        this.hattim_id = hattim_id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }
}
