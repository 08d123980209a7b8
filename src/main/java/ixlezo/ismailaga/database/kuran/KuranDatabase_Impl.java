/*
 * Concrete Room database behind KuranDatabase. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops, validates and opens the sureDetailT and ayetT tables, then builds the
 * SQLite helper from the supplied configuration. The invalidation tracker watches both tables,
 * clearAllTables empties them in one transaction, and getKuranDao lazily builds one SuraDao_Impl
 * shared by all callers. The schema strings here must stay in step with SuraEntity, AyetEntity and
 * DB_VERSION.
 */
package ixlezo.ismailaga.database.kuran;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class KuranDatabase_Impl extends KuranDatabase {
  // volatile so that the unsynchronized first check in getKuranDao sees a DAO fully published by
  // another thread.
  private volatile SuraDao _suraDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate version 11 must equal KuranDatabase.DB_VERSION, because RoomOpenHelper compares
    // it with the on-disk version to choose between creating, migrating and opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags mirror the entity fields. onValidateSchema expects
        // exactly these, so editing one without the other makes validation fail on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sureDetailT` (`SureId` INTEGER NOT NULL, `Adi` TEXT NOT NULL, `Search` TEXT NOT NULL, PRIMARY KEY(`SureId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ayetT` (`Id` INTEGER NOT NULL, `SureId` INTEGER NOT NULL, `Icerik` TEXT NOT NULL, `ArNo` TEXT NOT NULL, `IsSecdeAyet` INTEGER NOT NULL, `IsMarked` INTEGER NOT NULL, `PageNo` INTEGER NOT NULL, `CuzNo` INTEGER NOT NULL, `isSurahBeginning` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
        // Room's bookkeeping table. The stored hash is compared with the one passed to
        // RoomOpenHelper to detect an on-disk schema that differs from this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '779f4e3646a954e6d467babc006c47aa')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs during destructive migration; registered callbacks are told afterwards so they can
        // react to the lost data.
        _db.execSQL("DROP TABLE IF EXISTS `sureDetailT`");
        _db.execSQL("DROP TABLE IF EXISTS `ayetT`");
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
        // The database is stored and the tracker initialised before the callbacks run, so a
        // callback that queries or observes finds a working database.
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
        // Removes FTS sync triggers before migrations run; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // on disk. The first mismatch returns a failure naming the table with both descriptions,
        // which makes opening fail.
        final HashMap<String, TableInfo.Column> _columnsSureDetailT = new HashMap<String, TableInfo.Column>(3);
        // The fourth argument is the primary-key position: 1 for SureId, 0 for columns outside the
        // key.
        _columnsSureDetailT.put("SureId", new TableInfo.Column("SureId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSureDetailT.put("Adi", new TableInfo.Column("Adi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSureDetailT.put("Search", new TableInfo.Column("Search", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSureDetailT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSureDetailT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSureDetailT = new TableInfo("sureDetailT", _columnsSureDetailT, _foreignKeysSureDetailT, _indicesSureDetailT);
        final TableInfo _existingSureDetailT = TableInfo.read(_db, "sureDetailT");
        if (!_infoSureDetailT.equals(_existingSureDetailT)) {
          return new RoomOpenHelper.ValidationResult(false, "sureDetailT(ixlezo.ismailaga.database.kuran.SuraEntity).\n"
                  + " Expected:\n" + _infoSureDetailT + "\n"
                  + " Found:\n" + _existingSureDetailT);
        }
        // Same check for ayetT; it is reached only if sureDetailT matched.
        final HashMap<String, TableInfo.Column> _columnsAyetT = new HashMap<String, TableInfo.Column>(9);
        _columnsAyetT.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyetT.put("SureId", new TableInfo.Column("SureId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyetT.put("Icerik", new TableInfo.Column("Icerik", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyetT.put("ArNo", new TableInfo.Column("ArNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyetT.put("IsSecdeAyet", new TableInfo.Column("IsSecdeAyet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyetT.put("IsMarked", new TableInfo.Column("IsMarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyetT.put("PageNo", new TableInfo.Column("PageNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyetT.put("CuzNo", new TableInfo.Column("CuzNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAyetT.put("isSurahBeginning", new TableInfo.Column("isSurahBeginning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAyetT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAyetT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAyetT = new TableInfo("ayetT", _columnsAyetT, _foreignKeysAyetT, _indicesAyetT);
        final TableInfo _existingAyetT = TableInfo.read(_db, "ayetT");
        if (!_infoAyetT.equals(_existingAyetT)) {
          return new RoomOpenHelper.ValidationResult(false, "ayetT(ixlezo.ismailaga.database.kuran.AyetEntity).\n"
                  + " Expected:\n" + _infoAyetT + "\n"
                  + " Found:\n" + _existingAyetT);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "779f4e3646a954e6d467babc006c47aa", "23f9e55ec80d68e5470db6498cd827b1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the two real
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sureDetailT","ayetT");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      _db.execSQL("DELETE FROM `sureDetailT`");
      _db.execSQL("DELETE FROM `ayetT`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even if the deletes failed. The checkpoint flushes the write-ahead log,
      // and VACUUM is skipped while an outer transaction is still open because SQLite rejects
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SuraDao getKuranDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each building one.
    if (_suraDao != null) {
      return _suraDao;
    } else {
      synchronized(this) {
        if(_suraDao == null) {
          _suraDao = new SuraDao_Impl(this);
        }
        return _suraDao;
      }
    }
  }
}
