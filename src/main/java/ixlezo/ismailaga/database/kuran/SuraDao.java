/*
 * Room queries over sureDetailT and ayetT. Single-row methods return null when nothing matches,
 * and the two UPDATE methods return the number of rows they changed.
 */
package ixlezo.ismailaga.database.kuran;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SuraDao {

    @Query("SELECT * From sureDetailT WHERE SureId = :sureId")
    SuraEntity getSura(int sureId);

    @Query("SELECT * FROM sureDetailT ORDER BY SureId ASC")
    List<SuraEntity> getAllSuras();

    /**
     * Substring match on the Search column; a null query makes the whole pattern null, so no rows
     * match.
     */
    @Query("SELECT * FROM sureDetailT WHERE Search LIKE '%' || :query || '%'")
    List<SuraEntity> getByQuery(String query);

    @Query("SELECT * FROM ayetT WHERE SureId = :sureId ORDER BY CAST (ArNo AS INTEGER) ASC")
    List<AyetEntity> getAyetBySureId(int sureId);

    /**
     * If several rows carry the mark, only the first row read is returned.
     */
    @Query("SELECT * FROM ayetT WHERE IsMarked = 1")
    AyetEntity getMarkedAyet();

    @Query("UPDATE ayetT SET IsMarked = 0 WHERE IsMarked = 1")
    int clearMarkedAyet();

    @Query("UPDATE ayetT SET IsMarked = 1 WHERE Id = :ayetId")
    int setMarkedAyet(int ayetId);

    @Query("SELECT * FROM ayetT WHERE PageNo = :page ORDER BY SureId ASC, ArNo ASC")
    List<AyetEntity> getAyetByPage(int page);

    @Query("SELECT * FROM ayetT WHERE CuzNo = :cuz ORDER BY SureId ASC, ArNo ASC")
    List<AyetEntity> getAyetByCuz(int cuz);
}
