/*
 * Opens the zikir database through Room's open helper at schema version 1. On a fresh file the
 * delegate creates zikir_table and records the schema hash in room_master_table. On later opens it
 * checks the live table against the expected column list before any DAO runs. The invalidation
 * tracker watches zikir_table so observers hear of writes, and the single DAO is built lazily on
 * first request.
 */
package ixlezo.ismailaga.database.zikirmatik;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of ZikirmatikDatabase: zikir_table at schema version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZikirmatikDatabase_Impl extends ZikirmatikDatabase {
  // Volatile, so the unlocked read in getZikirmatikDao sees either null or a fully built DAO.
  private volatile ZikirmatikDao _zikirmatikDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; RoomOpenHelper compares the two hash strings at the end of this
    // call with the one stored in room_master_table to tell whether the file holds this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Must match onValidateSchema column for column: zikirName is the only nullable column,
        // and zikirId is the only key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `zikir_table` (`zikirId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zikirName` TEXT, `zikirGoal` INTEGER NOT NULL, `currentZikir` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash passed to RoomOpenHelper, so the next open recognises the
        // schema without validating it again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bac2756d4965dda8bc668ef1bff1b2c1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the drop, each registered callback hears onDestructiveMigration with the emptied
        // database.
        _db.execSQL("DROP TABLE IF EXISTS `zikir_table`");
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
        // Set before the tracker starts, so the tracker and later queries use this open
        // connection.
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
        // Clears Room's FTS sync triggers before any migration runs; no table here is FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // In each Column the boolean is NOT NULL and the int is the primary-key position, so
        // zikirId is 1 and the rest are 0.
        final HashMap<String, TableInfo.Column> _columnsZikirTable = new HashMap<String, TableInfo.Column>(5);
        _columnsZikirTable.put("zikirId", new TableInfo.Column("zikirId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZikirTable.put("zikirName", new TableInfo.Column("zikirName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZikirTable.put("zikirGoal", new TableInfo.Column("zikirGoal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZikirTable.put("currentZikir", new TableInfo.Column("currentZikir", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZikirTable.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZikirTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZikirTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZikirTable = new TableInfo("zikir_table", _columnsZikirTable, _foreignKeysZikirTable, _indicesZikirTable);
        final TableInfo _existingZikirTable = TableInfo.read(_db, "zikir_table");
        // Any difference, such as a missing isCompleted column or a nullable zikirGoal, yields an
        // invalid result whose message shows the expected and found tables.
        if (! _infoZikirTable.equals(_existingZikirTable)) {
          return new RoomOpenHelper.ValidationResult(false, "zikir_table(ixlezo.ismailaga.database.zikirmatik.ZikirEntitiy).\n"
                  + " Expected:\n" + _infoZikirTable + "\n"
                  + " Found:\n" + _existingZikirTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bac2756d4965dda8bc668ef1bff1b2c1", "da8b02e3e83024cfcc196ce80ec9b6b1");
    // The file name comes from configuration.name, so whoever builds the database picks which file
    // opens.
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
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only zikir_table is tracked; there are no views or FTS shadow tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "zikir_table");
  }

  @Override
  public void clearAllTables() {
    // The delete runs in a transaction; the checkpoint and VACUUM come after endTransaction, and
    // VACUUM is skipped while an outer transaction is still open, because SQLite refuses it inside
    // one.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `zikir_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ZikirmatikDao getZikirmatikDao() {
    // Double-checked: the lock is taken only while the DAO is still null, and the second null
    // check stops two threads from each building one.
    if (_zikirmatikDao != null) {
      return _zikirmatikDao;
    } else {
      synchronized(this) {
        if(_zikirmatikDao == null) {
          _zikirmatikDao = new ZikirmatikDao_Impl(this);
        }
        return _zikirmatikDao;
      }
    }
  }
}
