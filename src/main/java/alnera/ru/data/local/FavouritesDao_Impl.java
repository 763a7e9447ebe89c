/*
 * Implements FavouritesDao over a RoomDatabase. Each read builds a RoomSQLiteQuery and wraps a
 * Callable in an RxRoom Single that runs the query on subscription, mapping whole rows through one
 * shared cursor converter. Each write wraps a transaction in Completable.fromCallable, so nothing
 * is written until the Completable is subscribed. The insert and update adapters bind
 * FavouriteData fields to positional parameters, and the two delete overloads reuse pooled
 * SharedSQLiteStatements. Every read query is released in finalize, and every write ends its
 * transaction in finally, so a thrown error rolls the change back.
 */
package alnera.ru.data.local;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import alnera.ru.domain.models.FavouriteData;

/**
 * Room DAO for the favourites table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouritesDao_Impl implements FavouritesDao {
  private final RoomDatabase __db;

  // Shared by addChannel and saveFavouriteChannel, so both perform the same insert-or-replace.
  private final EntityInsertionAdapter<FavouriteData> __insertionAdapterOfFavouriteData;
  // Used by updateFavourites; it matches rows by channelId, and an entity whose channelId has no
  // row changes nothing.
  private final EntityDeletionOrUpdateAdapter<FavouriteData> __updateAdapterOfFavouriteData;
  // Statements for the int and long delete overloads; both hold the same SQL but are pooled
  // separately.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavouriteChannel;
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavouriteChannelById;

  public FavouritesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteData = new EntityInsertionAdapter<FavouriteData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favourites` (`channelId`,`isFavourite`,`favSort`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteData value) {
        stmt.bindLong(1, value.getChannelId());
        final int _tmp2;
        // SQLite has no boolean type, so isFavourite is stored as 1 or 0; the row converter reads
        // any non-zero value back as true.
        _tmp2 = value.isFavourite() ? 1 : 0;
        stmt.bindLong(2, _tmp2);
        stmt.bindLong(3, value.getFavSort());
      }
    };
    this.__updateAdapterOfFavouriteData = new EntityDeletionOrUpdateAdapter<FavouriteData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `favourites` SET `channelId` = ?,`isFavourite` = ?,`favSort` = ? WHERE `channelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteData value) {
        stmt.bindLong(1, value.getChannelId());
        final int _tmp2;
        _tmp2 = value.isFavourite() ? 1 : 0;
        stmt.bindLong(2, _tmp2);
        stmt.bindLong(3, value.getFavSort());
        // The fourth parameter fills the WHERE clause with the same channelId that the SET writes,
        // so this update never changes a row's key.
        stmt.bindLong(4, value.getChannelId());
      }
    };
    this.__preparedStmtOfDeleteFavouriteChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favourites WHERE channelId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFavouriteChannelById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favourites WHERE channelId = ?";
        return _query;
      }
    };
  }

  // Looks up each column by name rather than position, so it works with any SELECT * result; a
  // missing column throws.
  private FavouriteData __entityCursorConverter_FavouriteData(Cursor _cursor) {
    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
    final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
    final int _cursorIndexOfFavSort = CursorUtil.getColumnIndexOrThrow(_cursor, "favSort");
    final FavouriteData _entity;
    final int _tmpChannelId;
    _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
    final boolean _tmpIsFavourite;
    _tmpIsFavourite = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
    final int _tmpFavSort;
    _tmpFavSort = _cursor.getInt(_cursorIndexOfFavSort);
    _entity = new FavouriteData(_tmpChannelId,_tmpIsFavourite,_tmpFavSort);
    return _entity;
  }

  // No type converters are needed because the three columns map straight to int and boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<List<Integer>> getFavouriteChannels() {
    final String _sql = "SELECT channelId FROM favourites ORDER BY favSort";
    // The query has no parameters, hence a bind count of 0; it is acquired once here and reused by
    // every subscription until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor's row count presizes the list; rows arrive already ordered by favSort.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // A NULL channelId becomes a null element rather than 0.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the query object to Room's pool once this callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<FavouriteData>> getFavourites() {
    final String _sql = "SELECT * FROM favourites ORDER BY favSort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<FavouriteData>>() {
      @Override
      public List<FavouriteData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FavouriteData> _result = new ArrayList<FavouriteData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_FavouriteData(_cursor));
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

  @Override
  public Single<Integer> getFavouritesCount() {
    final String _sql = "SELECT COUNT(*) FROM favourites";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one row, so this branch reads it: 0 for an empty table,
          // 3 after three favourites are stored.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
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

  @Override
  public Single<Integer> getLastFavouriteSort() {
    final String _sql = "SELECT COALESCE(MAX(favSort), 0) FROM favourites";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Because of COALESCE the single row is never NULL: an empty table gives 0, and favSort
          // values 1, 2 and 7 give 7.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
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

  @Override
  public Single<List<FavouriteData>> getChannelById(final int id) {
    final String _sql = "SELECT * FROM favourites WHERE channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once at creation, so re-subscribing to the same Single repeats the lookup
    // for that same channel.
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    return RxRoom.createSingle(new Callable<List<FavouriteData>>() {
      @Override
      public List<FavouriteData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An absent channel gives an empty list.
          final List<FavouriteData> _result = new ArrayList<FavouriteData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_FavouriteData(_cursor));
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

  @Override
  public Completable addChannel(final FavouriteData favouriteData) {
    // Nothing is written until the Completable is subscribed; a row that conflicts with the new
    // one is replaced rather than failing the insert.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavouriteData.insert(favouriteData);
          // Marks the transaction for commit; if insert throws, this is skipped and endTransaction
          // rolls back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable saveFavouriteChannel(final FavouriteData favouriteData) {
    // Same insert-or-replace as addChannel, through the same adapter.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavouriteData.insert(favouriteData);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateFavourites(final List<FavouriteData> favourites) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs one UPDATE per entity inside the single transaction, so either all rows change
          // or, on an exception, none do; an empty list changes nothing.
          __updateAdapterOfFavouriteData.handleMultiple(favourites);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteFavouriteChannel(final int channelId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Takes the pooled statement and binds the id before opening the transaction; a channelId
        // with no row deletes nothing and raises no error.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavouriteChannel.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, channelId);
        _argIndex++;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, even on failure, so the pooled statement can be
          // reused by the next call.
          __preparedStmtOfDeleteFavouriteChannel.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteFavouriteChannel(final long channelId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Same delete as the int overload, with the id bound as a long through its own pooled
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavouriteChannelById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, channelId);
        _argIndex++;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Returns this overload's statement to its own pool.
          __preparedStmtOfDeleteFavouriteChannelById.release(_stmt);
        }
      }
    });
  }
}
