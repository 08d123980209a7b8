/*
 * Implements PersonalPrayDao on top of a RoomDatabase. The constructor builds one insertion
 * adapter, one update adapter and five reusable single-column UPDATE statements, all tied to the
 * same database. Each write method runs its statement inside a transaction that commits only if
 * the statement finishes without throwing. Each read method runs a query, maps cursor columns by
 * name into PersonalPrayEntity objects or an Integer, and closes the cursor and releases the query
 * in a finally block. Every method is synchronous and returns only after the database work is
 * done.
 */
package ixlezo.ismailaga.database.personalpray;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PersonalPrayDao_Impl implements PersonalPrayDao {
  /**
   * The database that every transaction, query and shared statement below goes through.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE; used by both insert and insertAll.
   */
  private final EntityInsertionAdapter<PersonalPrayEntity> __insertionAdapterOfPersonalPrayEntity;

  /**
   * Writes whole entities with an UPDATE keyed on Id; used by update.
   */
  private final EntityDeletionOrUpdateAdapter<PersonalPrayEntity> __updateAdapterOfPersonalPrayEntity;

  /**
   * One reusable prepared statement per count column; each is acquired, bound and released on
   * every call of the matching update method.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSabah;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOgle;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIkindi;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAksam;

  private final SharedSQLiteStatement __preparedStmtOfUpdateYatsi;

  /**
   * Builds every adapter and statement once, so each method call only binds values and executes.
   */
  public PersonalPrayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonalPrayEntity = new EntityInsertionAdapter<PersonalPrayEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is inserted
        // without an explicit Id, while an entity with id 5 is written as Id 5 and, on a conflict,
        // replaces the existing row.
        return "INSERT OR REPLACE INTO `personal_pray_table` (`Id`,`date`,`Sabah`,`Ogle`,`Ikindi`,`Aksam`,`Yatsi`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalPrayEntity value) {
        // Bind positions must follow the column list above: 1 Id, 2 date, 3 to 7 the five counts.
        stmt.bindLong(1, value.getId());
        // A null date is bound as SQL NULL; rows written this way are the ones the DATE IS NULL
        // queries select.
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        stmt.bindLong(3, value.getSabah());
        stmt.bindLong(4, value.getOgle());
        stmt.bindLong(5, value.getIkindi());
        stmt.bindLong(6, value.getAksam());
        stmt.bindLong(7, value.getYatsi());
      }
    };
    this.__updateAdapterOfPersonalPrayEntity = new EntityDeletionOrUpdateAdapter<PersonalPrayEntity>(__db) {
      @Override
      public String createQuery() {
        // Id appears both in SET and in WHERE, so the row keeps its Id; OR ABORT makes a
        // constraint failure abort the statement instead of replacing another row.
        return "UPDATE OR ABORT `personal_pray_table` SET `Id` = ?,`date` = ?,`Sabah` = ?,`Ogle` = ?,`Ikindi` = ?,`Aksam` = ?,`Yatsi` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalPrayEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        stmt.bindLong(3, value.getSabah());
        stmt.bindLong(4, value.getOgle());
        stmt.bindLong(5, value.getIkindi());
        stmt.bindLong(6, value.getAksam());
        stmt.bindLong(7, value.getYatsi());
        // Position 8 is the WHERE Id; if no row has this Id, nothing changes and update returns 0.
        stmt.bindLong(8, value.getId());
      }
    };
    // The query text matches the PersonalPrayDao annotation, with :value replaced by a single
    // positional parameter.
    this.__preparedStmtOfUpdateSabah = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE personal_pray_table SET Sabah = ? WHERE DATE IS NULL";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOgle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE personal_pray_table SET Ogle = ? WHERE DATE IS NULL";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIkindi = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE personal_pray_table SET Ikindi = ? WHERE DATE IS NULL";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAksam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE personal_pray_table SET Aksam = ? WHERE DATE IS NULL";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateYatsi = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE personal_pray_table SET Yatsi = ? WHERE DATE IS NULL";
        return _query;
      }
    };
  }

  /**
   * Returns the row id that insertAndReturnId reports for the inserted row.
   */
  @Override
  public long insert(PersonalPrayEntity personalPrayEntity) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPersonalPrayEntity.insertAndReturnId(personalPrayEntity);
      // Marking success before endTransaction is what commits; if the insert throws, the finally
      // block ends the transaction unmarked and the write is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so either every row is committed or none is; the
   * returned ids follow the list order.
   */
  @Override
  public List<Long> insertAll(List<PersonalPrayEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfPersonalPrayEntity.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows the UPDATE changed, which is 0 when no row has the entity's Id.
   */
  @Override
  public int update(PersonalPrayEntity personalPrayEntity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfPersonalPrayEntity.handle(personalPrayEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds value into the shared UPDATE, runs it in a transaction and returns how many NULL-date
   * rows changed; a null value writes NULL into Sabah.
   */
  @Override
  public int updateSabah(Integer value) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in the finally block, after the
    // transaction ends, so the next call can reuse it even when this one fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSabah.acquire();
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, value);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSabah.release(_stmt);
    }
  }

  /**
   * Same flow as updateSabah, applied to the Ogle column through its own shared statement.
   */
  @Override
  public int updateOgle(Integer value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOgle.acquire();
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, value);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOgle.release(_stmt);
    }
  }

  /**
   * Same flow as updateSabah, applied to the Ikindi column.
   */
  @Override
  public int updateIkindi(Integer value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIkindi.acquire();
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, value);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIkindi.release(_stmt);
    }
  }

  /**
   * Same flow as updateSabah, applied to the Aksam column.
   */
  @Override
  public int updateAksam(Integer value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAksam.acquire();
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, value);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAksam.release(_stmt);
    }
  }

  /**
   * Same flow as updateSabah, applied to the Yatsi column.
   */
  @Override
  public int updateYatsi(Integer value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateYatsi.acquire();
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, value);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateYatsi.release(_stmt);
    }
  }

  /**
   * Reads every row into a new list in cursor order; an empty table yields an empty list rather
   * than null.
   */
  @Override
  public List<PersonalPrayEntity> getPersonalPrayList() {
    final String _sql = "SELECT * from personal_pray_table";
    // The second argument is the number of bind parameters, 0 for this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop, so the mapping does not depend
      // on column order; a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSabah = CursorUtil.getColumnIndexOrThrow(_cursor, "Sabah");
      final int _cursorIndexOfOgle = CursorUtil.getColumnIndexOrThrow(_cursor, "Ogle");
      final int _cursorIndexOfIkindi = CursorUtil.getColumnIndexOrThrow(_cursor, "Ikindi");
      final int _cursorIndexOfAksam = CursorUtil.getColumnIndexOrThrow(_cursor, "Aksam");
      final int _cursorIndexOfYatsi = CursorUtil.getColumnIndexOrThrow(_cursor, "Yatsi");
      // The list is pre-sized to the cursor's row count.
      final List<PersonalPrayEntity> _result = new ArrayList<PersonalPrayEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PersonalPrayEntity _item;
        _item = new PersonalPrayEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setSabah(_cursor.getInt(_cursorIndexOfSabah));
        _item.setOgle(_cursor.getInt(_cursorIndexOfOgle));
        _item.setIkindi(_cursor.getInt(_cursorIndexOfIkindi));
        _item.setAksam(_cursor.getInt(_cursorIndexOfAksam));
        _item.setYatsi(_cursor.getInt(_cursorIndexOfYatsi));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose date equals the argument, or null when none matches. A null
   * argument is bound as NULL, and date = NULL is never true in SQL, so that call always returns
   * null.
   */
  @Override
  public PersonalPrayEntity getPersonalPrayByDate(String date) {
    final String _sql = "SELECT * from personal_pray_table WHERE date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSabah = CursorUtil.getColumnIndexOrThrow(_cursor, "Sabah");
      final int _cursorIndexOfOgle = CursorUtil.getColumnIndexOrThrow(_cursor, "Ogle");
      final int _cursorIndexOfIkindi = CursorUtil.getColumnIndexOrThrow(_cursor, "Ikindi");
      final int _cursorIndexOfAksam = CursorUtil.getColumnIndexOrThrow(_cursor, "Aksam");
      final int _cursorIndexOfYatsi = CursorUtil.getColumnIndexOrThrow(_cursor, "Yatsi");
      final PersonalPrayEntity _result;
      // Only the first matching row is mapped; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new PersonalPrayEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setSabah(_cursor.getInt(_cursorIndexOfSabah));
        _result.setOgle(_cursor.getInt(_cursorIndexOfOgle));
        _result.setIkindi(_cursor.getInt(_cursorIndexOfIkindi));
        _result.setAksam(_cursor.getInt(_cursorIndexOfAksam));
        _result.setYatsi(_cursor.getInt(_cursorIndexOfYatsi));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose DATE is NULL, or null if there is none; when several such rows
   * exist, the others are ignored.
   */
  @Override
  public PersonalPrayEntity getCurrentItem() {
    final String _sql = "SELECT * from personal_pray_table WHERE DATE IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSabah = CursorUtil.getColumnIndexOrThrow(_cursor, "Sabah");
      final int _cursorIndexOfOgle = CursorUtil.getColumnIndexOrThrow(_cursor, "Ogle");
      final int _cursorIndexOfIkindi = CursorUtil.getColumnIndexOrThrow(_cursor, "Ikindi");
      final int _cursorIndexOfAksam = CursorUtil.getColumnIndexOrThrow(_cursor, "Aksam");
      final int _cursorIndexOfYatsi = CursorUtil.getColumnIndexOrThrow(_cursor, "Yatsi");
      final PersonalPrayEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new PersonalPrayEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setSabah(_cursor.getInt(_cursorIndexOfSabah));
        _result.setOgle(_cursor.getInt(_cursorIndexOfOgle));
        _result.setIkindi(_cursor.getInt(_cursorIndexOfIkindi));
        _result.setAksam(_cursor.getInt(_cursorIndexOfAksam));
        _result.setYatsi(_cursor.getInt(_cursorIndexOfYatsi));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the sum of Sabah over all NULL-date rows. For example, two such rows holding 3 and 4
   * give 7. With no such rows the aggregate row still exists but holds NULL, so the result is
   * null.
   */
  @Override
  public Integer getTotalSabah() {
    final String _sql = "SELECT SUM(Sabah) from personal_pray_table WHERE DATE IS NULL LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        // The NULL check keeps a missing sum as null instead of reading it as a number.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getTotalSabah, summing Ogle.
   */
  @Override
  public Integer getTotalOgle() {
    final String _sql = "SELECT SUM(Ogle) from personal_pray_table WHERE DATE IS NULL LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getTotalSabah, summing Ikindi.
   */
  @Override
  public Integer getTotalIkindi() {
    final String _sql = "SELECT SUM(Ikindi) from personal_pray_table WHERE DATE IS NULL LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getTotalSabah, summing Aksam.
   */
  @Override
  public Integer getTotalAksam() {
    final String _sql = "SELECT SUM(Aksam) from personal_pray_table WHERE DATE IS NULL LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getTotalSabah, summing Yatsi.
   */
  @Override
  public Integer getTotalYatsi() {
    final String _sql = "SELECT SUM(Yatsi) from personal_pray_table WHERE DATE IS NULL LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
