/*
 * Declares the Room operations on personal_pray_table: whole-entity insert and update, five
 * single-column setters, lookups, and five column sums. The setters, getCurrentItem and the
 * getTotal queries act only on rows whose DATE is NULL.
 */
package ixlezo.ismailaga.database.personalpray;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface PersonalPrayDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(PersonalPrayEntity personalPrayEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public List<Long> insertAll(List<PersonalPrayEntity> list);

    @Update
    int update(PersonalPrayEntity personalPrayEntity);

    /**
     * Sets the column on every row whose DATE is NULL, not on one chosen row, and returns how many
     * rows changed; the four setters after it follow the same pattern.
     */
    @Query("UPDATE personal_pray_table SET Sabah = :value WHERE DATE IS NULL")
    int updateSabah(Integer value);

    @Query("UPDATE personal_pray_table SET Ogle = :value WHERE DATE IS NULL")
    int updateOgle(Integer value);

    @Query("UPDATE personal_pray_table SET Ikindi = :value WHERE DATE IS NULL")
    int updateIkindi(Integer value);

    @Query("UPDATE personal_pray_table SET Aksam = :value WHERE DATE IS NULL")
    int updateAksam(Integer value);

    @Query("UPDATE personal_pray_table SET Yatsi = :value WHERE DATE IS NULL")
    int updateYatsi(Integer value);


    @Query("SELECT * from personal_pray_table")
    List<PersonalPrayEntity> getPersonalPrayList();

    @Query("SELECT * from personal_pray_table WHERE date=:date")
    PersonalPrayEntity getPersonalPrayByDate(String date);

    @Query("SELECT * from personal_pray_table WHERE DATE IS NULL")
    PersonalPrayEntity getCurrentItem();

    /**
     * SUM adds the column over all NULL-date rows into one result row, so LIMIT 1 changes nothing;
     * with no such rows SUM yields NULL and the Integer is null.
     */
    @Query("SELECT SUM(Sabah) from personal_pray_table WHERE DATE IS NULL LIMIT 1")
    Integer getTotalSabah();

    @Query("SELECT SUM(Ogle) from personal_pray_table WHERE DATE IS NULL LIMIT 1")
    Integer getTotalOgle();

    @Query("SELECT SUM(Ikindi) from personal_pray_table WHERE DATE IS NULL LIMIT 1")
    Integer getTotalIkindi();

    @Query("SELECT SUM(Aksam) from personal_pray_table WHERE DATE IS NULL LIMIT 1")
    Integer getTotalAksam();

    @Query("SELECT SUM(Yatsi) from personal_pray_table WHERE DATE IS NULL LIMIT 1")
    Integer getTotalYatsi();


}
