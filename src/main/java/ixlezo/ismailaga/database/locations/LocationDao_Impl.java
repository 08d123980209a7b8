/*
 * Carries out the LocationDao queries against a RoomDatabase. The constructor prepares one insert
 * adapter, one delete adapter and two reusable UPDATE statements, and each method runs its
 * statement on the shared __db. Writes open a transaction, mark it successful only after the
 * statement returns, and end it in finally, so a thrown error rolls the change back. Reads go
 * through a pooled RoomSQLiteQuery and a cursor that is mapped column by column into new
 * LocationEntity objects. The SQL text and bind order here must stay in step with the locations
 * table built in LocationDatabase_Impl.
 */
package ixlezo.ismailaga.database.locations;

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
import java.util.List;

/**
 * Room implementation of LocationDao. Each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl implements LocationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationEntity> __insertionAdapterOfLocationEntity;

  private final EntityDeletionOrUpdateAdapter<LocationEntity> __deletionAdapterOfLocationEntity;

  // Shared statements are compiled once and handed out by acquire(); if one is already in use
  // another is made, so concurrent callers never share bindings.
  private final SharedSQLiteStatement __preparedStmtOfActivateLocation;

  private final SharedSQLiteStatement __preparedStmtOfDisableLocation;

  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting an entity whose id already exists deletes that row and writes
        // the new one under the same id; with AUTOINCREMENT a fresh id is always above any id used
        // before, so with rows 1 and 2 where 2 was deleted, inserting id 0 yields 3.
        return "INSERT OR REPLACE INTO `locations` (`id`,`countryId`,`countryName`,`cityId`,`cityName`,`districtId`,`districtName`,`fromGps`,`isActiveLocation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        // Indexes are 1-based and follow the column list in the INSERT above; reordering either
        // means reordering the other.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCountryId());
        // bindString rejects null, so a missing name is bound as SQL NULL instead; the three name
        // columns are the only nullable ones.
        if (value.getCountryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryName());
        }
        stmt.bindLong(4, value.getCityId());
        if (value.getCityName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCityName());
        }
        stmt.bindLong(6, value.getDistrictId());
        if (value.getDistrictName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDistrictName());
        }
        stmt.bindLong(8, value.getFromGps());
        final int _tmp;
        // The boolean is stored as 1 or 0 in an INTEGER NOT NULL column.
        _tmp = value.getIsActiveLocation() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    this.__deletionAdapterOfLocationEntity = new EntityDeletionOrUpdateAdapter<LocationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `locations` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        // Only the primary key is bound, so the other fields of the passed entity have no say in
        // which row goes.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfActivateLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE locations SET isActiveLocation = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDisableLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE locations SET isActiveLocation = 0 WHERE id != ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LocationEntity locationEntity) {
    // Fails fast when called from within a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row, which for this INTEGER PRIMARY KEY is the id
      // itself.
      final long _result = __insertionAdapterOfLocationEntity.insertAndReturnId(locationEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final LocationEntity locationEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle() reports how many rows the DELETE removed: 1 when the id exists, 0 when it does
      // not, which is not treated as an error.
      _total +=__deletionAdapterOfLocationEntity.handle(locationEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int activateLocation(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins and released only after it ends, so no
    // other caller can acquire and rebind it mid-update.
    final SupportSQLiteStatement _stmt = __preparedStmtOfActivateLocation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns 1 for an existing id and 0 when no row has that id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfActivateLocation.release(_stmt);
    }
  }

  @Override
  public int disableLocation(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDisableLocation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Counts every other row set to 0, including rows that were already 0; with three rows and
      // id 2 the result is 2.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDisableLocation.release(_stmt);
    }
  }

  @Override
  public List<LocationEntity> getLocations() {
    final String _sql = "SELECT * from locations";
    // A pooled query object with zero bind arguments; release() in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false takes the cursor as is rather than a copy, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; getColumnIndexOrThrow fails
      // if the table lacks any of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
      final int _cursorIndexOfFromGps = CursorUtil.getColumnIndexOrThrow(_cursor, "fromGps");
      final int _cursorIndexOfIsActiveLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isActiveLocation");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationEntity _item;
        _item = new LocationEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        _item.setCountryId(_tmpCountryId);
        final String _tmpCountryName;
        // getString returns null for a NULL name column, so loaded names may be null.
        _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        _item.setCountryName(_tmpCountryName);
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        _item.setCityId(_tmpCityId);
        final String _tmpCityName;
        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        _item.setCityName(_tmpCityName);
        final int _tmpDistrictId;
        _tmpDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
        _item.setDistrictId(_tmpDistrictId);
        final String _tmpDistrictName;
        _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
        _item.setDistrictName(_tmpDistrictName);
        final int _tmpFromGps;
        _tmpFromGps = _cursor.getInt(_cursorIndexOfFromGps);
        _item.setFromGps(_tmpFromGps);
        final boolean _tmpIsActiveLocation;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActiveLocation);
        // Any non-zero value reads as true, matching the 1 or 0 written by the insert adapter.
        _tmpIsActiveLocation = _tmp != 0;
        _item.setIsActiveLocation(_tmpIsActiveLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when a mapping step throws.
      _cursor.close();
      _statement.release();
    }
  }
}
