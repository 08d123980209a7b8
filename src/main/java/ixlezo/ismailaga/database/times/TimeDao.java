/*
 * Declares the Room operations on the times table: an insert that replaces on conflict, delete by
 * entity, delete of a whole district, and three reads. TimeDao_Impl carries each of them out.
 */
package ixlezo.ismailaga.database.times;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.Date;
import java.util.List;

@Dao
public interface TimeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(TimeEntity time);

    @Delete
    int delete(TimeEntity time);

    @Query("DELETE from times WHERE districtId=:districtId")
    int deleteAllData(int districtId);

    @Query("SELECT * from times ORDER BY dateT ASC")
    List<TimeEntity> getTimes();

    /**
     * Both bounds are inclusive, and the Date arguments reach SQL as epoch milliseconds through
     * DateConverter.
     */
    @Query("SELECT * from times WHERE dateT >= :dateBegin AND dateT <= :dateEnd AND districtId=:districtId ORDER BY dateT ASC")
    List<TimeEntity> getBeetwen(int districtId, Date dateBegin, Date dateEnd);

    @Query("SELECT * from times WHERE date=:date AND districtId=:districtId LIMIT 1")
    TimeEntity getTimeForDate(int districtId, String date);
}
