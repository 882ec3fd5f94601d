/*
 * Stores and reads a single WareAppConfig row, made of a uuid and config text, through Room. set
 * and clearAll run as transactional suspending writes, and find runs as a non-transactional read
 * of at most one row, all through CoroutinesRoom.execute. The insertion adapter and the pooled
 * DELETE statement are built once in the constructor and shared by all calls.
 */
package cn.eldalio.wuji.module.ware.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.eldalio.wuji.module.ware.dto.WareAppConfigDTO;
import cn.eldalio.wuji.module.ware.model.WareAppConfig;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WareAppConfigDao_Impl implements WareAppConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WareAppConfig> __insertionAdapterOfWareAppConfig;

  /**
   * Pooled DELETE statement: each caller must acquire() it and then release() it when done, so it
   * can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public WareAppConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWareAppConfig = new EntityInsertionAdapter<WareAppConfig>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a unique or primary key is overwritten instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `WareAppConfig` (`uuid`,`config`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WareAppConfig value) {
        // Indexes are 1-based and follow the placeholder order: uuid is 1, config is 2. Null
        // fields get bindNull instead of bindString.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getConfig() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConfig());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WareAppConfig";
        return _query;
      }
    };
  }

  @Override
  public Object set(final WareAppConfig item, final Continuation<? super Unit> continuation) {
    // The true flag routes the work to Room's transaction executor, and the call suspends until
    // the callable finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWareAppConfig.insert(item);
          // Without this mark, endTransaction rolls the insert back. If insert throws, this line
          // is skipped and the write is discarded.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction starts and released in finally, so the pooled statement
        // is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object find(final Continuation<? super WareAppConfig> continuation) {
    // There is no ORDER BY, so if the table ever holds several rows, the query does not fix which
    // one comes back.
    final String _sql = "SELECT * FROM WareAppConfig limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WareAppConfig>() {
      @Override
      public WareAppConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final WareAppConfig _result;
          // An empty table leaves moveToFirst false, so find resolves to null.
          if(_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpConfig;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            }
            _result = new WareAppConfig(_tmpUuid,_tmpConfig);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs on success and failure alike, closing the cursor and returning the query object
          // to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object get(final Continuation<? super WareAppConfigDTO> continuation) {
    // Delegates to the default body declared in WareAppConfigDao, passing this instance as the
    // receiver.
    return WareAppConfigDao.DefaultImpls.get(WareAppConfigDao_Impl.this, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
