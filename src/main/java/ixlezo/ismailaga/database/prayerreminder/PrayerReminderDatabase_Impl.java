/*
 * Opens and validates the SQLite file behind PrayerReminderDatabase, which holds a single table of
 * reminder settings at schema version 6. The RoomOpenHelper delegate creates prayer_reminder_table
 * and the master table on a fresh install, drops the table when Room falls back to a destructive
 * migration, and on each open checks the twelve columns against the expected layout.
 * createInvalidationTracker names the one table to watch, clearAllTables wipes its rows, and
 * getPrayerReminderDao lazily builds a single PrayerReminderDao_Impl shared by all callers of this
 * instance.
 */
package ixlezo.ismailaga.database.prayerreminder;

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
 * Room implementation of PrayerReminderDatabase: prayer_reminder_table at schema version 6.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PrayerReminderDatabase_Impl extends PrayerReminderDatabase {
  // Written once under the lock in getPrayerReminderDao; volatile makes the finished object
  // visible to the unlocked read.
  private volatile PrayerReminderDao _prayerReminderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 6 is the version a new file is stamped with and the target that migrations from older files
    // must reach.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // reminderId is a plain PRIMARY KEY without AUTOINCREMENT, so rows keep the ids callers
        // assign; the boolean fields are INTEGER NOT NULL columns and reminderName is the only
        // nullable one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prayer_reminder_table` (`reminderId` INTEGER NOT NULL, `reminderName` TEXT, `type` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `remindBefore` INTEGER NOT NULL, `remindOnTime` INTEGER NOT NULL, `reminderTime` INTEGER NOT NULL, `sound` INTEGER NOT NULL, `soundBefore` INTEGER NOT NULL, `silenceBefore` INTEGER NOT NULL, `silenceOnTime` INTEGER NOT NULL, `ezanDuasi` INTEGER NOT NULL, PRIMARY KEY(`reminderId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // On open, RoomOpenHelper compares this stored identity hash with the one it carries, so a
        // changed layout at the same version is caught.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2433231bf5c089285aff977cfd2a47a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Registered callbacks hear onDestructiveMigration only after this drop, so every reminder
        // setting is already gone by then.
        _db.execSQL("DROP TABLE IF EXISTS `prayer_reminder_table`");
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
            // Runs only when the file is first created, after the tables exist, so listeners may
            // insert rows into the new table here.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open handle and starts change tracking before the callbacks' onOpen, so a
        // listener's query already runs against a tracked database.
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
        // Drops Room's FTS sync triggers ahead of a migration; no FTS table exists here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after a migration, since no triggers or views are defined.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPrayerReminderTable = new HashMap<String, TableInfo.Column>(12);
        // Arguments are column name, declared type, NOT NULL, position in the primary key (1 only
        // for reminderId) and default value (none).
        _columnsPrayerReminderTable.put("reminderId", new TableInfo.Column("reminderId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerReminderTable.put("reminderName", new TableInfo.Column("reminderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerReminderTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerReminderTable.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerReminderTable.put("remindBefore", new TableInfo.Column("remindBefore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerReminderTable.put("remindOnTime", new TableInfo.Column("remindOnTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerReminderTable.put("reminderTime", new TableInfo.Column("reminderTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerReminderTable.put("sound", new TableInfo.Column("sound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerReminderTable.put("soundBefore", new TableInfo.Column("soundBefore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerReminderTable.put("silenceBefore", new TableInfo.Column("silenceBefore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerReminderTable.put("silenceOnTime", new TableInfo.Column("silenceOnTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerReminderTable.put("ezanDuasi", new TableInfo.Column("ezanDuasi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrayerReminderTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrayerReminderTable = new HashSet<TableInfo.Index>(0);
        // No foreign keys or indices are expected, so an index present in the file also fails the
        // check.
        final TableInfo _infoPrayerReminderTable = new TableInfo("prayer_reminder_table", _columnsPrayerReminderTable, _foreignKeysPrayerReminderTable, _indicesPrayerReminderTable);
        final TableInfo _existingPrayerReminderTable = TableInfo.read(_db, "prayer_reminder_table");
        // A mismatch is reported with both layouts and stops the open rather than mapping rows
        // onto the wrong columns.
        if (! _infoPrayerReminderTable.equals(_existingPrayerReminderTable)) {
          return new RoomOpenHelper.ValidationResult(false, "prayer_reminder_table(ixlezo.ismailaga.database.prayerreminder.PrayerReminderEntity).\n"
                  + " Expected:\n" + _infoPrayerReminderTable + "\n"
                  + " Found:\n" + _existingPrayerReminderTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b2433231bf5c089285aff977cfd2a47a", "7558dcfff780dbb75c7f65cce2a745ef");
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
    // prayer_reminder_table is the only observed table; no FTS shadow tables or views are mapped.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "prayer_reminder_table");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread, since the delete, checkpoint and VACUUM all touch the disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes every reminder row inside a transaction; the table itself and its layout stay.
      _db.execSQL("DELETE FROM `prayer_reminder_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces the write-ahead log into the main file and closes the result cursor at once, so
      // VACUUM then works on the complete data.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside an open transaction, so it only runs when no caller wraps
      // this call in one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PrayerReminderDao getPrayerReminderDao() {
    // Double-checked locking: the unlocked read serves the common case, and the repeat check under
    // the lock keeps two racing threads from creating two DAOs.
    if (_prayerReminderDao != null) {
      return _prayerReminderDao;
    } else {
      synchronized(this) {
        if(_prayerReminderDao == null) {
          _prayerReminderDao = new PrayerReminderDao_Impl(this);
        }
        return _prayerReminderDao;
      }
    }
  }
}
