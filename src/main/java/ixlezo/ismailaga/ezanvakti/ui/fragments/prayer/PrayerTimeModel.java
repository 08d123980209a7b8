/*
 * Holds one day's prayer data read by Gson. The SerializedName keys map the JSON fields date,
 * long_date, hijri_long, hijri_short and times onto the fields. id has no annotation, so Gson
 * matches it by its field name. Getters and setters expose each field, and toString prints all
 * six.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.prayer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrayerTimeModel {
    /**
     * The id stays 0 if the JSON has no id; missing strings and a missing list stay null.
     */
    private int id;
    @SerializedName("date")
    private String date;
    @SerializedName("long_date")
    private String longDate;
    @SerializedName("hijri_long")
    private String hijriLong;
    @SerializedName("hijri_short")
    private String hijriShort;
    @SerializedName("times")
    private List<String> times;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getLongDate() {
        return longDate;
    }

    public String getHijriLong() {
        return hijriLong;
    }

    public String getHijriShort() {
        return hijriShort;
    }

    /**
     * This returns the stored list itself, so changes made through it change the model.
     */
    public List<String> getTimes() {
        return times;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLongDate(String longDate) {
        this.longDate = longDate;
    }

    public void setHijriShort(String hijriShort) {
        this.hijriShort = hijriShort;
    }

    public void setHijriLong(String hijriLong) {
        this.hijriLong = hijriLong;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTimes(List<String> times) {
        this.times = times;
    }

    @Override
    public String toString() {
        // Null fields print as the text null rather than throwing.
        return "PrayerTimeModel{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", longDate='" + longDate + '\'' +
                ", hijriLong='" + hijriLong + '\'' +
                ", hijriShort='" + hijriShort + '\'' +
                ", times=" + times +
                '}';
    }
}
