/*
 * Room data access for WareCatalogModel rows keyed by uuid. Insert, update and delete each hand a
 * statement adapter to write, which runs it inside one transaction on Room's coroutine executor;
 * list reads every row sorted by ordinal. bindAll fills six columns in one order that the insert
 * query and the first six placeholders of the update query share, so those queries and the getters
 * must stay in step.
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

import cn.eldalio.wuji.module.ware.model.WareCatalogModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of WareCatalogDao for the WareCatalogModel table, keyed by uuid.
 */
@SuppressWarnings("unchecked")
public final class WareCatalogDao_Impl implements WareCatalogDao {
  private final RoomDatabase __db;

  /**
   * OR REPLACE means inserting a uuid that is already present overwrites that row instead of
   * failing.
   */
  private final EntityInsertionAdapter<WareCatalogModel> __insertionAdapterOfWareCatalogModel;

  /**
   * Matches on uuid alone, so the other fields of the passed item do not affect which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<WareCatalogModel> __deletionAdapterOfWareCatalogModel;

  private final EntityDeletionOrUpdateAdapter<WareCatalogModel> __updateAdapterOfWareCatalogModel;

  public WareCatalogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWareCatalogModel = new EntityInsertionAdapter<WareCatalogModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WareCatalogModel` (`uuid`,`name`,`color`,`ordinal`,`avatar`,`gmtCreate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WareCatalogModel value) {
        bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfWareCatalogModel = new EntityDeletionOrUpdateAdapter<WareCatalogModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WareCatalogModel` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WareCatalogModel value) {
        stmt.bindString(1, value.getUuid());
      }
    };
    // OR ABORT fails the statement on a constraint conflict. Placeholders 1 to 6 take the new
    // values and 7 is the uuid in WHERE, so the row whose uuid matches the item is rewritten.
    this.__updateAdapterOfWareCatalogModel = new EntityDeletionOrUpdateAdapter<WareCatalogModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `WareCatalogModel` SET `uuid` = ?,`name` = ?,`color` = ?,`ordinal` = ?,`avatar` = ?,`gmtCreate` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WareCatalogModel value) {
        bindAll(stmt, value);
        // Binds the WHERE placeholder; left unbound it would be NULL and match no row.
        stmt.bindString(7, value.getUuid());
      }
    };
  }

  /**
   * Binds placeholders 1 to 6 in column order uuid, name, color, ordinal, avatar, gmtCreate;
   * ordinal is the only one bound as a long.
   */
  private static void bindAll(SupportSQLiteStatement stmt, WareCatalogModel value) {
    stmt.bindString(1, value.getUuid());
    stmt.bindString(2, value.getName());
    stmt.bindString(3, value.getColor());
    stmt.bindLong(4, value.getOrdinal());
    stmt.bindString(5, value.getAvatar());
    stmt.bindString(6, value.getGmtCreate());
  }

  /**
   * setTransactionSuccessful is reached only when action returns. If action throws, endTransaction
   * rolls the write back and the exception reaches the caller. The true flag marks the block as a
   * transaction for CoroutinesRoom.
   */
  private Object write(final Runnable action, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          action.run();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final WareCatalogModel item, Continuation<? super Unit> continuation) {
    return write(() -> __insertionAdapterOfWareCatalogModel.insert(item), continuation);
  }

  @Override
  public Object update(final WareCatalogModel item, Continuation<? super Unit> continuation) {
    return write(() -> __updateAdapterOfWareCatalogModel.handle(item), continuation);
  }

  @Override
  public Object delete(final WareCatalogModel item, Continuation<? super Unit> continuation) {
    return write(() -> __deletionAdapterOfWareCatalogModel.handle(item), continuation);
  }

  @Override
  public Object list(Continuation<? super List<WareCatalogModel>> continuation) {
    // The caller gets rows in ascending ordinal; rows with equal ordinals come back in whatever
    // order SQLite returns.
    final String _sql = "SELECT * FROM WareCatalogModel ORDER BY ordinal";
    // The query has no placeholders, so it is acquired with zero arguments; release below returns
    // it to Room.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WareCatalogModel>>() {
      @Override
      public List<WareCatalogModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a missing column throws IllegalArgumentException
          // instead of reading the wrong one.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinal");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfGmtCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "gmtCreate");
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<WareCatalogModel> _result = new ArrayList<WareCatalogModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(new WareCatalogModel(_cursor.getString(_cursorIndexOfUuid), _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfColor), _cursor.getLong(_cursorIndexOfOrdinal), _cursor.getString(_cursorIndexOfAvatar), _cursor.getString(_cursorIndexOfGmtCreate)));
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally frees both even if reading a
          // row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * No type converters are needed, since every column maps to a String or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
