/*
 * Persists WareDataModel objects in a SQLite table of the same name through Room, using one
 * RoomDatabase handle that every method shares. The constructor builds three reusable statement
 * adapters (insert-or-replace, delete by uuid, update-or-replace by uuid) that bind the model's 34
 * properties to positional parameters in one fixed column order. insert, delete and update are
 * suspend functions: each runs one adapter inside an explicit transaction through
 * CoroutinesRoom.execute and yields Unit. list and findByCatalog acquire a pooled RoomSQLiteQuery,
 * run it off the caller's thread with a cancellation signal, map the cursor into results, and
 * always close the cursor and release the query afterwards.
 */
package cn.eldalio.wuji.module.ware.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.eldalio.wuji.module.ware.model.WareDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements WareDataDao with three adapters that are created once per instance and reused for
 * every write. The SQL column list, the bind indices and the WareDataModel constructor order all
 * have to stay in step with one another.
 */
@SuppressWarnings("unchecked")
public final class WareDataDao_Impl implements WareDataDao {
  /**
   * Database used by every method, both for transactions and for running queries; the adapters
   * below are tied to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes one full row of 34 parameters, replacing any row it conflicts with.
   */
  private final EntityInsertionAdapter<WareDataModel> __insertionAdapterOfWareDataModel;

  /**
   * Deletes by the uuid column only; no other property of the model is read.
   */
  private final EntityDeletionOrUpdateAdapter<WareDataModel> __deletionAdapterOfWareDataModel;

  /**
   * Rewrites all 34 columns of the row found by uuid, with a 35th parameter used for the WHERE
   * clause.
   */
  private final EntityDeletionOrUpdateAdapter<WareDataModel> __updateAdapterOfWareDataModel;

