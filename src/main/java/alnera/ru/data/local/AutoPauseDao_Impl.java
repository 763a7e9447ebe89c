/*
 * Persists an auto-pause setting in the auto_pause table: whether it is enabled and an inactivity
 * period in hours. Inserts and the clear return Completables that run inside a transaction only
 * when subscribed. getAutoPause returns a coroutine Flow that reads the table again whenever it
 * changes, emitting the first row, or null when the table is empty. No type converters are needed,
 * because the boolean is mapped to 0 or 1 inline.
 */
package alnera.ru.data.local;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import alnera.ru.domain.models.config.AutoPause;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AutoPauseDao_Impl implements AutoPauseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AutoPause> __insertionAdapterOfAutoPause;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public AutoPauseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAutoPause = new EntityInsertionAdapter<AutoPause>(__db) {
      @Override
      public String createQuery() {
        // A row with an existing id replaces that row, so saving with the same id overwrites the
        // setting instead of adding a second row.
        return "INSERT OR REPLACE INTO `auto_pause` (`id`,`enabled`,`inactivity_hours`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoPause value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so enabled=true is bound as 1 and false as 0.
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getInactivityHours());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM auto_pause";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insert(final AutoPause autoPause) {
    // Runs on each subscription. If the insert throws, the transaction ends without being marked
    // successful, so the insert is rolled back.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAutoPause.insert(autoPause);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable clear() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is released in finally, so it returns for reuse even when the delete
        // fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flow<AutoPause> getAutoPause() {
    final String _sql = "SELECT * FROM auto_pause";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow runs the query again each time the auto_pause table is invalidated, so subscribers
    // see every saved change.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"auto_pause"}, new Callable<AutoPause>() {
      @Override
      public AutoPause call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfInactivityHours = CursorUtil.getColumnIndexOrThrow(_cursor, "inactivity_hours");
          final AutoPause _result;
          // Only the first row is read: further rows are ignored, and an empty table emits null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            // Any non-zero value reads as true, so the 1 written for true maps back to true.
            _tmpEnabled = _tmp != 0;
            final long _tmpInactivityHours;
            _tmpInactivityHours = _cursor.getLong(_cursorIndexOfInactivityHours);
            _result = new AutoPause(_tmpId,_tmpEnabled,_tmpInactivityHours);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to Room once this callable is finalized, since the Flow may run
      // it repeatedly.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable update(final AutoPause pause) {
    // Delegates to the interface's default body with this DAO, so that body can use insert, clear
    // and the other methods here.
    return AutoPauseDao.DefaultImpls.update(this, pause);
  }
}
