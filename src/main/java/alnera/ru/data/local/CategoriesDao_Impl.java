/*
 * Stores and reads content categories in the categories table; each has an id, an identifier,
 * Russian and English names, a sort value and a type. Unlike the other DAOs here, insert, update
 * and clear are blocking calls that run on the caller's thread, each inside a transaction. Reads
 * come in two forms: getCategories emits the table once through a Single, while
 * getCategoriesFlowable queries again and emits whenever the table changes. Both reads map rows
 * the same way and return an empty list for an empty table.
 */
package alnera.ru.data.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import alnera.ru.domain.models.playlist.CategoriesData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoriesDao_Impl implements CategoriesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CategoriesData> __insertionAdapterOfCategoriesData;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public CategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoriesData = new EntityInsertionAdapter<CategoriesData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose key matches an existing one replaces it, so loading the
        // same categories again updates them instead of failing.
        return "INSERT OR REPLACE INTO `categories` (`id`,`identifier`,`ru_name`,`en_name`,`sort`,`type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriesData value) {
        // id and sort are primitives and are bound directly. The four text fields may be null and
        // are then bound as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdentifier());
        }
        if (value.getRuName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRuName());
        }
        if (value.getEnName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnName());
        }
        stmt.bindLong(5, value.getSort());
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM categories";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final List<CategoriesData> data) {
    // Fails fast when called from inside a suspending (coroutine) transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so one failing row rolls back the entire
      // batch. An empty list changes nothing.
      __insertionAdapterOfCategoriesData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<CategoriesData> data) {
    // The default body runs inside this transaction, so everything it writes commits together. If
    // it throws, setTransactionSuccessful is skipped and endTransaction rolls all of it back.
    __db.beginTransaction();
    try {
      CategoriesDao.DefaultImpls.update(this, data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it
    // returns for reuse on success or failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row in the table; on an empty table it deletes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Single<List<CategoriesData>> getCategories() {
    final String _sql = "SELECT * FROM categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the query once per subscription and does not watch the table. Later
    // changes are not emitted, so fresh data needs a new subscription.
    return RxRoom.createSingle(new Callable<List<CategoriesData>>() {
      @Override
      public List<CategoriesData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfRuName = CursorUtil.getColumnIndexOrThrow(_cursor, "ru_name");
          final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Because the result is never null, an empty table makes the Single succeed with an
          // empty list rather than fail.
          final List<CategoriesData> _result = new ArrayList<CategoriesData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoriesData _item;
            final int _tmpId;
            // id and sort are read as ints without a null check. The text columns are checked with
            // isNull first and become null when empty.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final String _tmpRuName;
            if (_cursor.isNull(_cursorIndexOfRuName)) {
              _tmpRuName = null;
            } else {
              _tmpRuName = _cursor.getString(_cursorIndexOfRuName);
            }
            final String _tmpEnName;
            if (_cursor.isNull(_cursorIndexOfEnName)) {
              _tmpEnName = null;
            } else {
              _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
            }
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new CategoriesData(_tmpId,_tmpIdentifier,_tmpRuName,_tmpEnName,_tmpSort,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object goes back to Room only when this callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<CategoriesData>> getCategoriesFlowable() {
    final String _sql = "SELECT * FROM categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike getCategories, this stream runs the query again each time the categories table is
    // invalidated. The false flag means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"categories"}, new Callable<List<CategoriesData>>() {
      @Override
      public List<CategoriesData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfRuName = CursorUtil.getColumnIndexOrThrow(_cursor, "ru_name");
          final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<CategoriesData> _result = new ArrayList<CategoriesData>(_cursor.getCount());
          // Rows are mapped exactly as in getCategories, so both reads produce equal lists for the
          // same table contents.
          while(_cursor.moveToNext()) {
            final CategoriesData _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final String _tmpRuName;
            if (_cursor.isNull(_cursorIndexOfRuName)) {
              _tmpRuName = null;
            } else {
              _tmpRuName = _cursor.getString(_cursorIndexOfRuName);
            }
            final String _tmpEnName;
            if (_cursor.isNull(_cursorIndexOfEnName)) {
              _tmpEnName = null;
            } else {
              _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
            }
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new CategoriesData(_tmpId,_tmpIdentifier,_tmpRuName,_tmpEnName,_tmpSort,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only at finalization, because the Flowable may run the query
      // many times.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
