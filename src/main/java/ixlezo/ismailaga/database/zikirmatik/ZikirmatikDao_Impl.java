/*
 * Runs the ZikirmatikDao operations against the shared Room database. Writes go through three
 * statement adapters built once in the constructor, each binding a ZikirEntitiy's fields to
 * positional SQL parameters, and each write runs in its own transaction. Reads acquire a pooled
 * RoomSQLiteQuery, run it through DBUtil.query, copy columns into new ZikirEntitiy objects by
 * column name, and close the cursor and release the query in a finally block even when mapping
 * throws. All calls are blocking and run on the caller's thread.
 */
package ixlezo.ismailaga.database.zikirmatik;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ZikirmatikDao_Impl implements ZikirmatikDao {
  /**
   * The database every adapter and query here runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ZikirEntitiy> __insertionAdapterOfZikirEntitiy;

  private final EntityDeletionOrUpdateAdapter<ZikirEntitiy> __deletionAdapterOfZikirEntitiy;

  private final EntityDeletionOrUpdateAdapter<ZikirEntitiy> __updateAdapterOfZikirEntitiy;

  public ZikirmatikDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZikirEntitiy = new EntityInsertionAdapter<ZikirEntitiy>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id; any other id is
        // kept, and OR REPLACE overwrites an existing row with it. Example: id 0 inserts a new
        // row, while id 7 replaces row 7 or creates it if absent.
        return "INSERT OR REPLACE INTO `zikir_table` (`zikirId`,`zikirName`,`zikirGoal`,`currentZikir`,`isCompleted`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZikirEntitiy value) {
        // Parameters bind by 1-based position, in the column order of the statement above.
        stmt.bindLong(1, value.getZikirId());
        // A null name is bound as SQL NULL rather than passed to bindString.
        if (value.getZikirName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getZikirName());
        }
        stmt.bindLong(3, value.getZikirGoal());
        stmt.bindLong(4, value.getCurrentZikir());
        final int _tmp;
        // Booleans are stored as integers: true is 1, false is 0.
        _tmp = value.isCompleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfZikirEntitiy = new EntityDeletionOrUpdateAdapter<ZikirEntitiy>(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key only; the other fields of the passed object play no part.
        return "DELETE FROM `zikir_table` WHERE `zikirId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZikirEntitiy value) {
        stmt.bindLong(1, value.getZikirId());
      }
    };
    this.__updateAdapterOfZikirEntitiy = new EntityDeletionOrUpdateAdapter<ZikirEntitiy>(__db) {
      @Override
      public String createQuery() {
        // zikirId appears twice, in SET and in WHERE: the row is matched by its id and the id is
        // rewritten to that same value.
        return "UPDATE OR ABORT `zikir_table` SET `zikirId` = ?,`zikirName` = ?,`zikirGoal` = ?,`currentZikir` = ?,`isCompleted` = ? WHERE `zikirId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZikirEntitiy value) {
        stmt.bindLong(1, value.getZikirId());
        if (value.getZikirName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getZikirName());
        }
        stmt.bindLong(3, value.getZikirGoal());
        stmt.bindLong(4, value.getCurrentZikir());
        final int _tmp;
        _tmp = value.isCompleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The sixth parameter is the WHERE key and repeats parameter 1.
        stmt.bindLong(6, value.getZikirId());
      }
    };
  }

  @Override
  public long insert(final ZikirEntitiy zikir) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back;
    // inside a caller's transaction the commit waits for the outer one.
    __db.beginTransaction();
    try {
      // Returns SQLite's row id for the inserted or replaced row.
      final long _result = __insertionAdapterOfZikirEntitiy.insertAndReturnId(zikir);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final ZikirEntitiy zikir) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the rows deleted: 1 for a matching id, 0 when no row has it.
      _total +=__deletionAdapterOfZikirEntitiy.handle(zikir);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ZikirEntitiy zikir) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Counts rows updated; 0 means no row had this zikirId, and no row is inserted in that case.
      _total +=__updateAdapterOfZikirEntitiy.handle(zikir);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ZikirEntitiy> getSavedZikirList() {
    final String _sql = "SELECT * from zikir_table";
    // The pooled query takes no arguments here; releasing it in finally hands it back for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws rather
      // than reading the wrong one.
      final int _cursorIndexOfZikirId = CursorUtil.getColumnIndexOrThrow(_cursor, "zikirId");
      final int _cursorIndexOfZikirName = CursorUtil.getColumnIndexOrThrow(_cursor, "zikirName");
      final int _cursorIndexOfZikirGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "zikirGoal");
      final int _cursorIndexOfCurrentZikir = CursorUtil.getColumnIndexOrThrow(_cursor, "currentZikir");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      // Presized to the row count; an empty table yields an empty list, not null.
      final List<ZikirEntitiy> _result = new ArrayList<ZikirEntitiy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ZikirEntitiy _item;
        _item = new ZikirEntitiy();
        final int _tmpZikirId;
        _tmpZikirId = _cursor.getInt(_cursorIndexOfZikirId);
        _item.setZikirId(_tmpZikirId);
        final String _tmpZikirName;
        // A NULL name reads back as a null string.
        _tmpZikirName = _cursor.getString(_cursorIndexOfZikirName);
        _item.setZikirName(_tmpZikirName);
        final int _tmpZikirGoal;
        _tmpZikirGoal = _cursor.getInt(_cursorIndexOfZikirGoal);
        _item.setZikirGoal(_tmpZikirGoal);
        final int _tmpCurrentZikir;
        _tmpCurrentZikir = _cursor.getInt(_cursorIndexOfCurrentZikir);
        _item.setCurrentZikir(_tmpCurrentZikir);
        final boolean _tmpIsCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
        // Any nonzero stored value reads back as true.
        _tmpIsCompleted = _tmp != 0;
        _item.setCompleted(_tmpIsCompleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ZikirEntitiy getSavedZikir(final int id) {
    final String _sql = "SELECT * from zikir_table WHERE zikirId=?";
    // One bound argument, the requested id, at position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZikirId = CursorUtil.getColumnIndexOrThrow(_cursor, "zikirId");
      final int _cursorIndexOfZikirName = CursorUtil.getColumnIndexOrThrow(_cursor, "zikirName");
      final int _cursorIndexOfZikirGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "zikirGoal");
      final int _cursorIndexOfCurrentZikir = CursorUtil.getColumnIndexOrThrow(_cursor, "currentZikir");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final ZikirEntitiy _result;
      // Only the first row is read; zikirId is the primary key, so there is at most one. With no
      // match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new ZikirEntitiy();
        final int _tmpZikirId;
        _tmpZikirId = _cursor.getInt(_cursorIndexOfZikirId);
        _result.setZikirId(_tmpZikirId);
        final String _tmpZikirName;
        _tmpZikirName = _cursor.getString(_cursorIndexOfZikirName);
        _result.setZikirName(_tmpZikirName);
        final int _tmpZikirGoal;
        _tmpZikirGoal = _cursor.getInt(_cursorIndexOfZikirGoal);
        _result.setZikirGoal(_tmpZikirGoal);
        final int _tmpCurrentZikir;
        _tmpCurrentZikir = _cursor.getInt(_cursorIndexOfCurrentZikir);
        _result.setCurrentZikir(_tmpCurrentZikir);
        final boolean _tmpIsCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
        _tmpIsCompleted = _tmp != 0;
        _result.setCompleted(_tmpIsCompleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ZikirEntitiy getIncompleteZikir() {
    final String _sql = "SELECT * from zikir_table WHERE isCompleted=0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZikirId = CursorUtil.getColumnIndexOrThrow(_cursor, "zikirId");
      final int _cursorIndexOfZikirName = CursorUtil.getColumnIndexOrThrow(_cursor, "zikirName");
      final int _cursorIndexOfZikirGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "zikirGoal");
      final int _cursorIndexOfCurrentZikir = CursorUtil.getColumnIndexOrThrow(_cursor, "currentZikir");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final ZikirEntitiy _result;
      // LIMIT 1 gives at most one row; the result is null when no incomplete row exists.
      if(_cursor.moveToFirst()) {
        _result = new ZikirEntitiy();
        final int _tmpZikirId;
        _tmpZikirId = _cursor.getInt(_cursorIndexOfZikirId);
        _result.setZikirId(_tmpZikirId);
        final String _tmpZikirName;
        _tmpZikirName = _cursor.getString(_cursorIndexOfZikirName);
        _result.setZikirName(_tmpZikirName);
        final int _tmpZikirGoal;
        _tmpZikirGoal = _cursor.getInt(_cursorIndexOfZikirGoal);
        _result.setZikirGoal(_tmpZikirGoal);
        final int _tmpCurrentZikir;
        _tmpCurrentZikir = _cursor.getInt(_cursorIndexOfCurrentZikir);
        _result.setCurrentZikir(_tmpCurrentZikir);
        final boolean _tmpIsCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
        _tmpIsCompleted = _tmp != 0;
        _result.setCompleted(_tmpIsCompleted);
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
