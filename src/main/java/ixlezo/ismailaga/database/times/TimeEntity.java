/*
 * Row model for the `times` table: each instance maps onto one row, with one column per field and
 * the column names fixed by @ColumnInfo. Room reads and writes it through the public getters and
 * setters, so each persisted field has both.
 */
package ixlezo.ismailaga.database.times;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * TimeDatabase_Impl spells the table name out literally in its create, validate and clear
 * statements, so changing TABLE_NAME alone leaves those on the old name.
 */
@Entity(tableName = TimeEntity.TABLE_NAME)
public class TimeEntity {
    public static final String TABLE_NAME = "times";

    @PrimaryKey(autoGenerate = true)
    @NonNull
    @ColumnInfo(name = "Id")
    private int Id;

    /**
     * Stored NOT NULL; as an int it is 0 when never set, so such a row still inserts.
     */
    @ColumnInfo(name = "districtId")
    private int districtId;

    @ColumnInfo(name = "Sabah")
    private String Sabah;

    @ColumnInfo(name = "Gunes")
    private String Gunes;

    @ColumnInfo(name = "Ogle")
    private String Ogle;

    @ColumnInfo(name = "Ikindi")
    private String Ikindi;

    @ColumnInfo(name = "Aksam")
    private String Aksam;

    @ColumnInfo(name = "Yatsi")
    private String Yatsi;

    @ColumnInfo(name = "HijriLong")
    private String HijriLong;

    @ColumnInfo(name = "HijriShort")
    private String HijriShort;

    @ColumnInfo(name = "LongDate")
    private String LongDate;

    /**
     * Date holds the date as text, while DateT holds it as a java.util.Date in an INTEGER column;
     * they are set separately and nothing here keeps them in agreement.
     */
    @ColumnInfo(name = "Date")
    private String Date;

    @ColumnInfo(name = "DateT")
    private java.util.Date DateT;

    public int getId() {
        return Id;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getAksam() {
        return Aksam;
    }

    public String getGunes() {
        return Gunes;
    }

    public String getHijriLong() {
        return HijriLong;
    }

    public String getHijriShort() {
        return HijriShort;
    }

    public String getIkindi() {
        return Ikindi;
    }

    public String getSabah() {
        return Sabah;
    }

    public String getLongDate() {
        return LongDate;
    }

    public String getOgle() {
        return Ogle;
    }

    public String getYatsi() {
        return Yatsi;
    }

    public String getDate() {
        return Date;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setAksam(String aksam) {
        Aksam = aksam;
    }

    public void setGunes(String gunes) {
        Gunes = gunes;
    }

    public void setHijriLong(String hijriLong) {
        HijriLong = hijriLong;
    }

    public void setHijriShort(String hijriShort) {
        HijriShort = hijriShort;
    }

    public void setIkindi(String ikindi) {
        Ikindi = ikindi;
    }

    public void setSabah(String sabah) {
        Sabah = sabah;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setLongDate(String longDate) {
        LongDate = longDate;
    }

    public void setOgle(String ogle) {
        Ogle = ogle;
    }

    public void setYatsi(String yatsi) {
        Yatsi = yatsi;
    }

    public void setDate(String date) {
        Date = date;
    }

    public Date getDateT() {
        return DateT;
    }

    public void setDateT(Date dateT) {
        DateT = dateT;
    }

    /**
     * Prints all 13 fields; a string field that was never set shows as null through string
     * concatenation.
     */
    @Override
    public String toString() {
        return "TimeEntity{" +
                "Id=" + Id +
                ", districtId=" + districtId +
                ", sabah=" + Sabah +
                ", gunes=" + Gunes +
                ", ogle=" + Ogle +
                ", ikindi=" + Ikindi +
                ", aksam=" + Aksam +
                ", yatsi=" + Yatsi +
                ", hijriLong=" + HijriLong +
                ", hijriShort=" + HijriShort +
                ", longDate=" + LongDate +
                ", Date=" + Date +
                ", DateT=" + DateT +
                '}';
    }
}
