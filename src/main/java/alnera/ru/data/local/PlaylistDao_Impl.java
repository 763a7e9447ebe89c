/*
 * Implements PlaylistDao on a RoomDatabase. Every read acquires a pooled query, runs it in a
 * Callable, and maps rows through one cursor converter or through a single-column read. Single
 * results run the query once per subscription, while Flowable results re-run it each time the
 * invalidation tracker reports a change to the playlist table. Writes use a replacing insert
 * adapter and a shared delete statement, each in its own transaction. update nests both inside one
 * outer transaction, so a failed insert cannot leave the table emptied.
 */
package alnera.ru.data.local;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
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
import alnera.ru.domain.models.playlist.PlaylistData;

/**
 * Room DAO for the playlist table, which keeps one row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaylistDao_Impl implements PlaylistDao {
  private final RoomDatabase __db;

  // Reused for each insert. On a key clash, REPLACE deletes the stored row before writing this
  // one.
  private final EntityInsertionAdapter<PlaylistData> __insertionAdapterOfPlaylistData;
  // Shared DELETE FROM playlist statement, acquired per call and released afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PlaylistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylistData = new EntityInsertionAdapter<PlaylistData>(__db) {
      @Override
      public String createQuery() {
        // A row whose key is already stored replaces that row, while a row with a new key is
        // simply added, which is why update deletes first.
        return "INSERT OR REPLACE INTO `playlist` (`valid`,`id`,`version`,`status`,`date_activate_v`,`date_activate_m`,`date_activate_n`,`hashSum`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaylistData value) {
        // Positions 1 to 8 follow the column order in createQuery, so the two must change
        // together.
        stmt.bindLong(1, value.getValid());
        stmt.bindLong(2, value.getId());
        // Only version and hashSum can be null here; a null binds as SQL NULL.
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
        stmt.bindLong(4, value.getStatus());
        stmt.bindLong(5, value.getDateActivateV());
        stmt.bindLong(6, value.getDateActivateM());
        stmt.bindLong(7, value.getDateActivateN());
        if (value.getHashSum() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHashSum());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM playlist";
        return _query;
      }
    };
  }

  // Looks each of the eight columns up by name and throws if one is missing, so a migrated table
  // whose added columns sit at the end reads the same as a freshly created one.
  private PlaylistData __entityCursorConverter_PlaylistData(Cursor _cursor) {
    final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfDateActivateV = CursorUtil.getColumnIndexOrThrow(_cursor, "date_activate_v");
    final int _cursorIndexOfDateActivateM = CursorUtil.getColumnIndexOrThrow(_cursor, "date_activate_m");
    final int _cursorIndexOfDateActivateN = CursorUtil.getColumnIndexOrThrow(_cursor, "date_activate_n");
    final int _cursorIndexOfHashSum = CursorUtil.getColumnIndexOrThrow(_cursor, "hashSum");
    final PlaylistData _entity;
    final long _tmpValid;
    _tmpValid = _cursor.getLong(_cursorIndexOfValid);
    final long _tmpId;
    _tmpId = _cursor.getLong(_cursorIndexOfId);
    final String _tmpVersion;
    if (_cursor.isNull(_cursorIndexOfVersion)) {
      _tmpVersion = null;
    } else {
      _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
    }
    final int _tmpStatus;
    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
    final long _tmpDateActivateV;
    _tmpDateActivateV = _cursor.getLong(_cursorIndexOfDateActivateV);
    final long _tmpDateActivateM;
    _tmpDateActivateM = _cursor.getLong(_cursorIndexOfDateActivateM);
    final long _tmpDateActivateN;
    _tmpDateActivateN = _cursor.getLong(_cursorIndexOfDateActivateN);
    final String _tmpHashSum;
    if (_cursor.isNull(_cursorIndexOfHashSum)) {
      _tmpHashSum = null;
    } else {
      _tmpHashSum = _cursor.getString(_cursorIndexOfHashSum);
    }
    // The two list arguments have no columns in the table, so every row read back carries empty
    // lists there, whatever was inserted.
    _entity = new PlaylistData(Collections.emptyList(),_tmpValid,_tmpId,_tmpVersion,_tmpStatus,Collections.emptyList(),_tmpDateActivateV,_tmpDateActivateM,_tmpDateActivateN,_tmpHashSum);
    return _entity;
  }

  // No type converters are needed, since every column maps to a number or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Emits the full list once per subscription, empty when no row is stored; it does not follow
  // later changes.
  @Override
  public Single<List<PlaylistData>> isPlaylistExist() {
    final String _sql = "SELECT * FROM playlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PlaylistData>>() {
      @Override
      public List<PlaylistData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PlaylistData> _result = new ArrayList<PlaylistData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PlaylistData(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the current list on subscription and again each time the playlist table changes.
  @Override
  public Flowable<List<PlaylistData>> isPlaylistExistFlowable() {
    final String _sql = "SELECT * FROM playlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"playlist"}, new Callable<List<PlaylistData>>() {
      @Override
      public List<PlaylistData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PlaylistData> _result = new ArrayList<PlaylistData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PlaylistData(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Reads date_activate_m from the first row only; with no row, or a NULL value, the callable
  // returns null.
  @Override
  public Flowable<Long> getMediascopeActivate() {
    final String _sql = "SELECT date_activate_m FROM playlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"playlist"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // moveToFirst is false on an empty table, which leads to null rather than to an
          // exception.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same first-row read as getMediascopeActivate, for date_activate_n.
  @Override
  public Flowable<Long> getNskActivate() {
    final String _sql = "SELECT date_activate_n FROM playlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"playlist"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same first-row read, for date_activate_v.
  @Override
  public Flowable<Long> getVitrinaActivate() {
    final String _sql = "SELECT date_activate_v FROM playlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"playlist"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Unlike the Flowable reads, a missing row or a NULL value fails this Single with
  // EmptyResultSetException instead of producing null.
  @Override
  public Single<Long> getValid() {
    final String _sql = "SELECT valid FROM playlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          // A Single cannot deliver null, so the empty case becomes an error that carries the SQL
          // text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Gives every row's valid value. An empty table yields an empty list, so unlike getValid this
  // stream does not error on an empty table.
  @Override
  public Flowable<List<Long>> getValidFlowable() {
    final String _sql = "SELECT valid FROM playlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"playlist"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity comes from the row count, and each NULL value is kept as a null element.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }


  // Fails fast when called from a suspending transaction, then commits the insert only if it
  // completes.
  @Override
  public void insert(final PlaylistData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlaylistData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The interface body runs delete then insert; their own transactions nest in this one, so a
  // failed insert restores the deleted row.
  @Override
  public void update(final PlaylistData data) {
    __db.beginTransaction();
    try {
      PlaylistDao.DefaultImpls.update(this, data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the statement returns to the
    // pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; on an empty table it changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