  /**
   * Builds each adapter once. Their bind methods run later, when insert, delete or update hand
   * them a model.
   */
  public WareDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWareDataModel = new EntityInsertionAdapter<WareDataModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that violates a unique or primary-key constraint delete the
        // old row and write this one, instead of failing. Inserting the same model twice therefore
        // leaves a single row.
        return "INSERT OR REPLACE INTO `WareDataModel` (`uuid`,`name`,`buyTime`,`expireTime`,`state`,`avatar`,`purchaseType`,`salePrice`,`salePlatform`,`saleTime`,`humanDailyPrice`,`useEnd`,`endTime`,`usePeriod`,`periodEndTime`,`times`,`remark`,`price`,`ordinal`,`catalog`,`top`,`tag`,`gmtCreate`,`gmtModify`,`realDailyPrice`,`collect`,`periodConfig`,`platform`,`targetDay`,`targetPrice`,`location`,`imgs`,`bindDetail`,`bindPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WareDataModel value) {
        // Each nullable String is bound with bindNull when absent, because bindString takes only a
        // non-null value. A missing uuid, name and so on is stored as SQL NULL.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBuyTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBuyTime());
        }
        if (value.getExpireTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpireTime());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getPurchaseType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPurchaseType());
        }
        if (value.getSalePrice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSalePrice());
        }
        if (value.getSalePlatform() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSalePlatform());
        }
        // saleTime and humanDailyPrice are bound as integers with no null branch, so they always
        // carry a number.
        stmt.bindLong(10, value.getSaleTime());
        stmt.bindLong(11, value.getHumanDailyPrice());
        final int _tmp;
        // SQLite has no boolean type, so useEnd is stored as 1 for true and 0 for false. list
        // turns any non-zero value back into true.
        _tmp = value.getUseEnd() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getEndTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEndTime());
        }
        final int _tmp_1;
        // usePeriod is stored with the same 1/0 encoding.
        _tmp_1 = value.getUsePeriod() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.getPeriodEndTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPeriodEndTime());
        }
        // times and ordinal are bound as integers with no null check.
        stmt.bindLong(16, value.getTimes());
        if (value.getRemark() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRemark());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPrice());
        }
        stmt.bindLong(19, value.getOrdinal());
        if (value.getCatalog() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCatalog());
        }
        final int _tmp_2;
        // top is stored as 1 or 0 in the same way.
        _tmp_2 = value.getTop() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        if (value.getTag() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTag());
        }
        if (value.getGmtCreate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getGmtCreate());
        }
        if (value.getGmtModify() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getGmtModify());
        }
        // realDailyPrice is bound as a double. list reads it back with getFloat, so the value that
        // comes back is held at float precision.
        stmt.bindDouble(25, value.getRealDailyPrice());
        final int _tmp_3;
        _tmp_3 = value.getCollect() ? 1 : 0;
        // collect is stored as 1 or 0.
        stmt.bindLong(26, _tmp_3);
        if (value.getPeriodConfig() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPeriodConfig());
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPlatform());
        }
        // targetDay is bound as an integer; it never takes the NULL path.
        stmt.bindLong(29, value.getTargetDay());
        if (value.getTargetPrice() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getTargetPrice());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLocation());
        }
        if (value.getImgs() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getImgs());
        }
        if (value.getBindDetail() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBindDetail());
        }
        if (value.getBindPrice() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getBindPrice());
        }
      }
    };
    // Delete statement keyed only on uuid. Room's handle method binds the model and runs the
    // statement.
    this.__deletionAdapterOfWareDataModel = new EntityDeletionOrUpdateAdapter<WareDataModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WareDataModel` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WareDataModel value) {
        // A model whose uuid is null binds NULL, and in SQL `uuid = NULL` is never true, so that
        // delete removes no rows.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    // Update statement: parameters 1 to 34 set every column in the same order as the insert, and
    // parameter 35 picks the row.
    this.__updateAdapterOfWareDataModel = new EntityDeletionOrUpdateAdapter<WareDataModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values collide on a unique constraint with a different
        // row, that other row is removed so this update can go through.
        return "UPDATE OR REPLACE `WareDataModel` SET `uuid` = ?,`name` = ?,`buyTime` = ?,`expireTime` = ?,`state` = ?,`avatar` = ?,`purchaseType` = ?,`salePrice` = ?,`salePlatform` = ?,`saleTime` = ?,`humanDailyPrice` = ?,`useEnd` = ?,`endTime` = ?,`usePeriod` = ?,`periodEndTime` = ?,`times` = ?,`remark` = ?,`price` = ?,`ordinal` = ?,`catalog` = ?,`top` = ?,`tag` = ?,`gmtCreate` = ?,`gmtModify` = ?,`realDailyPrice` = ?,`collect` = ?,`periodConfig` = ?,`platform` = ?,`targetDay` = ?,`targetPrice` = ?,`location` = ?,`imgs` = ?,`bindDetail` = ?,`bindPrice` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WareDataModel value) {
        // Parameters 1 to 34 mirror the insert binding exactly. Index 1 also writes uuid back into
        // itself.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBuyTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBuyTime());
        }
        if (value.getExpireTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpireTime());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getPurchaseType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPurchaseType());
        }
        if (value.getSalePrice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSalePrice());
        }
        if (value.getSalePlatform() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSalePlatform());
        }
        stmt.bindLong(10, value.getSaleTime());
        stmt.bindLong(11, value.getHumanDailyPrice());
        final int _tmp;
        _tmp = value.getUseEnd() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getEndTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEndTime());
        }
        final int _tmp_1;
        _tmp_1 = value.getUsePeriod() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.getPeriodEndTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPeriodEndTime());
        }
        stmt.bindLong(16, value.getTimes());
        if (value.getRemark() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRemark());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPrice());
        }
        stmt.bindLong(19, value.getOrdinal());
        if (value.getCatalog() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCatalog());
        }
        final int _tmp_2;
        _tmp_2 = value.getTop() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        if (value.getTag() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTag());
        }
        if (value.getGmtCreate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getGmtCreate());
        }
        if (value.getGmtModify() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getGmtModify());
        }
        stmt.bindDouble(25, value.getRealDailyPrice());
        final int _tmp_3;
        _tmp_3 = value.getCollect() ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
        if (value.getPeriodConfig() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPeriodConfig());
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPlatform());
        }
        stmt.bindLong(29, value.getTargetDay());
        if (value.getTargetPrice() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getTargetPrice());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLocation());
        }
        if (value.getImgs() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getImgs());
        }
        if (value.getBindDetail() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBindDetail());
        }
        if (value.getBindPrice() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getBindPrice());
        }
        // The WHERE key comes from the same getUuid as parameter 1, so an update can never change
        // a row's uuid. If the model carries a uuid that is not in the table, nothing is updated
        // and nothing is inserted.
        if (value.getUuid() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getUuid());
        }
      }
    };
  }

  /**
   * Suspends until the row is written. Passing true asks Room to run the callable on its
   * transaction executor, so this write is kept in order with Room's other transactional work.
   */
  @Override
  public Object insert(final WareDataModel item, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls back. The exception then reaches the coroutine caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWareDataModel.insert(item);
          __db.setTransactionSuccessful();
          // Unit is the Kotlin return value of a suspend function that returns nothing.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes the row matching the model's uuid, following the same transaction pattern as insert.
   */
  @Override
  public Object delete(final WareDataModel item, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows affected, which is 0 or 1 here; that count is
          // dropped, so deleting a row that is already gone still completes normally.
          __deletionAdapterOfWareDataModel.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Rewrites the row matching the model's uuid inside a transaction. As with delete, the
   * affected-row count is not returned.
   */
  @Override
  public Object update(final WareDataModel item, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfWareDataModel.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Loads the whole table into memory. The query has no ORDER BY, so the list comes back in
   * whatever order SQLite returns the rows.
   */
  @Override
  public Object list(Continuation<? super List<WareDataModel>> continuation) {
    final String _sql = "SELECT * FROM WareDataModel";
    // Takes a pooled query object with zero bind arguments. It has to be released back to the
    // pool, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Ties the read to the coroutine so that cancelling the caller can cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is wrapped around this read, since the single SELECT does not
    // need one.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WareDataModel>>() {
      @Override
      public List<WareDataModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, rather than once per
          // row. Each lookup throws if the column is missing, so a table without one of these 34
          // columns fails the whole call.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBuyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "buyTime");
          final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfPurchaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseType");
          final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
          final int _cursorIndexOfSalePlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "salePlatform");
          final int _cursorIndexOfSaleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saleTime");
          final int _cursorIndexOfHumanDailyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "humanDailyPrice");
          final int _cursorIndexOfUseEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "useEnd");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfUsePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "usePeriod");
          final int _cursorIndexOfPeriodEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "periodEndTime");
          final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinal");
          final int _cursorIndexOfCatalog = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfGmtCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "gmtCreate");
          final int _cursorIndexOfGmtModify = CursorUtil.getColumnIndexOrThrow(_cursor, "gmtModify");
          final int _cursorIndexOfRealDailyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "realDailyPrice");
          final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
          final int _cursorIndexOfPeriodConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "periodConfig");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfTargetDay = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDay");
          final int _cursorIndexOfTargetPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPrice");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
          final int _cursorIndexOfBindDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "bindDetail");
          final int _cursorIndexOfBindPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bindPrice");
          // The list is sized from the row count up front. An empty table gives an empty list,
          // never null.
          final List<WareDataModel> _result = new ArrayList<WareDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WareDataModel _item;
            final String _tmpUuid;
            // Each String column goes through isNull first, so a SQL NULL becomes a Java null
            // instead of a string.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpBuyTime;
            if (_cursor.isNull(_cursorIndexOfBuyTime)) {
              _tmpBuyTime = null;
            } else {
              _tmpBuyTime = _cursor.getString(_cursorIndexOfBuyTime);
            }
            final String _tmpExpireTime;
            if (_cursor.isNull(_cursorIndexOfExpireTime)) {
              _tmpExpireTime = null;
            } else {
              _tmpExpireTime = _cursor.getString(_cursorIndexOfExpireTime);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpPurchaseType;
            if (_cursor.isNull(_cursorIndexOfPurchaseType)) {
              _tmpPurchaseType = null;
            } else {
              _tmpPurchaseType = _cursor.getString(_cursorIndexOfPurchaseType);
            }
            final String _tmpSalePrice;
            if (_cursor.isNull(_cursorIndexOfSalePrice)) {
              _tmpSalePrice = null;
            } else {
              _tmpSalePrice = _cursor.getString(_cursorIndexOfSalePrice);
            }
            final String _tmpSalePlatform;
            if (_cursor.isNull(_cursorIndexOfSalePlatform)) {
              _tmpSalePlatform = null;
            } else {
              _tmpSalePlatform = _cursor.getString(_cursorIndexOfSalePlatform);
            }
            // Numeric columns are read without an isNull check. On Android's SQLite cursor a
            // stored NULL reads as 0 through getLong or getInt.
            final long _tmpSaleTime;
            _tmpSaleTime = _cursor.getLong(_cursorIndexOfSaleTime);
            final long _tmpHumanDailyPrice;
            _tmpHumanDailyPrice = _cursor.getLong(_cursorIndexOfHumanDailyPrice);
            final boolean _tmpUseEnd;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUseEnd);
            // Any non-zero stored value counts as true; for example, 1 or 2 gives true and 0 gives
            // false.
            _tmpUseEnd = _tmp != 0;
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final boolean _tmpUsePeriod;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUsePeriod);
            _tmpUsePeriod = _tmp_1 != 0;
            final String _tmpPeriodEndTime;
            if (_cursor.isNull(_cursorIndexOfPeriodEndTime)) {
              _tmpPeriodEndTime = null;
            } else {
              _tmpPeriodEndTime = _cursor.getString(_cursorIndexOfPeriodEndTime);
            }
            final int _tmpTimes;
            _tmpTimes = _cursor.getInt(_cursorIndexOfTimes);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final long _tmpOrdinal;
            // ordinal is read as a long, while it was bound with bindLong on write.
            _tmpOrdinal = _cursor.getLong(_cursorIndexOfOrdinal);
            final String _tmpCatalog;
            if (_cursor.isNull(_cursorIndexOfCatalog)) {
              _tmpCatalog = null;
            } else {
              _tmpCatalog = _cursor.getString(_cursorIndexOfCatalog);
            }
            final boolean _tmpTop;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
            _tmpTop = _tmp_2 != 0;
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpGmtCreate;
            if (_cursor.isNull(_cursorIndexOfGmtCreate)) {
              _tmpGmtCreate = null;
            } else {
              _tmpGmtCreate = _cursor.getString(_cursorIndexOfGmtCreate);
            }
            final String _tmpGmtModify;
            if (_cursor.isNull(_cursorIndexOfGmtModify)) {
              _tmpGmtModify = null;
            } else {
              _tmpGmtModify = _cursor.getString(_cursorIndexOfGmtModify);
            }
            final float _tmpRealDailyPrice;
            // Read as float, matching the type the constructor call below receives.
            _tmpRealDailyPrice = _cursor.getFloat(_cursorIndexOfRealDailyPrice);
            final boolean _tmpCollect;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCollect);
            _tmpCollect = _tmp_3 != 0;
            final String _tmpPeriodConfig;
            if (_cursor.isNull(_cursorIndexOfPeriodConfig)) {
              _tmpPeriodConfig = null;
            } else {
              _tmpPeriodConfig = _cursor.getString(_cursorIndexOfPeriodConfig);
            }
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final int _tmpTargetDay;
            _tmpTargetDay = _cursor.getInt(_cursorIndexOfTargetDay);
            final String _tmpTargetPrice;
            if (_cursor.isNull(_cursorIndexOfTargetPrice)) {
              _tmpTargetPrice = null;
            } else {
              _tmpTargetPrice = _cursor.getString(_cursorIndexOfTargetPrice);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpImgs;
            if (_cursor.isNull(_cursorIndexOfImgs)) {
              _tmpImgs = null;
            } else {
              _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
            }
            final String _tmpBindDetail;
            if (_cursor.isNull(_cursorIndexOfBindDetail)) {
              _tmpBindDetail = null;
            } else {
              _tmpBindDetail = _cursor.getString(_cursorIndexOfBindDetail);
            }
            final String _tmpBindPrice;
            if (_cursor.isNull(_cursorIndexOfBindPrice)) {
              _tmpBindPrice = null;
            } else {
              _tmpBindPrice = _cursor.getString(_cursorIndexOfBindPrice);
            }
            // Arguments are passed by position, so their order must match the WareDataModel
            // constructor exactly. Two adjacent Strings in the wrong order would compile but land
            // in the wrong properties.
            _item = new WareDataModel(_tmpUuid,_tmpName,_tmpBuyTime,_tmpExpireTime,_tmpState,_tmpAvatar,_tmpPurchaseType,_tmpSalePrice,_tmpSalePlatform,_tmpSaleTime,_tmpHumanDailyPrice,_tmpUseEnd,_tmpEndTime,_tmpUsePeriod,_tmpPeriodEndTime,_tmpTimes,_tmpRemark,_tmpPrice,_tmpOrdinal,_tmpCatalog,_tmpTop,_tmpTag,_tmpGmtCreate,_tmpGmtModify,_tmpRealDailyPrice,_tmpCollect,_tmpPeriodConfig,_tmpPlatform,_tmpTargetDay,_tmpTargetPrice,_tmpLocation,_tmpImgs,_tmpBindDetail,_tmpBindPrice);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement happen in finally, so they run on
          // success, on a mapping exception and on cancellation alike. Each call acquires its own
          // statement, so releasing it here does not affect later calls.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns how many rows have the given catalog, not the rows themselves. For example, three rows
   * with catalog "a" produce 3.
   */
  @Override
  public Object findByCatalog(final String catalog, Continuation<? super Integer> continuation) {
    // count(1) counts every matching row. A catalog that matches nothing still yields one result
    // row holding 0.
    final String _sql = "SELECT count(1) FROM WareDataModel where catalog = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and `catalog = NULL` matches no row, so passing null always
    // gives a count of 0, even when rows with a NULL catalog exist.
    if (catalog == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catalog);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // A count query returns exactly one row, so moveToFirst normally succeeds. The else
          // branch still returns 0 rather than null if the cursor is empty.
          if(_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 is the only column, the count, read as an int.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Room calls this to learn which type converters the DAO needs. The list is empty because every
   * column maps directly to a String, long, int, float or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
