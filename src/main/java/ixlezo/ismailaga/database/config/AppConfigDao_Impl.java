/*
 * Implements AppConfigDao on the RoomDatabase passed in. On write it turns entity fields into SQL
 * parameters, and on read it turns cursor columns back into entities. The constructor builds three
 * statement adapters, two inserts and one update, and each one pairs an SQL string with a bind
 * method whose parameter positions must follow that string's column order. Each write runs in its
 * own transaction, so a failing row undoes the rows the same call wrote before it. Each read
 * acquires a pooled query and maps rows by column index. It then closes the cursor and releases
 * the query in a finally block.
 */
package ixlezo.ismailaga.database.config;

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
public final class AppConfigDao_Impl implements AppConfigDao {
  // Shared by all three adapters and every query method, so all reads and transactions in this
  // class go through the same database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppConfigEntity> __insertionAdapterOfAppConfigEntity;

  private final EntityInsertionAdapter<ComponentsEntity> __insertionAdapterOfComponentsEntity;

  private final EntityDeletionOrUpdateAdapter<ComponentsEntity> __updateAdapterOfComponentsEntity;

  public AppConfigDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Writes one AppConfigEntity into config_table, and insertAppConfig is its only user.
    this.__insertionAdapterOfAppConfigEntity = new EntityInsertionAdapter<AppConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 17 placeholders, and bind fills them as positions 1 to 17 in the listed column
        // order. Adding a column means changing both the string and bind together. OR REPLACE
        // overwrites a row that has the same key instead of failing.
        return "INSERT OR REPLACE INTO `config_table` (`configId`,`countryId`,`countryName`,`cityId`,`cityName`,`districtId`,`districtName`,`selectedWallpaperUri`,`mainScreenStyle`,`homeScreenStyle`,`configCompleted`,`bgImageIndex`,`token`,`phone`,`userId`,`fromGps`,`isActiveLocation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppConfigEntity value) {
        stmt.bindLong(1, value.getConfigId());
        stmt.bindLong(2, value.getCountryId());
        // Each nullable text field is bound as SQL NULL when its value is null, and getAppConfig
        // reads that NULL back as a null string.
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
        if (value.getSelectedWallpaperUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSelectedWallpaperUri());
        }
        stmt.bindLong(9, value.getMainScreenStyle());
        stmt.bindLong(10, value.getHomeScreenStyle());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The read side treats any
        // nonzero value as true.
        _tmp = value.isConfigCompleted() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getBgImageIndex());
        if (value.getToken() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getToken());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhone());
        }
        stmt.bindLong(15, value.getUserId());
        final int _tmp_1;
        _tmp_1 = value.isFromGps() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isActiveLocation() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
      }
    };
    // Used by insertComponents to write each list element as one row of components_table.
    this.__insertionAdapterOfComponentsEntity = new EntityInsertionAdapter<ComponentsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. For example, a component with id 0 is inserted
        // with a NULL id, while one with id 5 replaces the existing row 5.
        return "INSERT OR REPLACE INTO `components_table` (`componentId`,`componentName`,`isActive`,`order`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComponentsEntity value) {
        stmt.bindLong(1, value.getComponentId());
        if (value.getComponentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getComponentName());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getOrder());
      }
    };
    // Used by updateComponents. Each entity becomes one UPDATE keyed by its own componentId.
    this.__updateAdapterOfComponentsEntity = new EntityDeletionOrUpdateAdapter<ComponentsEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is set to the same value it is matched on, so the row keeps its id. OR REPLACE
        // deletes any other row the update would clash with on a unique constraint.
        return "UPDATE OR REPLACE `components_table` SET `componentId` = ?,`componentName` = ?,`isActive` = ?,`order` = ? WHERE `componentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComponentsEntity value) {
        stmt.bindLong(1, value.getComponentId());
        if (value.getComponentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getComponentName());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getOrder());
        // Position 5 fills the WHERE clause. An entity whose id has no row in the table changes
        // nothing and adds 0 to the count.
        stmt.bindLong(5, value.getComponentId());
      }
    };
  }

  @Override
  public long insertAppConfig(final AppConfigEntity appConfigEntity) {
    // Throws if the call is made inside a suspending Room transaction, because this blocking call
    // cannot join one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id SQLite gave the inserted or replaced row.
      final long _result = __insertionAdapterOfAppConfigEntity.insertAndReturnId(appConfigEntity);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertComponents(final List<ComponentsEntity> components) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids follow the input order. For example, inserting [id 0, id 5] returns [a
      // new id, 5], and an empty list returns an empty list.
      final List<Long> _result = __insertionAdapterOfComponentsEntity.insertAndReturnIdsList(components);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateComponents(final List<ComponentsEntity> components) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple adds up the rows changed by each statement. For example, three entities of
      // which two exist in the table give 2, and an empty list gives 0.
      _total +=__updateAdapterOfComponentsEntity.handleMultiple(components);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AppConfigEntity getAppConfig() {
    // Only the row with configId 1 is ever read here. A config saved under any other id is stored
    // but never returned by this method.
    final String _sql = "SELECT * from config_table WHERE configId=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The two extra arguments ask for no copy of the cursor and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before reading. A missing column makes the lookup throw
      // instead of reading the wrong field.
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
      final int _cursorIndexOfSelectedWallpaperUri = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedWallpaperUri");
      final int _cursorIndexOfMainScreenStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreenStyle");
      final int _cursorIndexOfHomeScreenStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "homeScreenStyle");
      final int _cursorIndexOfConfigCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "configCompleted");
      final int _cursorIndexOfBgImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "bgImageIndex");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFromGps = CursorUtil.getColumnIndexOrThrow(_cursor, "fromGps");
      final int _cursorIndexOfIsActiveLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isActiveLocation");
      final AppConfigEntity _result;
      // Only the first row is mapped. When no row has configId 1 the method returns null, so
      // callers must handle a missing config.
      if(_cursor.moveToFirst()) {
        _result = new AppConfigEntity();
        final int _tmpConfigId;
        _tmpConfigId = _cursor.getInt(_cursorIndexOfConfigId);
        _result.setConfigId(_tmpConfigId);
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        _result.setCountryId(_tmpCountryId);
        final String _tmpCountryName;
        _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        _result.setCountryName(_tmpCountryName);
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        _result.setCityId(_tmpCityId);
        final String _tmpCityName;
        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        _result.setCityName(_tmpCityName);
        final int _tmpDistrictId;
        _tmpDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
        _result.setDistrictId(_tmpDistrictId);
        final String _tmpDistrictName;
        _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
        _result.setDistrictName(_tmpDistrictName);
        final String _tmpSelectedWallpaperUri;
        _tmpSelectedWallpaperUri = _cursor.getString(_cursorIndexOfSelectedWallpaperUri);
        _result.setSelectedWallpaperUri(_tmpSelectedWallpaperUri);
        final int _tmpMainScreenStyle;
        _tmpMainScreenStyle = _cursor.getInt(_cursorIndexOfMainScreenStyle);
        _result.setMainScreenStyle(_tmpMainScreenStyle);
        final int _tmpHomeScreenStyle;
        _tmpHomeScreenStyle = _cursor.getInt(_cursorIndexOfHomeScreenStyle);
        _result.setHomeScreenStyle(_tmpHomeScreenStyle);
        final boolean _tmpConfigCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfConfigCompleted);
        // Any nonzero stored value counts as true, which matches the 1 or 0 written by the insert
        // adapter.
        _tmpConfigCompleted = _tmp != 0;
        _result.setConfigCompleted(_tmpConfigCompleted);
        final int _tmpBgImageIndex;
        _tmpBgImageIndex = _cursor.getInt(_cursorIndexOfBgImageIndex);
        _result.setBgImageIndex(_tmpBgImageIndex);
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        _result.setToken(_tmpToken);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final boolean _tmpFromGps;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFromGps);
        _tmpFromGps = _tmp_1 != 0;
        _result.setFromGps(_tmpFromGps);
        final boolean _tmpIsActiveLocation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActiveLocation);
        _tmpIsActiveLocation = _tmp_2 != 0;
        _result.setActiveLocation(_tmpIsActiveLocation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both happen in the finally block, so the cursor is closed and the pooled query returned
      // even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ComponentsEntity> getActiveComponents() {
    final String _sql = "SELECT * from components_table WHERE isActive=1 ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
      final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "componentName");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // The list is sized from the row count, so adding the items never needs to grow it.
      final List<ComponentsEntity> _result = new ArrayList<ComponentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ComponentsEntity _item;
        final String _tmpComponentName;
        _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
        final boolean _tmpIsActive;
        final int _tmp;
        // The WHERE clause keeps only rows with the value 1, so every item read here is active.
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        // The constructor takes only name, active flag and order, so the id has to be set through
        // its setter afterwards.
        _item = new ComponentsEntity(_tmpComponentName,_tmpIsActive,_tmpOrder);
        final int _tmpComponentId;
        _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
        _item.setComponentId(_tmpComponentId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ComponentsEntity> getNotActiveComponents() {
    // Same mapping as getActiveComponents; only the filter differs, keeping rows whose flag is 0.
    final String _sql = "SELECT * from components_table WHERE isActive=0 ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
      final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "componentName");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final List<ComponentsEntity> _result = new ArrayList<ComponentsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ComponentsEntity _item;
        final String _tmpComponentName;
        _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item = new ComponentsEntity(_tmpComponentName,_tmpIsActive,_tmpOrder);
        final int _tmpComponentId;
        _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
        _item.setComponentId(_tmpComponentId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
