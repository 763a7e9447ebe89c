/*
 * Stores and reads ad-targeting rows in the ads_teletarget table through Room; each row holds a
 * channel id, a timezone list and a URL. Writes and the delete return Completables that do nothing
 * until subscribed, and then run inside a database transaction. Reads return a Flowable that
 * queries again whenever the table changes. On both writes and reads, the timezone list passes
 * through the database's Converters instance, which is fetched once and cached.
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

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import alnera.ru.domain.Converters;
import alnera.ru.domain.models.config.AdsTeletargetData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdsTeletargetDao_Impl implements AdsTeletargetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdsTeletargetData> __insertionAdapterOfAdsTeletargetData;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Cached type converter. It stays null until __converters() first runs, which is why the field
  // is not final.
  private Converters __converters;

  public AdsTeletargetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsTeletargetData = new EntityInsertionAdapter<AdsTeletargetData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row's unique or primary key
        // replaces that row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `ads_teletarget` (`channel_id`,`tz`,`url`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdsTeletargetData value) {
        // Each nullable text field is bound as SQL NULL when absent, because bindString does not
        // accept a null value.
        if (value.getChannelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelId());
        }
        final String _tmp;
        // The timezone list is stored in one text column. The converter turns the list into a
        // string, and a null result is bound as NULL.
        _tmp = __converters().fromCategory(value.getTimezone());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ads_teletarget";
        return _query;
      }
    };
  }

  // Synchronized so that threads racing on first use all get the same instance. The converter
  // comes from the database's registered type converters, which is why getRequiredConverters
  // declares Converters.
  private synchronized Converters __converters() {
    if (__converters == null) {
      __converters = __db.getTypeConverter(Converters.class);
    }
    return __converters;
  }

  // Lets the database check that a Converters instance is registered before this DAO needs one.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(Converters.class);
  }

  @Override
  public Completable insert(final List<AdsTeletargetData> data) {
    // fromCallable defers the work: nothing touches the database until a subscriber arrives, and
    // each new subscription runs the insert again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted in one transaction, so a failure on any row rolls back
          // every row of this call. An empty list commits nothing.
          __insertionAdapterOfAdsTeletargetData.insert(data);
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
        // The shared statement is acquired before the transaction and released in finally. It goes
        // back for reuse whether the delete succeeds or throws.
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
  public Flowable<List<AdsTeletargetData>> getAdsTeletargetData() {
    final String _sql = "SELECT * FROM ads_teletarget";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable runs the query again each time the ads_teletarget table is invalidated and
    // emits a fresh list. The false flag means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"ads_teletarget"}, new Callable<List<AdsTeletargetData>>() {
      @Override
      public List<AdsTeletargetData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // An empty table yields an empty list, not null.
          final List<AdsTeletargetData> _result = new ArrayList<AdsTeletargetData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdsTeletargetData _item;
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final List<Integer> _tmpTimezone;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTimezone);
            }
            // The stored text is turned back into the timezone list by the same converter used for
            // writing. A NULL column reaches the converter as null.
            _tmpTimezone = __converters().toCategory(_tmp);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item = new AdsTeletargetData(_tmpChannelId,_tmpTimezone,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object goes back to Room only when this callable is finalized, because
      // the Flowable may run the query many times.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable saveAdsTeletargetData(final List<AdsTeletargetData> data) {
    // Delegates to the interface's default body, passing this DAO so that body can call the other
    // methods here.
    return AdsTeletargetDao.DefaultImpls.saveAdsTeletargetData(this, data);
  }
}
