/*
 * Implements the SuraDao queries against a Room database. Two write methods change the IsMarked
 * flag of rows in ayetT, and the read methods run SELECTs on sureDetailT or ayetT and copy each
 * row's columns into a SuraEntity or AyetEntity through its setters. Every method first asserts it
 * is not inside a suspending transaction, then acquires a statement, executes it, and releases it
 * in a finally block so the statement is returned even when execution or mapping throws. The two
 * UPDATE statements are built once in the constructor and shared across calls, while each SELECT
 * acquires its own query object per call. Single-row lookups return null when nothing matches, and
 * list lookups return an empty list.
 */
package ixlezo.ismailaga.database.kuran;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SuraDao_Impl implements SuraDao {
  // Database that every statement and query in this class runs against, supplied by whoever
  // constructs the DAO.
  private final RoomDatabase __db;

  // Shared UPDATE that sets IsMarked to 1 on one ayetT row; every acquire() must be matched by a
  // release() so the compiled statement can be reused by the next call.
  private final SharedSQLiteStatement __preparedStmtOfSetMarkedAyet;

  // Shared UPDATE with no WHERE clause, so it resets IsMarked on every ayetT row at once.
  private final SharedSQLiteStatement __preparedStmtOfClearMarkedAyet;

  // Only wraps the SQL text in statement holders; nothing is executed against the database here.
  public SuraDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfSetMarkedAyet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound to the ayet Id in setMarkedAyet.
        final String _query = "UPDATE ayetT SET IsMarked = 1 WHERE Id=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearMarkedAyet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ayetT SET IsMarked = 0";
        return _query;
      }
    };
  }

  // Marks the ayetT row whose Id equals ayetId and returns the number of rows the UPDATE changed:
  // 1 when that Id exists, 0 when it does not. It leaves other marks in place, so calling
  // clearMarkedAyet first is what leaves only this row marked.
  @Override
  public int setMarkedAyet(final int ayetId) {
    // Fails fast when called from inside a suspending transaction, where this blocking database
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMarkedAyet.acquire();
    // SQLite binding positions start at 1, not 0.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ayetId);
    // The update runs in its own transaction; if executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // Returns the count of rows affected by the UPDATE.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Both steps sit in finally so the transaction is closed and the statement returned on
      // success and failure alike; a statement left acquired would not be handed out again.
      __db.endTransaction();
      __preparedStmtOfSetMarkedAyet.release(_stmt);
    }
  }

  // Resets IsMarked to 0 across ayetT and returns how many rows the UPDATE touched, which counts
  // every row of the table rather than only those that were marked: a 10-row table gives 10 even
  // if just one row had IsMarked = 1.
  @Override
  public int clearMarkedAyet() {
    __db.assertNotSuspendingTransaction();
    // No placeholders, so the statement runs exactly as acquired.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMarkedAyet.acquire();
    // Same transaction pattern as setMarkedAyet: a failure before setTransactionSuccessful rolls
    // the reset back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearMarkedAyet.release(_stmt);
    }
  }

  // Returns every sureDetailT row as a SuraEntity; with no ORDER BY the order is whatever SQLite
  // yields, and an empty table gives an empty list.
  @Override
  public List<SuraEntity> getAllSuras() {
    final String _sql = "SELECT * from sureDetailT";
    // acquire takes the SQL and its placeholder count, here 0; the pooled query object must be
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong column.
      final int _cursorIndexOfSureId = CursorUtil.getColumnIndexOrThrow(_cursor, "SureId");
      final int _cursorIndexOfAdi = CursorUtil.getColumnIndexOrThrow(_cursor, "Adi");
      final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "Search");
      // getCount presizes the list to the number of matched rows.
      final List<SuraEntity> _result = new ArrayList<SuraEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // body never runs for an empty result.
      while(_cursor.moveToNext()) {
        final SuraEntity _item;
        _item = new SuraEntity();
        final int _tmpSureId;
        _tmpSureId = _cursor.getInt(_cursorIndexOfSureId);
        _item.setSureId(_tmpSureId);
        final String _tmpAdi;
        _tmpAdi = _cursor.getString(_cursorIndexOfAdi);
        _item.setAdi(_tmpAdi);
        final String _tmpSearch;
        _tmpSearch = _cursor.getString(_cursorIndexOfSearch);
        _item.setSearch(_tmpSearch);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor close and query release run even if mapping throws, so neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one sura by SureId, the table's primary key, so at most one row can match; returns
  // null when no row has that id.
  @Override
  public SuraEntity getSura(final int sureId) {
    final String _sql = "SELECT * from sureDetailT WHERE SureId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // sureId is bound as a long into the single placeholder.
    _statement.bindLong(_argIndex, sureId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSureId = CursorUtil.getColumnIndexOrThrow(_cursor, "SureId");
      final int _cursorIndexOfAdi = CursorUtil.getColumnIndexOrThrow(_cursor, "Adi");
      final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "Search");
      final SuraEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new SuraEntity();
        final int _tmpSureId;
        _tmpSureId = _cursor.getInt(_cursorIndexOfSureId);
        _result.setSureId(_tmpSureId);
        final String _tmpAdi;
        _tmpAdi = _cursor.getString(_cursorIndexOfAdi);
        _result.setAdi(_tmpAdi);
        final String _tmpSearch;
        _tmpSearch = _cursor.getString(_cursorIndexOfSearch);
        _result.setSearch(_tmpSearch);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds suras whose Search column contains q1 anywhere in it: the SQL builds the pattern as '%'
  // || q1 || '%', so q1 = "abc" matches a Search value of "xabcy". Because q1 is bound as a value,
  // any % or _ inside it still acts as a LIKE wildcard. SQLite's LIKE ignores case only for ASCII
  // letters, so "ABC" also matches "xabcy".
  @Override
  public List<SuraEntity> getByQuery(final String q1) {
    final String _sql = "SELECT * from sureDetailT WHERE Search LIKE '%' || ?  || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null q1 binds NULL, which makes the concatenated pattern NULL; LIKE NULL is never true, so
    // the result is an empty list.
    if(q1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, q1);
    }
    // The assertion runs after binding but before the query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSureId = CursorUtil.getColumnIndexOrThrow(_cursor, "SureId");
      final int _cursorIndexOfAdi = CursorUtil.getColumnIndexOrThrow(_cursor, "Adi");
      final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "Search");
      // Same row-to-entity mapping as getAllSuras, applied only to the filtered rows.
      final List<SuraEntity> _result = new ArrayList<SuraEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SuraEntity _item;
        _item = new SuraEntity();
        final int _tmpSureId;
        _tmpSureId = _cursor.getInt(_cursorIndexOfSureId);
        _item.setSureId(_tmpSureId);
        final String _tmpAdi;
        _tmpAdi = _cursor.getString(_cursorIndexOfAdi);
        _item.setAdi(_tmpAdi);
        final String _tmpSearch;
        _tmpSearch = _cursor.getString(_cursorIndexOfSearch);
        _item.setSearch(_tmpSearch);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every ayetT row whose SureId equals sureId, mapped column by column into AyetEntity;
  // with no ORDER BY the row order is whatever SQLite returns, and an unknown sureId gives an
  // empty list.
  @Override
  public List<AyetEntity> getAyetBySureId(final int sureId) {
    final String _sql = "SELECT * from ayetT WHERE SureId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sureId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All nine columns must be present in the result, or getColumnIndexOrThrow throws before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfSureId = CursorUtil.getColumnIndexOrThrow(_cursor, "SureId");
      final int _cursorIndexOfIcerik = CursorUtil.getColumnIndexOrThrow(_cursor, "Icerik");
      final int _cursorIndexOfArNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ArNo");
      final int _cursorIndexOfIsSecdeAyet = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSecdeAyet");
      final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMarked");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "PageNo");
      final int _cursorIndexOfCuzNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CuzNo");
      final int _cursorIndexOfIsSurahBeginning = CursorUtil.getColumnIndexOrThrow(_cursor, "isSurahBeginning");
      final List<AyetEntity> _result = new ArrayList<AyetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AyetEntity _item;
        _item = new AyetEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSureId;
        _tmpSureId = _cursor.getInt(_cursorIndexOfSureId);
        _item.setSureId(_tmpSureId);
        final String _tmpIcerik;
        _tmpIcerik = _cursor.getString(_cursorIndexOfIcerik);
        _item.setIcerik(_tmpIcerik);
        final String _tmpArNo;
        // ArNo is read as text, unlike the numeric columns around it.
        _tmpArNo = _cursor.getString(_cursorIndexOfArNo);
        _item.setArNo(_tmpArNo);
        final int _tmpIsSecdeAyet;
        _tmpIsSecdeAyet = _cursor.getInt(_cursorIndexOfIsSecdeAyet);
        _item.setIsSecdeAyet(_tmpIsSecdeAyet);
        final int _tmpIsMarked;
        // IsMarked is copied as a plain int: 1 after setMarkedAyet on this row, 0 after
        // clearMarkedAyet.
        _tmpIsMarked = _cursor.getInt(_cursorIndexOfIsMarked);
        _item.setIsMarked(_tmpIsMarked);
        final int _tmpPageNo;
        _tmpPageNo = _cursor.getInt(_cursorIndexOfPageNo);
        _item.setPageNo(_tmpPageNo);
        final int _tmpCuzNo;
        _tmpCuzNo = _cursor.getInt(_cursorIndexOfCuzNo);
        _item.setCuzNo(_tmpCuzNo);
        final int _tmpIsSurahBeginning;
        _tmpIsSurahBeginning = _cursor.getInt(_cursorIndexOfIsSurahBeginning);
        _item.setIsSurahBeginning(_tmpIsSurahBeginning);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the ayetT row with IsMarked = 1, or null when none is marked. If several rows are
  // marked, only the first one the cursor yields is returned, which is why clearing before marking
  // matters for a single mark.
  @Override
  public AyetEntity getMarkedAyet() {
    final String _sql = "SELECT * from ayetT WHERE IsMarked=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfSureId = CursorUtil.getColumnIndexOrThrow(_cursor, "SureId");
      final int _cursorIndexOfIcerik = CursorUtil.getColumnIndexOrThrow(_cursor, "Icerik");
      final int _cursorIndexOfArNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ArNo");
      final int _cursorIndexOfIsSecdeAyet = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSecdeAyet");
      final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMarked");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "PageNo");
      final int _cursorIndexOfCuzNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CuzNo");
      final int _cursorIndexOfIsSurahBeginning = CursorUtil.getColumnIndexOrThrow(_cursor, "isSurahBeginning");
      final AyetEntity _result;
      // Only the first matching row is mapped; any further marked rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new AyetEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpSureId;
        _tmpSureId = _cursor.getInt(_cursorIndexOfSureId);
        _result.setSureId(_tmpSureId);
        final String _tmpIcerik;
        _tmpIcerik = _cursor.getString(_cursorIndexOfIcerik);
        _result.setIcerik(_tmpIcerik);
        final String _tmpArNo;
        _tmpArNo = _cursor.getString(_cursorIndexOfArNo);
        _result.setArNo(_tmpArNo);
        final int _tmpIsSecdeAyet;
        _tmpIsSecdeAyet = _cursor.getInt(_cursorIndexOfIsSecdeAyet);
        _result.setIsSecdeAyet(_tmpIsSecdeAyet);
        final int _tmpIsMarked;
        _tmpIsMarked = _cursor.getInt(_cursorIndexOfIsMarked);
        _result.setIsMarked(_tmpIsMarked);
        final int _tmpPageNo;
        _tmpPageNo = _cursor.getInt(_cursorIndexOfPageNo);
        _result.setPageNo(_tmpPageNo);
        final int _tmpCuzNo;
        _tmpCuzNo = _cursor.getInt(_cursorIndexOfCuzNo);
        _result.setCuzNo(_tmpCuzNo);
        final int _tmpIsSurahBeginning;
        _tmpIsSurahBeginning = _cursor.getInt(_cursorIndexOfIsSurahBeginning);
        _result.setIsSurahBeginning(_tmpIsSurahBeginning);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every ayet whose PageNo equals pageNo, using the same nine-column mapping; a page
  // number with no rows gives an empty list.
  @Override
  public List<AyetEntity> getAyetByPage(final int pageNo) {
    final String _sql = "SELECT * from ayetT WHERE PageNo=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageNo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfSureId = CursorUtil.getColumnIndexOrThrow(_cursor, "SureId");
      final int _cursorIndexOfIcerik = CursorUtil.getColumnIndexOrThrow(_cursor, "Icerik");
      final int _cursorIndexOfArNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ArNo");
      final int _cursorIndexOfIsSecdeAyet = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSecdeAyet");
      final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMarked");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "PageNo");
      final int _cursorIndexOfCuzNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CuzNo");
      final int _cursorIndexOfIsSurahBeginning = CursorUtil.getColumnIndexOrThrow(_cursor, "isSurahBeginning");
      // The list is presized from the matched row count before rows are copied.
      final List<AyetEntity> _result = new ArrayList<AyetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AyetEntity _item;
        _item = new AyetEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSureId;
        _tmpSureId = _cursor.getInt(_cursorIndexOfSureId);
        _item.setSureId(_tmpSureId);
        final String _tmpIcerik;
        _tmpIcerik = _cursor.getString(_cursorIndexOfIcerik);
        _item.setIcerik(_tmpIcerik);
        final String _tmpArNo;
        _tmpArNo = _cursor.getString(_cursorIndexOfArNo);
        _item.setArNo(_tmpArNo);
        final int _tmpIsSecdeAyet;
        _tmpIsSecdeAyet = _cursor.getInt(_cursorIndexOfIsSecdeAyet);
        _item.setIsSecdeAyet(_tmpIsSecdeAyet);
        final int _tmpIsMarked;
        _tmpIsMarked = _cursor.getInt(_cursorIndexOfIsMarked);
        _item.setIsMarked(_tmpIsMarked);
        final int _tmpPageNo;
        _tmpPageNo = _cursor.getInt(_cursorIndexOfPageNo);
        _item.setPageNo(_tmpPageNo);
        final int _tmpCuzNo;
        _tmpCuzNo = _cursor.getInt(_cursorIndexOfCuzNo);
        _item.setCuzNo(_tmpCuzNo);
        final int _tmpIsSurahBeginning;
        _tmpIsSurahBeginning = _cursor.getInt(_cursorIndexOfIsSurahBeginning);
        _item.setIsSurahBeginning(_tmpIsSurahBeginning);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query shape as getAyetByPage but filtered on CuzNo; since each row holds a single CuzNo
  // value, a row appears in the result for only one cuzNo.
  @Override
  public List<AyetEntity> getAyetByCuz(final int cuzNo) {
    final String _sql = "SELECT * from ayetT WHERE CuzNo=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cuzNo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfSureId = CursorUtil.getColumnIndexOrThrow(_cursor, "SureId");
      final int _cursorIndexOfIcerik = CursorUtil.getColumnIndexOrThrow(_cursor, "Icerik");
      final int _cursorIndexOfArNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ArNo");
      final int _cursorIndexOfIsSecdeAyet = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSecdeAyet");
      final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMarked");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "PageNo");
      final int _cursorIndexOfCuzNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CuzNo");
      final int _cursorIndexOfIsSurahBeginning = CursorUtil.getColumnIndexOrThrow(_cursor, "isSurahBeginning");
      final List<AyetEntity> _result = new ArrayList<AyetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AyetEntity _item;
        _item = new AyetEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSureId;
        _tmpSureId = _cursor.getInt(_cursorIndexOfSureId);
        _item.setSureId(_tmpSureId);
        final String _tmpIcerik;
        _tmpIcerik = _cursor.getString(_cursorIndexOfIcerik);
        _item.setIcerik(_tmpIcerik);
        final String _tmpArNo;
        _tmpArNo = _cursor.getString(_cursorIndexOfArNo);
        _item.setArNo(_tmpArNo);
        final int _tmpIsSecdeAyet;
        _tmpIsSecdeAyet = _cursor.getInt(_cursorIndexOfIsSecdeAyet);
        _item.setIsSecdeAyet(_tmpIsSecdeAyet);
        final int _tmpIsMarked;
        _tmpIsMarked = _cursor.getInt(_cursorIndexOfIsMarked);
        _item.setIsMarked(_tmpIsMarked);
        final int _tmpPageNo;
        _tmpPageNo = _cursor.getInt(_cursorIndexOfPageNo);
        _item.setPageNo(_tmpPageNo);
        final int _tmpCuzNo;
        _tmpCuzNo = _cursor.getInt(_cursorIndexOfCuzNo);
        _item.setCuzNo(_tmpCuzNo);
        final int _tmpIsSurahBeginning;
        _tmpIsSurahBeginning = _cursor.getInt(_cursorIndexOfIsSurahBeginning);
        _item.setIsSurahBeginning(_tmpIsSurahBeginning);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup in finally matches every other read method: close the cursor, then release the
      // query object.
      _cursor.close();
      _statement.release();
    }
  }
}
