/*
 * Opens the SQLite file behind BaseDatabase, checks it against the WebDAVUser schema and hands out
 * the DAO. createOpenHelper builds a RoomOpenHelper delegate that creates the table, validates its
 * columns when the file is opened, and forwards create, open and destructive-migration events to
 * any registered callbacks. The same hash string is written into room_master_table and passed to
 * RoomOpenHelper, which compares the two to tell a file made for another schema apart. The
 * invalidation tracker watches the one table, and webDAVUserDao lazily builds a single
 * WebDAVUserDao_Impl bound to this database.
 */
package cn.eldalio.wuji.module.base;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.eldalio.wuji.module.base.dao.WebDAVUserDao;
import cn.eldalio.wuji.module.base.dao.WebDAVUserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BaseDatabase_Impl extends BaseDatabase {
  // Volatile so the unlocked null check in webDAVUserDao sees a DAO published by another thread
  // inside the synchronized block.
  private volatile WebDAVUserDao _webDAVUserDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version and matches version = 1 on BaseDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags must match the TableInfo built in
        // onValidateSchema, or every open fails validation; booleans are stored as INTEGER 1 or 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WebDAVUser` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `platform` TEXT NOT NULL, `url` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `bind` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id; the hash here must equal the
        // two strings passed after this delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b782ae406799a1bdc0e4da01948c0cfb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `WebDAVUser`");
        // Callbacks are optional, so a null list just skips notification.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker started on it before user
        // callbacks run, so code in those callbacks works against a tracked connection.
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
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected table: eight non-null columns, uuid at primary-key position 1 and the rest
        // at 0, with no foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsWebDAVUser = new HashMap<String, TableInfo.Column>(8);
        _columnsWebDAVUser.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebDAVUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebDAVUser.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebDAVUser.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebDAVUser.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebDAVUser.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebDAVUser.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebDAVUser.put("bind", new TableInfo.Column("bind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebDAVUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebDAVUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebDAVUser = new TableInfo("WebDAVUser", _columnsWebDAVUser, _foreignKeysWebDAVUser, _indicesWebDAVUser);
        final TableInfo _existingWebDAVUser = TableInfo.read(_db, "WebDAVUser");
        // TableInfo.read describes the table as it exists on disk; any difference in columns, keys
        // or indices fails the open with both descriptions in the message.
        if (! _infoWebDAVUser.equals(_existingWebDAVUser)) {
          return new RoomOpenHelper.ValidationResult(false, "WebDAVUser(cn.eldalio.wuji.module.base.model.WebDAVUser).\n"
                  + " Expected:\n" + _infoWebDAVUser + "\n"
                  + " Found:\n" + _existingWebDAVUser);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b782ae406799a1bdc0e4da01948c0cfb", "b782ae406799a1bdc0e4da01948c0cfb");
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
    // Only WebDAVUser is observed; there are no shadow tables and no views, so both maps stay
    // empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WebDAVUser");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, so callers must clear the table from a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WebDAVUser`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends in finally, so a failed DELETE is rolled back and the checkpoint and
      // vacuum still run.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer transaction on
      // this connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // WebDAVUserDao needs no type converters; its columns are plain TEXT and INTEGER.
    _typeConvertersMap.put(WebDAVUserDao.class, WebDAVUserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public WebDAVUserDao webDAVUserDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from building two instances.
    if (_webDAVUserDao != null) {
      return _webDAVUserDao;
    } else {
      synchronized(this) {
        if(_webDAVUserDao == null) {
          _webDAVUserDao = new WebDAVUserDao_Impl(this);
        }
        return _webDAVUserDao;
      }
    }
  }
}
