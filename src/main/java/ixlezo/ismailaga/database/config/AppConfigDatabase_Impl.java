/*
 * Builds and opens the SQLite database behind AppConfigDatabase. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates config_table and components_table on a fresh file, drops
 * them on a destructive migration, checks that their shape matches what the entities expect and
 * starts invalidation tracking when the file opens. clearAllTables empties both tables in one
 * transaction and then compacts the file. getAppConfigDao hands out one AppConfigDao_Impl, built
 * on first use and shared by every caller.
 */
package ixlezo.ismailaga.database.config;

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
 * Room implementation of AppConfigDatabase: config_table and components_table at schema version 6.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppConfigDatabase_Impl extends AppConfigDatabase {
  // Set only by getAppConfigDao. It is volatile, so a thread that reads it as non-null also sees a
  // fully built DAO.
  private volatile AppConfigDao _appConfigDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the version given to the Delegate with the file's own version to
    // decide whether to create the tables, migrate them or just open them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column types and NOT NULL flags here must agree with what onValidateSchema expects,
        // or a check against this table fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `config_table` (`configId` INTEGER NOT NULL, `countryId` INTEGER NOT NULL, `countryName` TEXT, `cityId` INTEGER NOT NULL, `cityName` TEXT, `districtId` INTEGER NOT NULL, `districtName` TEXT, `selectedWallpaperUri` TEXT, `mainScreenStyle` INTEGER NOT NULL, `homeScreenStyle` INTEGER NOT NULL, `configCompleted` INTEGER NOT NULL, `bgImageIndex` INTEGER NOT NULL, `token` TEXT, `phone` TEXT, `userId` INTEGER NOT NULL, `fromGps` INTEGER NOT NULL, `isActiveLocation` INTEGER NOT NULL, PRIMARY KEY(`configId`))");
        // AUTOINCREMENT makes SQLite hand out componentId values that are not reused after
        // deletes. The `order` column is quoted because ORDER is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `components_table` (`componentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `componentName` TEXT, `isActive` INTEGER NOT NULL, `order` INTEGER NOT NULL)");
        // room_master_table keeps the schema identity hash in a single row. INSERT OR REPLACE
        // overwrites that row rather than adding another, and Room compares the stored hash with
        // the one passed to RoomOpenHelper when the file opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0268e91ae097329d3f4c9128eb9985f3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping both tables loses all stored config and component rows. Registered callbacks
        // are told about it through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `config_table`");
        _db.execSQL("DROP TABLE IF EXISTS `components_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs once on a fresh file, after createAllTables, so callbacks can add starting rows to
        // tables that already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and its invalidation tracking is set up before the callbacks run,
        // so a callback already sees a usable database.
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
        // Drops Room's FTS sync triggers before a migration runs. This schema declares no FTS
        // tables, since the shadow table map below is empty, so none are found.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected config_table shape: the type, NOT NULL flag and primary-key position of
        // each of the 17 columns. TableInfo.read builds the same description from the file so the
        // two can be compared.
        final HashMap<String, TableInfo.Column> _columnsConfigTable = new HashMap<String, TableInfo.Column>(17);
        // A primary-key position of 1 makes configId the only key column; 0 on every other column
        // keeps it out of the key.
        _columnsConfigTable.put("configId", new TableInfo.Column("configId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTable.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT columns are nullable (false) because they come from String fields; INTEGER columns
        // come from int or boolean fields and are NOT NULL.
        _columnsConfigTable.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTable.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTable.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTable.put("districtId", new TableInfo.Column("districtId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTable.put("districtName", new TableInfo.Column("districtName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTable.put("selectedWallpaperUri", new TableInfo.Column("selectedWallpaperUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTable.put("mainScreenStyle", new TableInfo.Column("mainScreenStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTable.put("homeScreenStyle", new TableInfo.Column("homeScreenStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTable.put("configCompleted", new TableInfo.Column("configCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTable.put("bgImageIndex", new TableInfo.Column("bgImageIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTable.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTable.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTable.put("fromGps", new TableInfo.Column("fromGps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTable.put("isActiveLocation", new TableInfo.Column("isActiveLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigTable = new TableInfo("config_table", _columnsConfigTable, _foreignKeysConfigTable, _indicesConfigTable);
        final TableInfo _existingConfigTable = TableInfo.read(_db, "config_table");
        // Any difference in columns, keys or indices fails the check, and the message shows both
        // shapes. A migration that changes config_table must leave it exactly in the expected
        // shape.
        if (! _infoConfigTable.equals(_existingConfigTable)) {
          return new RoomOpenHelper.ValidationResult(false, "config_table(ixlezo.ismailaga.database.config.AppConfigEntity).\n"
                  + " Expected:\n" + _infoConfigTable + "\n"
                  + " Found:\n" + _existingConfigTable);
        }
        // The same check for components_table. Here `order` is only a map key, so it needs no
        // quoting.
        final HashMap<String, TableInfo.Column> _columnsComponentsTable = new HashMap<String, TableInfo.Column>(4);
        _columnsComponentsTable.put("componentId", new TableInfo.Column("componentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponentsTable.put("componentName", new TableInfo.Column("componentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponentsTable.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponentsTable.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComponentsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComponentsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComponentsTable = new TableInfo("components_table", _columnsComponentsTable, _foreignKeysComponentsTable, _indicesComponentsTable);
        final TableInfo _existingComponentsTable = TableInfo.read(_db, "components_table");
        if (! _infoComponentsTable.equals(_existingComponentsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "components_table(ixlezo.ismailaga.database.config.ComponentsEntity).\n"
                  + " Expected:\n" + _infoComponentsTable + "\n"
                  + " Found:\n" + _existingComponentsTable);
        }
        // Both tables match, so opening goes on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0268e91ae097329d3f4c9128eb9985f3", "5795f75bddc6b37f1ad324a4eee00c85");
    // The file name comes from the builder configuration, and the callback above handles creating,
    // migrating and checking the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration builds the actual SQLite helper that this method returns.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. Observers are
    // notified of changes to the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "config_table","components_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `config_table`");
      _db.execSQL("DELETE FROM `components_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends. The full WAL checkpoint writes the log back into the main
      // file, so the pages freed by the deletes lie there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When this call is nested in an outer transaction,
      // the tables are still emptied but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AppConfigDao getAppConfigDao() {
    // Fast path without the lock once the DAO exists. The second null check inside the lock keeps
    // two threads from each building a DAO.
    if (_appConfigDao != null) {
      return _appConfigDao;
    } else {
      synchronized(this) {
        if(_appConfigDao == null) {
          _appConfigDao = new AppConfigDao_Impl(this);
        }
        return _appConfigDao;
      }
    }
  }
}
