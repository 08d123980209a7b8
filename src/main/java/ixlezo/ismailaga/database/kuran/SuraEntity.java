/*
 * Room entity for the sureDetailT table, holding one sura row: the integer primary key SureId plus
 * the Adi and Search text columns, read and written through plain getters and setters.
 */
package ixlezo.ismailaga.database.kuran;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = SuraEntity.TABLE_NAME)
public class SuraEntity {

    public static final String TABLE_NAME = "sureDetailT";


    @PrimaryKey
    private int SureId;
    private String Adi;
    private String Search;

    public int getSureId() {
        return SureId;
    }

    public void setSureId(int sureId) {
        SureId = sureId;
    }

    public String getAdi() {
        return Adi;
    }

    public void setAdi(String adi) {
        Adi = adi;
    }

    public String getSearch() {
        return Search;
    }

    public void setSearch(String search) {
        Search = search;
    }
}
