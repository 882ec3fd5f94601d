/*
 * Carries out the queries of WebDAVUserDao against a RoomDatabase. The constructor prepares, once,
 * an insert adapter, a delete-by-uuid adapter and a shared UPDATE statement; each method then
 * wraps its work in a Callable that CoroutinesRoom.execute runs for the suspended caller, with
 * writes inside a transaction and the read through a cursor. The Continuation parameter and Object
 * result are how the interface's suspend functions look from Java.
 */
package cn.eldalio.wuji.module.base.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.eldalio.wuji.module.base.model.WebDAVUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WebDAVUserDao_Impl implements WebDAVUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WebDAVUser> __insertionAdapterOfWebDAVUser;

  private final EntityDeletionOrUpdateAdapter<WebDAVUser> __deletionAdapterOfWebDAVUser;

  private final SharedSQLiteStatement __preparedStmtOfClearDefault;

  public WebDAVUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebDAVUser = new EntityInsertionAdapter<WebDAVUser>(__db) {
      @Override
      public String createQuery() {
        // REPLACE comes from OnConflictStrategy.REPLACE: inserting an account whose uuid already
        // exists overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `WebDAVUser` (`uuid`,`name`,`platform`,`url`,`username`,`password`,`isDefault`,`bind`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebDAVUser value) {
        // Indices are 1-based and follow the column order of the INSERT above; all six strings are
        // non-null Kotlin properties, matching the NOT NULL columns.
        stmt.bindString(1, value.getUuid());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getPlatform());
        stmt.bindString(4, value.getUrl());
        stmt.bindString(5, value.getUsername());
        stmt.bindString(6, value.getPassword());
        // Booleans are written as 1 or 0; list reads them back as != 0.
        stmt.bindLong(7, value.isDefault() ? 1 : 0);
        stmt.bindLong(8, value.getBind() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfWebDAVUser = new EntityDeletionOrUpdateAdapter<WebDAVUser>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is matched, so the other fields of the item passed in do not
        // matter; with no matching row nothing is deleted.
        return "DELETE FROM `WebDAVUser` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebDAVUser value) {
        stmt.bindString(1, value.getUuid());
      }
    };
    // Compiled once and reused through acquire and release, since the UPDATE has no arguments.
    this.__preparedStmtOfClearDefault = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update WebDAVUser set isDefault = 0";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final WebDAVUser item, final Continuation<? super Unit> continuation) {
    // The true flag marks this as a transactional call; endTransaction in finally rolls the insert
    // back if setTransactionSuccessful was not reached.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWebDAVUser.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final WebDAVUser item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, which is ignored here.
          __deletionAdapterOfWebDAVUser.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearDefault(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is returned even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDefault.acquire();
        __db.beginTransaction();
        try {
          // Clears the flag on every row, whether there are none, one or many.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearDefault.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object list(final Continuation<? super List<WebDAVUser>> continuation) {
    final String _sql = "select * from WebDAVUser order by isDefault desc, name";
    // Zero bind arguments; the pooled query object is released in finally once rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WebDAVUser>>() {
      @Override
      public List<WebDAVUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column throws here instead of yielding index -1 and reading wrong data
          // later.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfBind = CursorUtil.getColumnIndexOrThrow(_cursor, "bind");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<WebDAVUser> _result = new ArrayList<WebDAVUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Argument order matches WebDAVUser's fields: uuid, name, platform, url, username,
            // password, isDefault, bind.
            final WebDAVUser _item = new WebDAVUser(
                _cursor.getString(_cursorIndexOfUuid),
                _cursor.getString(_cursorIndexOfName),
                _cursor.getString(_cursorIndexOfPlatform),
                _cursor.getString(_cursorIndexOfUrl),
                _cursor.getString(_cursorIndexOfUsername),
                _cursor.getString(_cursorIndexOfPassword),
                _cursor.getInt(_cursorIndexOfIsDefault) != 0,
                _cursor.getInt(_cursorIndexOfBind) != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when mapping throws, so neither the cursor nor the pooled query leaks.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Empty because every column maps to a String or Boolean without a converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
