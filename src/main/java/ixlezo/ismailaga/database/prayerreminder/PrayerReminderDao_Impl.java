/*
 * Implements the prayer reminder DAO on a RoomDatabase. Two prepared-statement adapters turn a
 * PrayerReminderEntity into bound SQL arguments for insert and update, and the two query methods
 * turn cursor rows back into entities. Each write runs in its own transaction, which commits only
 * if the adapter call returns, so a failing statement leaves the table unchanged. Reads take a
 * pooled RoomSQLiteQuery, look up column indices by name, copy each row into a new entity, and
 * close the cursor and release the statement in a finally block. Booleans are stored as 0 or 1 and
 * read back as true for any non-zero value.
 */
package ixlezo.ismailaga.database.prayerreminder;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrayerReminderDao_Impl implements PrayerReminderDao {
  // Database used for all transactions and queries. Both adapters are built against this same
  // instance.
  private final RoomDatabase db;

  // Prepared INSERT OR REPLACE statement shared by insert and insertAll.
  private final EntityInsertionAdapter<PrayerReminderEntity> __insertionAdapterOfPrayerReminderEntity;

  // Prepared UPDATE keyed by reminderId, used only by update.
  private final EntityDeletionOrUpdateAdapter<PrayerReminderEntity> __updateAdapterOfPrayerReminderEntity;

  public PrayerReminderDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPrayerReminderEntity = new EntityInsertionAdapter<PrayerReminderEntity>(__db) {
      @Override
      public String createQuery() {
        // When the new row conflicts with an existing one, REPLACE deletes that row and inserts
        // the new one, so the call overwrites instead of failing.
        return "INSERT OR REPLACE INTO `prayer_reminder_table` (`reminderId`,`reminderName`,`type`,`isEnabled`,`remindBefore`,`remindOnTime`,`reminderTime`,`sound`,`soundBefore`,`silenceBefore`,`silenceOnTime`,`ezanDuasi`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrayerReminderEntity value) {
        // Parameter order must match the column list in createQuery: index 1 is reminderId, and so
        // on up to index 12, which is ezanDuasi.
        stmt.bindLong(1, value.getReminderId());
        // A null name is bound as SQL NULL. The other columns come from primitive getters and
        // cannot be null.
        if (value.getReminderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReminderName());
        }
        stmt.bindLong(3, value.getType());
        // SQLite has no boolean type, so flags are bound as integers. For example, isEnabled true
        // binds 1 and false binds 0.
        final int _tmp;
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRemindBefore() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isRemindOnTime() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.getReminderTime());
        stmt.bindLong(8, value.getSound());
        stmt.bindLong(9, value.getSoundBefore());
        stmt.bindLong(10, value.getSilenceBefore());
        stmt.bindLong(11, value.getSilenceOnTime());
        final int _tmp_3;
        _tmp_3 = value.isEzanDuasi() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
      }
    };
    this.__updateAdapterOfPrayerReminderEntity = new EntityDeletionOrUpdateAdapter<PrayerReminderEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo this statement. The WHERE key is the
        // 13th parameter.
        return "UPDATE OR ABORT `prayer_reminder_table` SET `reminderId` = ?,`reminderName` = ?,`type` = ?,`isEnabled` = ?,`remindBefore` = ?,`remindOnTime` = ?,`reminderTime` = ?,`sound` = ?,`soundBefore` = ?,`silenceBefore` = ?,`silenceOnTime` = ?,`ezanDuasi` = ? WHERE `reminderId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrayerReminderEntity value) {
        // Binds the same twelve values as the insert adapter. Setting reminderId in SET leaves it
        // unchanged, because it equals the WHERE key bound at index 13.
        stmt.bindLong(1, value.getReminderId());
        if (value.getReminderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReminderName());
        }
        stmt.bindLong(3, value.getType());
        final int _tmp;
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRemindBefore() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isRemindOnTime() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.getReminderTime());
        stmt.bindLong(8, value.getSound());
        stmt.bindLong(9, value.getSoundBefore());
        stmt.bindLong(10, value.getSilenceBefore());
        stmt.bindLong(11, value.getSilenceOnTime());
        final int _tmp_3;
        _tmp_3 = value.isEzanDuasi() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        // The WHERE key comes from the same getter as parameter 1. For example, an entity with
        // reminderId 5 rewrites row 5 only, and if no such row exists nothing is written.
        stmt.bindLong(13, value.getReminderId());
      }
    };
  }

  @Override
  public long insert(final PrayerReminderEntity prayerReminderEntity) {
    // Throws when called from inside a suspending Room transaction, where a blocking DAO call
    // could deadlock.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted row. If this line throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back.
      long _result = __insertionAdapterOfPrayerReminderEntity.insertAndReturnId(prayerReminderEntity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<PrayerReminderEntity> reminderList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a single failure rolls back every row.
      // The ids come back in the same order as the list.
      List<Long> _result = __insertionAdapterOfPrayerReminderEntity.insertAndReturnIdsList(reminderList);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final PrayerReminderEntity prayerReminderEntity) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      // handle returns how many rows the UPDATE changed. A result of 0 means no row had that
      // reminderId.
      _total +=__updateAdapterOfPrayerReminderEntity.handle(prayerReminderEntity);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<PrayerReminderEntity> getPrayerReminders() {
    final String _sql = "SELECT * from prayer_reminder_table";
    // Pooled statement with no bind arguments. It must be released in the finally block so that it
    // returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Indices are looked up by name once, before the loop. A missing column throws instead of
      // letting the loop read the wrong data.
      final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderId");
      final int _cursorIndexOfReminderName = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfRemindBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "remindBefore");
      final int _cursorIndexOfRemindOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindOnTime");
      final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
      final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
      final int _cursorIndexOfSoundBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "soundBefore");
      final int _cursorIndexOfSilenceBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "silenceBefore");
      final int _cursorIndexOfSilenceOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "silenceOnTime");
      final int _cursorIndexOfEzanDuasi = CursorUtil.getColumnIndexOrThrow(_cursor, "ezanDuasi");
      // Sized to the row count. An empty table yields an empty list, never null.
      final List<PrayerReminderEntity> _result = new ArrayList<PrayerReminderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PrayerReminderEntity _item;
        _item = new PrayerReminderEntity();
        final int _tmpReminderId;
        _tmpReminderId = _cursor.getInt(_cursorIndexOfReminderId);
        _item.setReminderId(_tmpReminderId);
        final String _tmpReminderName;
        // The Cursor contract leaves getString on a NULL value implementation-defined, so NULL is
        // tested first and kept as a null name.
        if (_cursor.isNull(_cursorIndexOfReminderName)) {
          _tmpReminderName = null;
        } else {
          _tmpReminderName = _cursor.getString(_cursorIndexOfReminderName);
        }
        _item.setReminderName(_tmpReminderName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        // Any non-zero stored value reads as true. A 2 written by other SQL comes back true and is
        // stored as 1 on the next write through the adapters.
        _tmpIsEnabled = _tmp != 0;
        _item.setEnabled(_tmpIsEnabled);
        final boolean _tmpRemindBefore;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRemindBefore);
        _tmpRemindBefore = _tmp_1 != 0;
        _item.setRemindBefore(_tmpRemindBefore);
        final boolean _tmpRemindOnTime;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRemindOnTime);
        _tmpRemindOnTime = _tmp_2 != 0;
        _item.setRemindOnTime(_tmpRemindOnTime);
        final int _tmpReminderTime;
        _tmpReminderTime = _cursor.getInt(_cursorIndexOfReminderTime);
        _item.setReminderTime(_tmpReminderTime);
        final int _tmpSound;
        _tmpSound = _cursor.getInt(_cursorIndexOfSound);
        _item.setSound(_tmpSound);
        final int _tmpSoundBefore;
        _tmpSoundBefore = _cursor.getInt(_cursorIndexOfSoundBefore);
        _item.setSoundBefore(_tmpSoundBefore);
        final int _tmpSilenceBefore;
        _tmpSilenceBefore = _cursor.getInt(_cursorIndexOfSilenceBefore);
        _item.setSilenceBefore(_tmpSilenceBefore);
        final int _tmpSilenceOnTime;
        _tmpSilenceOnTime = _cursor.getInt(_cursorIndexOfSilenceOnTime);
        _item.setSilenceOnTime(_tmpSilenceOnTime);
        final boolean _tmpEzanDuasi;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEzanDuasi);
        _tmpEzanDuasi = _tmp_3 != 0;
        _item.setEzanDuasi(_tmpEzanDuasi);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception, so neither the cursor nor the pooled statement leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PrayerReminderEntity getReminderByType(int type) {
    final String _sql = "SELECT * from prayer_reminder_table WHERE type=? LIMIT 1";
    // One bind slot, filled at index 1 with the type widened to long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderId");
      final int _cursorIndexOfReminderName = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfRemindBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "remindBefore");
      final int _cursorIndexOfRemindOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindOnTime");
      final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
      final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
      final int _cursorIndexOfSoundBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "soundBefore");
      final int _cursorIndexOfSilenceBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "silenceBefore");
      final int _cursorIndexOfSilenceOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "silenceOnTime");
      final int _cursorIndexOfEzanDuasi = CursorUtil.getColumnIndexOrThrow(_cursor, "ezanDuasi");
      final PrayerReminderEntity _result;
      // Only the first row is read. An empty result returns null, so callers must check for null
      // before using the reminder.
      if(_cursor.moveToFirst()) {
        _result = new PrayerReminderEntity();
        final int _tmpReminderId;
        _tmpReminderId = _cursor.getInt(_cursorIndexOfReminderId);
        _result.setReminderId(_tmpReminderId);
        final String _tmpReminderName;
        if (_cursor.isNull(_cursorIndexOfReminderName)) {
          _tmpReminderName = null;
        } else {
          _tmpReminderName = _cursor.getString(_cursorIndexOfReminderName);
        }
        _result.setReminderName(_tmpReminderName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        _result.setEnabled(_tmpIsEnabled);
        final boolean _tmpRemindBefore;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRemindBefore);
        _tmpRemindBefore = _tmp_1 != 0;
        _result.setRemindBefore(_tmpRemindBefore);
        final boolean _tmpRemindOnTime;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRemindOnTime);
        _tmpRemindOnTime = _tmp_2 != 0;
        _result.setRemindOnTime(_tmpRemindOnTime);
        final int _tmpReminderTime;
        _tmpReminderTime = _cursor.getInt(_cursorIndexOfReminderTime);
        _result.setReminderTime(_tmpReminderTime);
        final int _tmpSound;
        _tmpSound = _cursor.getInt(_cursorIndexOfSound);
        _result.setSound(_tmpSound);
        final int _tmpSoundBefore;
        _tmpSoundBefore = _cursor.getInt(_cursorIndexOfSoundBefore);
        _result.setSoundBefore(_tmpSoundBefore);
        final int _tmpSilenceBefore;
        _tmpSilenceBefore = _cursor.getInt(_cursorIndexOfSilenceBefore);
        _result.setSilenceBefore(_tmpSilenceBefore);
        final int _tmpSilenceOnTime;
        _tmpSilenceOnTime = _cursor.getInt(_cursorIndexOfSilenceOnTime);
        _result.setSilenceOnTime(_tmpSilenceOnTime);
        final boolean _tmpEzanDuasi;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEzanDuasi);
        _tmpEzanDuasi = _tmp_3 != 0;
        _result.setEzanDuasi(_tmpEzanDuasi);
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
