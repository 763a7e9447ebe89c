/*
 * Stores a set of channel ids in the bravivio_channels table and reports whether an id is present,
 * through Room. The write methods (insert, delete) return lazy Completables that run their SQL
 * inside a transaction only when subscribed. Both count queries bind the id once and hand a
 * callable to Room, which runs it again whenever bravivio_channels changes. One emits through an
 * RxJava Flowable and the other through a coroutine Flow. The RoomDatabase passed to the
 * constructor backs every query and transaction here.
 */
package alnera.ru.data.local;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import alnera.ru.domain.models.config.BravivioChannelsData;

/**
 * Room DAO for the bravivio_channels table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BravivioChannelsDao_Impl implements BravivioChannelsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BravivioChannelsData> __insertionAdapterOfBravivioChannelsData;
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public BravivioChannelsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each entity becomes one row that holds only its id. With INSERT OR REPLACE, inserting an id
    // that is already stored overwrites that row instead of failing, so inserting the same id
    // twice still leaves one row.
    this.__insertionAdapterOfBravivioChannelsData = new EntityInsertionAdapter<BravivioChannelsData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `bravivio_channels` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BravivioChannelsData value) {
        // A null id is bound as SQL NULL rather than raising an error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The statement is compiled once and reused by every delete() call, which acquires it and
    // releases it around each run.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bravivio_channels";
        return _query;
      }
    };
  }

  // This list is empty because no column of this table needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insert(final List<BravivioChannelsData> channels) {
    // Nothing runs until the Completable is subscribed, and each subscription inserts the list
    // again. Because of the transaction, a row that throws rolls back the whole list.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBravivioChannelsData.insert(channels);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally, after
        // endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable replace(final List<BravivioChannelsData> channels) {
    // The body of replace is defined on the BravivioChannelsDao interface; this method only
    // forwards to it.
    return BravivioChannelsDao.DefaultImpls.replace(this, channels);
  }

  @Override
  public Flowable<Long> getChannelIdCount(final String channelId) {
    // COUNT always yields exactly one row, so an absent id gives 0, not null. A null channelId
    // also gives 0, because id = NULL matches no row.
    final String _sql = "SELECT COUNT (id) FROM bravivio_channels WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex++;
    // The false argument means the query runs outside a transaction. Room runs the callable again
    // after every write to bravivio_channels, so the emitted count follows inserts and deletes.
    return RxRoom.createFlowable(__db, false, new String[]{"bravivio_channels"}, new Callable<Long>() {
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

      // The pooled query is released only when this callable is garbage collected, because every
      // rerun reuses the same bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Long> containsChannel(final String channelId) {
    final String _sql = "SELECT COUNT (id) FROM bravivio_channels WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex++;
    // This is the same count query as getChannelIdCount, delivered as a Flow that emits again when
    // bravivio_channels changes.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"bravivio_channels"}, new Callable<Long>() {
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
}
