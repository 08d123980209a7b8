package ixlezo.ismailaga.database.personalpray;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = PersonalPrayEntity.TABLE_NAME)
public class PersonalPrayEntity {
    public static final String TABLE_NAME = "personal_pray_table";

    /**
     * With autoGenerate on an int key, an Id of 0 is treated as unset on insert and SQLite assigns
     * the next id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "Id")
    private int Id;

    private String date;

    private int Sabah;

    private int Ogle;

    private int Ikindi;

    private int Aksam;

    private int Yatsi;

    /**
     * The getters box int fields into Integer, so they never return null. A new entity that has
     * not been stored reports 0 for Id and for each counter.
     */
    public Integer getId() {
        return Id;
    }

    public String getDate() {
        return date;
    }

    public Integer getYatsi() {
        return Yatsi;
    }

    public Integer getOgle() {
        return Ogle;
    }

    public Integer getIkindi() {
        return Ikindi;
    }

    public Integer getSabah() {
        return Sabah;
    }

    public Integer getAksam() {
        return Aksam;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public void setOgle(int ogle) {
        Ogle = ogle;
    }

    public void setYatsi(int yatsi) {
        Yatsi = yatsi;
    }

    public void setIkindi(int ikindi) {
        Ikindi = ikindi;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAksam(int aksam) {
        Aksam = aksam;
    }

    public void setSabah(int sabah) {
        Sabah = sabah;
    }

    @NonNull
    @Override
    public String toString() {
        return "PersonalPrayEntity{" +
                "Id=" + Id +
                ", date=" + date +
                ", Sabah=" + Sabah +
                ", Ogle=" + Ogle +
                ", Ikindi=" + Ikindi +
                ", Aksam=" + Aksam +
                ", Yatsi=" + Yatsi +
                '}';
    }
}
