/*
 * Maps one row of the ayetT table, and Room reads and writes each column through the getters and
 * setters. Flags are stored as int rather than boolean. The two text fields are marked non-null to
 * match their NOT NULL columns.
 */
package ixlezo.ismailaga.database.kuran;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = AyetEntity.TABLE_NAME)
public class AyetEntity {

    /**
     * SuraDao spells ayetT out literally in its queries, so renaming this constant alone would
     * leave those queries pointing at the old table.
     */
    public static final String TABLE_NAME = "ayetT";

    @PrimaryKey
    @ColumnInfo(name = "Id")
    private int Id;
    @ColumnInfo(name = "SureId")
    private int SureId;
    @NonNull
    @ColumnInfo(name = "Icerik")
    private String Icerik;
    /**
     * Stored as text; SuraDao casts it to INTEGER when listing a sura so that "10" sorts after
     * "9".
     */
    @NonNull
    @ColumnInfo(name = "ArNo")
    private String ArNo;
    @ColumnInfo(name = "IsSecdeAyet")
    private int IsSecdeAyet;
    /**
     * Acts as a flag: 1 marks the bookmarked row and 0 every other row, as set and cleared by
     * SuraDao.
     */
    @ColumnInfo(name = "IsMarked")
    private int IsMarked;
    @ColumnInfo(name = "PageNo")
    private int PageNo;
    @ColumnInfo(name = "CuzNo")
    private int CuzNo;
    @ColumnInfo(name = "isSurahBeginning")
    private int isSurahBeginning;

    public int getId() {
        return Id;
    }

    public int getSureId() {
        return SureId;
    }

    public int getIsSecdeAyet() {
        return IsSecdeAyet;
    }

    public String getArNo() {
        return ArNo;
    }

    public String getIcerik() {
        return Icerik;
    }

    public int getIsMarked() {
        return IsMarked;
    }

    public void setSureId(int sureId) {
        SureId = sureId;
    }

    public void setArNo(String arNo) {
        ArNo = arNo;
    }

    public void setIcerik(String icerik) {
        Icerik = icerik;
    }

    public void setIsSecdeAyet(int isSecdeAyet) {
        IsSecdeAyet = isSecdeAyet;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setIsMarked(int isMarked) {
        IsMarked = isMarked;
    }

    public int getCuzNo() {
        return CuzNo;
    }

    public int getPageNo() {
        return PageNo;
    }

    public void setCuzNo(int cuzNo) {
        CuzNo = cuzNo;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public int getIsSurahBeginning() {
        return isSurahBeginning;
    }

    public void setIsSurahBeginning(int isSurahBeginning) {
        this.isSurahBeginning = isSurahBeginning;
    }
}
