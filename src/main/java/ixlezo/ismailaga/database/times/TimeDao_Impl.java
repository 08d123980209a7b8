/*
 * Carries out each TimeDao call against the Room database held in __db, mapping TimeEntity objects
 * to and from rows of the times table. Writes go through two adapters and a shared delete
 * statement, all built once in the constructor. Each write runs in its own transaction, which is
 * committed only after the statement succeeds. Reads acquire a pooled RoomSQLiteQuery, bind
 * arguments by position and copy each cursor row into a new TimeEntity. They then close the cursor
 * and release the query in finally. Dates cross in both directions as epoch milliseconds through
 * DateConverter.
 */
package ixlezo.ismailaga.database.times;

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
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TimeDao_Impl implements TimeDao {
  /**
   * Database that every statement and query runs against; it also owns the transactions opened by
   * the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and binds one TimeEntity to its 13 placeholders.
   */
  private final EntityInsertionAdapter<TimeEntity> __insertionAdapterOfTimeEntity;

  /**
   * Deletes by primary key only, so every field of the passed entity except Id is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<TimeEntity> __deletionAdapterOfTimeEntity;

  /**
   * Reused DELETE-by-district statement; it must be acquired before binding and released after
   * use, as deleteAllData does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public TimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeEntity = new EntityInsertionAdapter<TimeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an Id of 0 into NULL, so SQLite assigns a fresh rowid. Any other Id
        // is written as given and, because of OR REPLACE, overwrites a row that already holds that
        // Id. For example, Id 0 inserts a new row, while Id 7 replaces row 7 if it exists.
        return "INSERT OR REPLACE INTO `times` (`Id`,`districtId`,`Sabah`,`Gunes`,`Ogle`,`Ikindi`,`Aksam`,`Yatsi`,`HijriLong`,`HijriShort`,`LongDate`,`Date`,`DateT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeEntity value) {
        // Bind indices follow the column list above, from 1 for Id to 13 for DateT; reordering
        // that list means renumbering every bind below.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDistrictId());
        // bindString does not take null, so each nullable String column is bound as NULL
        // explicitly; the same pattern repeats for columns 3 through 12.
        if (value.getSabah() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSabah());
        }
        if (value.getGunes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGunes());
        }
        if (value.getOgle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOgle());
        }
        if (value.getIkindi() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIkindi());
        }
        if (value.getAksam() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAksam());
        }
        if (value.getYatsi() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getYatsi());
        }
        if (value.getHijriLong() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHijriLong());
        }
        if (value.getHijriShort() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHijriShort());
        }
        if (value.getLongDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLongDate());
        }
        if (value.getDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDate());
        }
        // DateT is stored as epoch milliseconds, and a null date stays NULL instead of becoming 0.
        final Long _tmp = DateConverter.fromDate(value.getDateT());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
      }
    };
    this.__deletionAdapterOfTimeEntity = new EntityDeletionOrUpdateAdapter<TimeEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `times` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from times WHERE districtId=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TimeEntity time) {
    // Throws when called from inside a suspending transaction; every method here runs this check
    // before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row, which for a new row is the Id SQLite just assigned.
      long _result = __insertionAdapterOfTimeEntity.insertAndReturnId(time);
      // Reached only when the insert did not throw; without this mark, endTransaction rolls the
      // write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and failure alike, committing or rolling back, so no transaction is left
      // open.
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TimeEntity time) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted: 1 when a row with that Id existed, 0 when none
      // did.
      _total +=__deletionAdapterOfTimeEntity.handle(time);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllData(final int districtId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement, which must be released in finally whether or not the delete
    // succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    int _argIndex = 1;
    // The single placeholder is the district, so all of that district's rows go in one statement.
    _stmt.bindLong(_argIndex, districtId);
    __db.beginTransaction();
    try {
      // Number of rows removed, which is 0 for a district with no rows.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, which frees the statement for the next
      // call.
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public List<TimeEntity> getTimes() {
    // Reads the whole table across all districts, smallest DateT first.
    final String _sql = "SELECT * from times ORDER BY dateT ASC";
    // The 0 is the placeholder count; the pooled query is handed back in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if a column is absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
      final int _cursorIndexOfSabah = CursorUtil.getColumnIndexOrThrow(_cursor, "Sabah");
      final int _cursorIndexOfGunes = CursorUtil.getColumnIndexOrThrow(_cursor, "Gunes");
      final int _cursorIndexOfOgle = CursorUtil.getColumnIndexOrThrow(_cursor, "Ogle");
      final int _cursorIndexOfIkindi = CursorUtil.getColumnIndexOrThrow(_cursor, "Ikindi");
      final int _cursorIndexOfAksam = CursorUtil.getColumnIndexOrThrow(_cursor, "Aksam");
      final int _cursorIndexOfYatsi = CursorUtil.getColumnIndexOrThrow(_cursor, "Yatsi");
      final int _cursorIndexOfHijriLong = CursorUtil.getColumnIndexOrThrow(_cursor, "HijriLong");
      final int _cursorIndexOfHijriShort = CursorUtil.getColumnIndexOrThrow(_cursor, "HijriShort");
      final int _cursorIndexOfLongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LongDate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfDateT = CursorUtil.getColumnIndexOrThrow(_cursor, "DateT");
      // Sized to the row count, so an empty table yields an empty list, never null.
      final List<TimeEntity> _result = new ArrayList<TimeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpDistrictId;
        _tmpDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
        final String _tmpSabah;
        _tmpSabah = _cursor.getString(_cursorIndexOfSabah);
        final String _tmpGunes;
        _tmpGunes = _cursor.getString(_cursorIndexOfGunes);
        final String _tmpOgle;
        _tmpOgle = _cursor.getString(_cursorIndexOfOgle);
        final String _tmpIkindi;
        _tmpIkindi = _cursor.getString(_cursorIndexOfIkindi);
        final String _tmpAksam;
        _tmpAksam = _cursor.getString(_cursorIndexOfAksam);
        final String _tmpYatsi;
        _tmpYatsi = _cursor.getString(_cursorIndexOfYatsi);
        final String _tmpHijriLong;
        _tmpHijriLong = _cursor.getString(_cursorIndexOfHijriLong);
        final String _tmpHijriShort;
        _tmpHijriShort = _cursor.getString(_cursorIndexOfHijriShort);
        final String _tmpLongDate;
        _tmpLongDate = _cursor.getString(_cursorIndexOfLongDate);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final Date _tmpDateT;
        final Long _tmp;
        // Checked first so that a NULL DateT becomes a null Date rather than whatever getLong
        // returns for NULL.
        if (_cursor.isNull(_cursorIndexOfDateT)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateT);
        }
        _tmpDateT = DateConverter.toDate(_tmp);
        // Each row gets its own new entity, filled through setters in the same column order as the
        // reads above.
        _item = new TimeEntity();
        _item.setId(_tmpId);
        _item.setDistrictId(_tmpDistrictId);
        _item.setSabah(_tmpSabah);
        _item.setGunes(_tmpGunes);
        _item.setOgle(_tmpOgle);
        _item.setIkindi(_tmpIkindi);
        _item.setAksam(_tmpAksam);
        _item.setYatsi(_tmpYatsi);
        _item.setHijriLong(_tmpHijriLong);
        _item.setHijriShort(_tmpHijriShort);
        _item.setLongDate(_tmpLongDate);
        _item.setDate(_tmpDate);
        _item.setDateT(_tmpDateT);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed before the query is released, on every path including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TimeEntity> getBeetwen(final int districtId, final Date dateBegin, final Date dateEnd) {
    // SQLite compares identifiers without regard to case, so dateT here matches the DateT column.
    // A row is kept when begin <= DateT <= end. For example, begin 1000 and end 2000 keep rows at
    // 1000, 1500 and 2000, and drop a row at 2001.
    final String _sql = "SELECT * from times WHERE dateT >= ? AND dateT <= ? AND districtId=? ORDER BY dateT ASC";
    // Pooled query with three placeholders, released in finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null bound is bound as NULL, and no comparison with NULL is true, so the result list is
    // then empty.
    final Long _tmp = DateConverter.fromDate(dateBegin);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = DateConverter.fromDate(dateEnd);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Placeholder order is begin, end, district, matching the WHERE clause; editing the query text
    // means changing these indices too.
    _argIndex = 3;
    _statement.bindLong(_argIndex, districtId);
    __db.assertNotSuspendingTransaction();
    // From here on, the method copies rows into entities exactly as getTimes does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
      final int _cursorIndexOfSabah = CursorUtil.getColumnIndexOrThrow(_cursor, "Sabah");
      final int _cursorIndexOfGunes = CursorUtil.getColumnIndexOrThrow(_cursor, "Gunes");
      final int _cursorIndexOfOgle = CursorUtil.getColumnIndexOrThrow(_cursor, "Ogle");
      final int _cursorIndexOfIkindi = CursorUtil.getColumnIndexOrThrow(_cursor, "Ikindi");
      final int _cursorIndexOfAksam = CursorUtil.getColumnIndexOrThrow(_cursor, "Aksam");
      final int _cursorIndexOfYatsi = CursorUtil.getColumnIndexOrThrow(_cursor, "Yatsi");
      final int _cursorIndexOfHijriLong = CursorUtil.getColumnIndexOrThrow(_cursor, "HijriLong");
      final int _cursorIndexOfHijriShort = CursorUtil.getColumnIndexOrThrow(_cursor, "HijriShort");
      final int _cursorIndexOfLongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LongDate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfDateT = CursorUtil.getColumnIndexOrThrow(_cursor, "DateT");
      // An empty list, not null, when no row of that district falls in the range.
      final List<TimeEntity> _result = new ArrayList<TimeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpDistrictId;
        _tmpDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
        final String _tmpSabah;
        _tmpSabah = _cursor.getString(_cursorIndexOfSabah);
        final String _tmpGunes;
        _tmpGunes = _cursor.getString(_cursorIndexOfGunes);
        final String _tmpOgle;
        _tmpOgle = _cursor.getString(_cursorIndexOfOgle);
        final String _tmpIkindi;
        _tmpIkindi = _cursor.getString(_cursorIndexOfIkindi);
        final String _tmpAksam;
        _tmpAksam = _cursor.getString(_cursorIndexOfAksam);
        final String _tmpYatsi;
        _tmpYatsi = _cursor.getString(_cursorIndexOfYatsi);
        final String _tmpHijriLong;
        _tmpHijriLong = _cursor.getString(_cursorIndexOfHijriLong);
        final String _tmpHijriShort;
        _tmpHijriShort = _cursor.getString(_cursorIndexOfHijriShort);
        final String _tmpLongDate;
        _tmpLongDate = _cursor.getString(_cursorIndexOfLongDate);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final Date _tmpDateT;
        final Long _tmp_2;
        // Same NULL check as in getTimes, so a missing DateT yields a null Date.
        if (_cursor.isNull(_cursorIndexOfDateT)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDateT);
        }
        _tmpDateT = DateConverter.toDate(_tmp_2);
        _item = new TimeEntity();
        _item.setId(_tmpId);
        _item.setDistrictId(_tmpDistrictId);
        _item.setSabah(_tmpSabah);
        _item.setGunes(_tmpGunes);
        _item.setOgle(_tmpOgle);
        _item.setIkindi(_tmpIkindi);
        _item.setAksam(_tmpAksam);
        _item.setYatsi(_tmpYatsi);
        _item.setHijriLong(_tmpHijriLong);
        _item.setHijriShort(_tmpHijriShort);
        _item.setLongDate(_tmpLongDate);
        _item.setDate(_tmpDate);
        _item.setDateT(_tmpDateT);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TimeEntity getTimeForDate(final int districtId, final String date) {
    // Matches the Date string exactly, since column names are case-insensitive in SQLite, and
    // stops after one row; any other row with the same date and district is never read.
    final String _sql = "SELECT * from times WHERE date=? AND districtId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null date binds NULL, and date=NULL is never true, so the method then returns null.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    // Second placeholder is the district, in the order the WHERE clause lists them.
    _statement.bindLong(_argIndex, districtId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
      final int _cursorIndexOfSabah = CursorUtil.getColumnIndexOrThrow(_cursor, "Sabah");
      final int _cursorIndexOfGunes = CursorUtil.getColumnIndexOrThrow(_cursor, "Gunes");
      final int _cursorIndexOfOgle = CursorUtil.getColumnIndexOrThrow(_cursor, "Ogle");
      final int _cursorIndexOfIkindi = CursorUtil.getColumnIndexOrThrow(_cursor, "Ikindi");
      final int _cursorIndexOfAksam = CursorUtil.getColumnIndexOrThrow(_cursor, "Aksam");
      final int _cursorIndexOfYatsi = CursorUtil.getColumnIndexOrThrow(_cursor, "Yatsi");
      final int _cursorIndexOfHijriLong = CursorUtil.getColumnIndexOrThrow(_cursor, "HijriLong");
      final int _cursorIndexOfHijriShort = CursorUtil.getColumnIndexOrThrow(_cursor, "HijriShort");
      final int _cursorIndexOfLongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LongDate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfDateT = CursorUtil.getColumnIndexOrThrow(_cursor, "DateT");
      final TimeEntity _result;
      // moveToFirst is false when nothing matched, which gives a null result rather than an
      // exception.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpDistrictId;
        _tmpDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
        final String _tmpSabah;
        _tmpSabah = _cursor.getString(_cursorIndexOfSabah);
        final String _tmpGunes;
        _tmpGunes = _cursor.getString(_cursorIndexOfGunes);
        final String _tmpOgle;
        _tmpOgle = _cursor.getString(_cursorIndexOfOgle);
        final String _tmpIkindi;
        _tmpIkindi = _cursor.getString(_cursorIndexOfIkindi);
        final String _tmpAksam;
        _tmpAksam = _cursor.getString(_cursorIndexOfAksam);
        final String _tmpYatsi;
        _tmpYatsi = _cursor.getString(_cursorIndexOfYatsi);
        final String _tmpHijriLong;
        _tmpHijriLong = _cursor.getString(_cursorIndexOfHijriLong);
        final String _tmpHijriShort;
        _tmpHijriShort = _cursor.getString(_cursorIndexOfHijriShort);
        final String _tmpLongDate;
        _tmpLongDate = _cursor.getString(_cursorIndexOfLongDate);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final Date _tmpDateT;
        final Long _tmp;
        // Same NULL check as in the list reads, so a missing DateT gives a null Date.
        if (_cursor.isNull(_cursorIndexOfDateT)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateT);
        }
        _tmpDateT = DateConverter.toDate(_tmp);
        _result = new TimeEntity();
        _result.setId(_tmpId);
        _result.setDistrictId(_tmpDistrictId);
        _result.setSabah(_tmpSabah);
        _result.setGunes(_tmpGunes);
        _result.setOgle(_tmpOgle);
        _result.setIkindi(_tmpIkindi);
        _result.setAksam(_tmpAksam);
        _result.setYatsi(_tmpYatsi);
        _result.setHijriLong(_tmpHijriLong);
        _result.setHijriShort(_tmpHijriShort);
        _result.setLongDate(_tmpLongDate);
        _result.setDate(_tmpDate);
        _result.setDateT(_tmpDateT);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released on every path, including a missing column that throws above.
      _cursor.close();
      _statement.release();
    }
  }
}
