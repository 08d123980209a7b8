/*
 * Declares the inserts, updates, deletes and reads on `zikir_table`, each of which
 * ZikirmatikDao_Impl carries out.
 */
package ixlezo.ismailaga.database.zikirmatik;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Bu sınıf veritabanı işlemlerindeki quarey'ler için hazırlanmıştır
 */
@Dao
public interface ZikirmatikDao {

    /**
     * REPLACE: inserting with an existing zikirId overwrites that row instead of failing; returns
     * the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ZikirEntitiy zikir);

    @Delete
    int delete(ZikirEntitiy zikir);

    /**
     * ABORT: a constraint failure undoes this statement; returns the number of rows changed, 0
     * when the id is not found.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(ZikirEntitiy zikir);

    @Query("SELECT * from zikir_table")
    List<ZikirEntitiy> getSavedZikirList();

    @Query("SELECT * from zikir_table WHERE zikirId=:id")
    ZikirEntitiy getSavedZikir(int id);

    /**
     * Returns null when every row is completed; with no ORDER BY, which of several incomplete rows
     * comes back is up to SQLite.
     */
    @Query("SELECT * from zikir_table WHERE isCompleted=0 LIMIT 1")
    ZikirEntitiy getIncompleteZikir();

}
