/*
 * Backs the ware module's Room database. It defines three tables, for catalogs, items and config
 * rows, and hands out one lazily built DAO per table. createOpenHelper plugs a RoomOpenHelper
 * delegate into the SQLite helper chosen by the configuration. That delegate creates the tables in
 * a fresh file, checks on open that each table's columns match what the entities expect, and
 * relays create, open and destructive-migration events to any registered callbacks. The
 * invalidation tracker watches the same three table names, so observing queries can re-run when
 * they change. clearAllTables empties all three tables in one transaction, then checkpoints and
 * compacts the file.
 */
package cn.eldalio.wuji.module.ware;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.eldalio.wuji.module.ware.dao.WareAppConfigDao;
import cn.eldalio.wuji.module.ware.dao.WareAppConfigDao_Impl;
import cn.eldalio.wuji.module.ware.dao.WareCatalogDao;
import cn.eldalio.wuji.module.ware.dao.WareCatalogDao_Impl;
import cn.eldalio.wuji.module.ware.dao.WareDataDao;
import cn.eldalio.wuji.module.ware.dao.WareDataDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WareDatabase_Impl extends WareDatabase {
  // Each DAO field is filled at most once, by the double-checked lock in its accessor. volatile
  // makes a DAO written inside the lock visible to threads that read the field without locking.
  private volatile WareDataDao _wareDataDao;

  // Backs wareCatalogDao().
  private volatile WareCatalogDao _wareCatalogDao;

  // Backs appConfigDao(), whose name differs from this field's.
  private volatile WareAppConfigDao _wareAppConfigDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version that RoomOpenHelper compares with the version
    // stored in the file to decide whether to create, migrate or simply open. The first of the two
    // strings passed after the delegate must stay identical to the value written into
    // room_master_table in createAllTables, or opening the file fails Room's identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must match the TableInfo built in onValidateSchema
        // column for column. Otherwise a freshly created file would fail its own validation on
        // open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WareCatalogModel` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, `ordinal` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `gmtCreate` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // All 34 columns are NOT NULL, so every insert must supply a value for each one.
        // realDailyPrice is the only REAL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WareDataModel` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `buyTime` TEXT NOT NULL, `expireTime` TEXT NOT NULL, `state` TEXT NOT NULL, `avatar` TEXT NOT NULL, `purchaseType` TEXT NOT NULL, `salePrice` TEXT NOT NULL, `salePlatform` TEXT NOT NULL, `saleTime` INTEGER NOT NULL, `humanDailyPrice` INTEGER NOT NULL, `useEnd` INTEGER NOT NULL, `endTime` TEXT NOT NULL, `usePeriod` INTEGER NOT NULL, `periodEndTime` TEXT NOT NULL, `times` INTEGER NOT NULL, `remark` TEXT NOT NULL, `price` TEXT NOT NULL, `ordinal` INTEGER NOT NULL, `catalog` TEXT NOT NULL, `top` INTEGER NOT NULL, `tag` TEXT NOT NULL, `gmtCreate` TEXT NOT NULL, `gmtModify` TEXT NOT NULL, `realDailyPrice` REAL NOT NULL, `collect` INTEGER NOT NULL, `periodConfig` TEXT NOT NULL, `platform` TEXT NOT NULL, `targetDay` INTEGER NOT NULL, `targetPrice` TEXT NOT NULL, `location` TEXT NOT NULL, `imgs` TEXT NOT NULL, `bindDetail` TEXT NOT NULL, `bindPrice` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Each row pairs a uuid key with a single TEXT config value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WareAppConfig` (`uuid` TEXT NOT NULL, `config` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // room_master_table holds the identity hash that Room reads back when the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with this id instead of adding a second one if
        // table creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'acf0268395fd2f3006cbe758a3c08791')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped. room_master_table stays and is overwritten
        // when createAllTables runs afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `WareCatalogModel`");
        _db.execSQL("DROP TABLE IF EXISTS `WareDataModel`");
        _db.execSQL("DROP TABLE IF EXISTS `WareAppConfig`");
        // mCallbacks is null when no callbacks were registered, hence the guard. Each callback is
        // told that the old data is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper runs this after createAllTables on a brand-new file, so callbacks see the
        // tables already in place but empty.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker set up before the callbacks run,
        // so a callback that queries or observes tables finds the database ready.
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
        // Removes FTS sync triggers before migrations alter tables, so they cannot fire against
        // half-changed tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after a migration, because this schema declares no FTS tables or views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. The first mismatch ends validation with a message that lists both shapes.
        final HashMap<String, TableInfo.Column> _columnsWareCatalogModel = new HashMap<String, TableInfo.Column>(6);
        // Arguments are name, SQL type, NOT NULL, primary-key position and default. Position 1
        // makes uuid the sole key column, 0 marks a non-key column, and the default is null
        // because none is declared.
        _columnsWareCatalogModel.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareCatalogModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareCatalogModel.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareCatalogModel.put("ordinal", new TableInfo.Column("ordinal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareCatalogModel.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareCatalogModel.put("gmtCreate", new TableInfo.Column("gmtCreate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The entity declares no foreign keys or indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWareCatalogModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWareCatalogModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWareCatalogModel = new TableInfo("WareCatalogModel", _columnsWareCatalogModel, _foreignKeysWareCatalogModel, _indicesWareCatalogModel);
        // Reads the live table's columns, foreign keys and indices from the open file.
        final TableInfo _existingWareCatalogModel = TableInfo.read(_db, "WareCatalogModel");
        // Returning here skips the remaining tables. A false result makes RoomOpenHelper refuse to
        // open the database and report this message.
        if (! _infoWareCatalogModel.equals(_existingWareCatalogModel)) {
          return new RoomOpenHelper.ValidationResult(false, "WareCatalogModel(cn.eldalio.wuji.module.ware.model.WareCatalogModel).\n"
                  + " Expected:\n" + _infoWareCatalogModel + "\n"
                  + " Found:\n" + _existingWareCatalogModel);
        }
        // The map is sized for 34 entries, one per column in the CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsWareDataModel = new HashMap<String, TableInfo.Column>(34);
        _columnsWareDataModel.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("buyTime", new TableInfo.Column("buyTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("expireTime", new TableInfo.Column("expireTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("purchaseType", new TableInfo.Column("purchaseType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("salePrice", new TableInfo.Column("salePrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("salePlatform", new TableInfo.Column("salePlatform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("saleTime", new TableInfo.Column("saleTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("humanDailyPrice", new TableInfo.Column("humanDailyPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("useEnd", new TableInfo.Column("useEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("usePeriod", new TableInfo.Column("usePeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("periodEndTime", new TableInfo.Column("periodEndTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("times", new TableInfo.Column("times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("ordinal", new TableInfo.Column("ordinal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("catalog", new TableInfo.Column("catalog", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("gmtCreate", new TableInfo.Column("gmtCreate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("gmtModify", new TableInfo.Column("gmtModify", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Must stay REAL to match the CREATE statement; every other numeric column in this table
        // is INTEGER.
        _columnsWareDataModel.put("realDailyPrice", new TableInfo.Column("realDailyPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("collect", new TableInfo.Column("collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("periodConfig", new TableInfo.Column("periodConfig", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("targetDay", new TableInfo.Column("targetDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("targetPrice", new TableInfo.Column("targetPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("imgs", new TableInfo.Column("imgs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("bindDetail", new TableInfo.Column("bindDetail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareDataModel.put("bindPrice", new TableInfo.Column("bindPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWareDataModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWareDataModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWareDataModel = new TableInfo("WareDataModel", _columnsWareDataModel, _foreignKeysWareDataModel, _indicesWareDataModel);
        final TableInfo _existingWareDataModel = TableInfo.read(_db, "WareDataModel");
        if (! _infoWareDataModel.equals(_existingWareDataModel)) {
          return new RoomOpenHelper.ValidationResult(false, "WareDataModel(cn.eldalio.wuji.module.ware.model.WareDataModel).\n"
                  + " Expected:\n" + _infoWareDataModel + "\n"
                  + " Found:\n" + _existingWareDataModel);
        }
        // This is the last table checked, with two columns keyed on uuid.
        final HashMap<String, TableInfo.Column> _columnsWareAppConfig = new HashMap<String, TableInfo.Column>(2);
        _columnsWareAppConfig.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWareAppConfig.put("config", new TableInfo.Column("config", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWareAppConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWareAppConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWareAppConfig = new TableInfo("WareAppConfig", _columnsWareAppConfig, _foreignKeysWareAppConfig, _indicesWareAppConfig);
        final TableInfo _existingWareAppConfig = TableInfo.read(_db, "WareAppConfig");
        if (! _infoWareAppConfig.equals(_existingWareAppConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "WareAppConfig(cn.eldalio.wuji.module.ware.model.WareAppConfig).\n"
                  + " Expected:\n" + _infoWareAppConfig + "\n"
                  + " Found:\n" + _existingWareAppConfig);
        }
        // Reached only when all three tables matched, so no error message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "acf0268395fd2f3006cbe758a3c08791", "53b6c5fd2dda63eb35aa6220af5b0b57");
    // The file name and the delegate-backed callback come from the configuration. Under
    // SupportSQLiteOpenHelper's rules, a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory in the configuration picks the SQLite implementation. Room builds this
    // helper when the database is initialised and reuses it afterwards.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, both maps are empty and only the three listed tables
    // are tracked. A table added to the schema but not to this list would not notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WareCatalogModel","WareDataModel","WareAppConfig");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WareCatalogModel`");
      _db.execSQL("DELETE FROM `WareDataModel`");
      _db.execSQL("DELETE FROM `WareAppConfig`");
      // Without this mark, endTransaction rolls back and every row stays in place.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so it runs even when a delete throws.
      super.endTransaction();
      // A full WAL checkpoint writes pending changes into the main file before VACUUM. The cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. So when clearAllTables is called within an
      // outer transaction, the rows are deleted but the space is not reclaimed here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type-converter classes its implementation needs, so Room can
    // check, when the database is built, that each one was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WareDataDao.class, WareDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WareCatalogDao.class, WareCatalogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WareAppConfigDao.class, WareAppConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public WareDataDao wareDataDao() {
    // Lock-free fast path once the DAO exists. Reading the volatile field guarantees a fully built
    // instance.
    if (_wareDataDao != null) {
      return _wareDataDao;
    } else {
      // Locks on the database object itself, which the other two DAO accessors also use, so
      // building one DAO briefly blocks the others.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and taking the lock. Without this, two instances could be made and one would
        // be lost.
        if(_wareDataDao == null) {
          _wareDataDao = new WareDataDao_Impl(this);
        }
        return _wareDataDao;
      }
    }
  }

  @Override
  public WareCatalogDao wareCatalogDao() {
    // Built at most once, in the same way as wareDataDao.
    if (_wareCatalogDao != null) {
      return _wareCatalogDao;
    } else {
      synchronized(this) {
        if(_wareCatalogDao == null) {
          _wareCatalogDao = new WareCatalogDao_Impl(this);
        }
        return _wareCatalogDao;
      }
    }
  }

  @Override
  public WareAppConfigDao appConfigDao() {
    // Built at most once, in the same way as wareDataDao, and stored in _wareAppConfigDao.
    if (_wareAppConfigDao != null) {
      return _wareAppConfigDao;
    } else {
      synchronized(this) {
        if(_wareAppConfigDao == null) {
          _wareAppConfigDao = new WareAppConfigDao_Impl(this);
        }
        return _wareAppConfigDao;
      }
    }
  }
}
