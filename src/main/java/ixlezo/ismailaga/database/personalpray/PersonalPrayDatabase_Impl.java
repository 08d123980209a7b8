/*
 * Implements the personal prayer Room database. It creates personal_pray_table in a new file,
 * checks the table on disk against the expected column set whenever Room validates the schema, and
 * hands out one shared DAO instance. createOpenHelper wraps a RoomOpenHelper delegate around the
 * SQLite open helper taken from the configuration, so table creation, validation and the
 * registered callbacks all run inside that helper's lifecycle. The invalidation tracker watches
 * the same single table, and clearAllTables empties it and then compacts the file.
 */
package ixlezo.ismailaga.database.personalpray;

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
public final class PersonalPrayDatabase_Impl extends PersonalPrayDatabase {
  // DAO built on first use. It is volatile so that a thread reading it outside the lock in
  // getPersonalPrayDao sees a fully constructed object.
  private volatile PersonalPrayDao _personalPrayDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 6 is the schema version this helper expects. The first string after the
    // delegate must equal the value written into room_master_table below, because Room reads that
    // row on open to decide whether the stored schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These column names, types and NOT NULL flags must stay in step with the TableInfo built
        // in onValidateSchema, or a newly created file would fail its own validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_pray_table` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `Sabah` INTEGER NOT NULL, `Ogle` INTEGER NOT NULL, `Ikindi` INTEGER NOT NULL, `Aksam` INTEGER NOT NULL, `Yatsi` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 together with OR REPLACE keeps a single row in the master table,
        // which is overwritten rather than duplicated.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a7e59c893fe3b9f6f335cf0c58000c7f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room discards the schema instead of migrating it. Every stored prayer row is
        // lost, and the registered callbacks are told only after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `personal_pray_table`");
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
        // The database reference and the invalidation tracker are set before the callbacks run, so
        // a callback's onOpen can already query and trigger change notifications.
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
        // Removes FTS sync triggers before any migration step. Only FTS tables carry such
        // triggers, and this schema declares none.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of the table: Id is NOT NULL at primary-key position 1, date is the only
        // nullable column, and the five counters are NOT NULL integers, with no foreign keys or
        // indices.
        final HashMap<String, TableInfo.Column> _columnsPersonalPrayTable = new HashMap<String, TableInfo.Column>(7);
        _columnsPersonalPrayTable.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalPrayTable.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalPrayTable.put("Sabah", new TableInfo.Column("Sabah", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalPrayTable.put("Ogle", new TableInfo.Column("Ogle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalPrayTable.put("Ikindi", new TableInfo.Column("Ikindi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalPrayTable.put("Aksam", new TableInfo.Column("Aksam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalPrayTable.put("Yatsi", new TableInfo.Column("Yatsi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalPrayTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalPrayTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalPrayTable = new TableInfo("personal_pray_table", _columnsPersonalPrayTable, _foreignKeysPersonalPrayTable, _indicesPersonalPrayTable);
        // Reads the real table from the file and compares it with the expected one, so a nullable
        // counter or an extra column makes the check fail.
        final TableInfo _existingPersonalPrayTable = TableInfo.read(_db, "personal_pray_table");
        if (! _infoPersonalPrayTable.equals(_existingPersonalPrayTable)) {
          // The message carries both the expected and the found shape, and Room refuses to open
          // the database with this text.
          return new RoomOpenHelper.ValidationResult(false, "personal_pray_table(ixlezo.ismailaga.database.personalpray.PersonalPrayEntity).\n"
                  + " Expected:\n" + _infoPersonalPrayTable + "\n"
                  + " Found:\n" + _existingPersonalPrayTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a7e59c893fe3b9f6f335cf0c58000c7f", "99eb733e1c8ce2ff269c18dddf7d0bf0");
    // Only the context, file name and callback are passed on. The factory in the configuration
    // chooses the concrete SQLite helper.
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
    // Only personal_pray_table is tracked. With no shadow tables or views, observers hear only
    // about writes to that one table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "personal_pray_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, unless main-thread queries are allowed, because the delete and
    // VACUUM below are blocking file work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Removes every row but keeps the table. AUTOINCREMENT still remembers the highest Id, so
      // new rows do not reuse old ids.
      _db.execSQL("DELETE FROM `personal_pray_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction even if the delete threw, so the write-ahead log is pushed into
      // the main file before vacuuming. The cursor is closed at once because only the side effect
      // is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call was made inside an
      // outer transaction that endTransaction did not close.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PersonalPrayDao getPersonalPrayDao() {
    // Takes a lock-free path once the DAO exists. The second null check inside the lock stops two
    // threads that both saw null from building two DAOs.
    if (_personalPrayDao != null) {
      return _personalPrayDao;
    } else {
      synchronized(this) {
        if(_personalPrayDao == null) {
          _personalPrayDao = new PersonalPrayDao_Impl(this);
        }
        return _personalPrayDao;
      }
    }
  }
}
