/*
 * Builds and checks the SQLite database behind TimeDatabase, which holds a single table, `times`.
 * createOpenHelper hands a RoomOpenHelper delegate to the configured helper factory; the delegate
 * creates the table on first open, drops it on destructive migration, and compares the live table
 * with the expected 13-column layout. The invalidation tracker watches only `times`,
 * clearAllTables empties it, and getTimeDao hands out one lazily built TimeDao_Impl bound to this
 * database. The identity hash written into room_master_table is the same string passed to
 * RoomOpenHelper, so the two must change together whenever the schema does.
 */
package ixlezo.ismailaga.database.times;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeDatabase_Impl extends TimeDatabase {
  // Set at most once, under the lock in getTimeDao; volatile so that a thread taking the unlocked
  // fast path sees a fully built object.
  private volatile TimeDao _timeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 4 goes to the delegate; RoomOpenHelper compares it with the database's stored
    // version to decide between create, migrate and plain validation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already has the table. Only Id and
        // districtId are NOT NULL, which matches the notNull flags checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `times` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `districtId` INTEGER NOT NULL, `Sabah` TEXT, `Gunes` TEXT, `Ogle` TEXT, `Ikindi` TEXT, `Aksam` TEXT, `Yatsi` TEXT, `HijriLong` TEXT, `HijriShort` TEXT, `LongDate` TEXT, `Date` TEXT, `DateT` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, overwriting any earlier hash
        // rather than adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e2deb1ab6cffd4264793f8c12f28b5f6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `times`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker initialised before user callbacks run, so
        // anything a callback sets up in onOpen meets a ready tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout: 13 columns, Id as the only primary-key column (position 1, all others
        // 0), NOT NULL only on Id and districtId. If this map and the create statement disagree,
        // validation fails on every open.
        final HashMap<String, TableInfo.Column> _columnsTimes = new HashMap<String, TableInfo.Column>(13);
        _columnsTimes.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("districtId", new TableInfo.Column("districtId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("Sabah", new TableInfo.Column("Sabah", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("Gunes", new TableInfo.Column("Gunes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("Ogle", new TableInfo.Column("Ogle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("Ikindi", new TableInfo.Column("Ikindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("Aksam", new TableInfo.Column("Aksam", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("Yatsi", new TableInfo.Column("Yatsi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("HijriLong", new TableInfo.Column("HijriLong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("HijriShort", new TableInfo.Column("HijriShort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("LongDate", new TableInfo.Column("LongDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("Date", new TableInfo.Column("Date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimes.put("DateT", new TableInfo.Column("DateT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimes = new TableInfo("times", _columnsTimes, _foreignKeysTimes, _indicesTimes);
        // Equality compares the whole TableInfo, so a changed type or nullability on an existing
        // column also counts as a mismatch, not only a missing column.
        final TableInfo _existingTimes = TableInfo.read(_db, "times");
        if (! _infoTimes.equals(_existingTimes)) {
          // A false result carries both layouts in its message, so the failure report shows which
          // column differs.
          return new RoomOpenHelper.ValidationResult(false, "times(ixlezo.ismailaga.database.times.TimeEntity).\n"
                  + " Expected:\n" + _infoTimes + "\n"
                  + " Found:\n" + _existingTimes);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e2deb1ab6cffd4264793f8c12f28b5f6", "31037e02818fb59a2a833dbaf5328fd7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables and no views, so change notifications cover `times` alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "times");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread callers, since the delete, checkpoint and VACUUM below all run
    // synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `times`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file before vacuuming; the
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so when this call is nested in a caller's open
      // transaction the vacuum is skipped and only the delete applies.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TimeDao getTimeDao() {
    // Lock-free once the DAO exists; the second null check inside the lock stops two racing
    // threads from each building one.
    if (_timeDao != null) {
      return _timeDao;
    } else {
      synchronized(this) {
        if(_timeDao == null) {
          _timeDao = new TimeDao_Impl(this);
        }
        return _timeDao;
      }
    }
  }
}
