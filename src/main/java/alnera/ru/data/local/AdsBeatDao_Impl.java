/*
 * Implements AdsBeatDao on a RoomDatabase. Writes go through a prepared INSERT OR REPLACE adapter
 * and a shared DELETE statement, each inside a transaction. Reads map every cursor row through one
 * converter into AdsBeatData. getAdsBeatsFlowable re-queries whenever ads_beat changes, while
 * getAdsBeat runs its query once per subscription. replace wraps the interface's clear-then-insert
 * body in one outer transaction, so both steps commit or roll back together.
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
import alnera.ru.domain.models.config.AdsBeatData;

/**
 * Room DAO for the ads_beat table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdsBeatDao_Impl implements AdsBeatDao {
  private final RoomDatabase __db;

  // Holds the INSERT statement and binds each entity's seven columns in the order of its column
  // list.
  private final EntityInsertionAdapter<AdsBeatData> __insertionAdapterOfAdsBeatData;

  // The DELETE is kept as one statement that clear reuses through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfClear;


  public AdsBeatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsBeatData = new EntityInsertionAdapter<AdsBeatData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts with a stored key overwrite it instead of failing.
        return "INSERT OR REPLACE INTO `ads_beat` (`id`,`enabled`,`link`,`link_sound`,`delay`,`delay_old`,`text`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdsBeatData value) {
        // A null text field is bound as SQL NULL rather than as a string, and each text column
        // follows the same pattern.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final int _tmp2;
        // SQLite has no boolean type, so enabled is stored as 1 or 0, and the converter reads any
        // non-zero value back as true.
        _tmp2 = value.getEnabled() ? 1 : 0;
        stmt.bindLong(2, _tmp2);
        if (value.getLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLink());
        }
        if (value.getLinkSound() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLinkSound());
        }
        if (value.getDelay() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDelay());
        }
        if (value.getDelayOld() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDelayOld());
        }
        if (value.getText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getText());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ads_beat";
        return _query;
      }
    };
  }

  private AdsBeatData __entityCursorConverter_AdsBeatData(Cursor _cursor) {
    // Column indexes are looked up by name for each row converted, and a missing column throws
    // instead of reading the wrong one.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
    final int _cursorIndexOfLinkSound = CursorUtil.getColumnIndexOrThrow(_cursor, "link_sound");
    final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
    final int _cursorIndexOfDelayOld = CursorUtil.getColumnIndexOrThrow(_cursor, "delay_old");
    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
    final AdsBeatData _entity;
    final String _tmpId;
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getString(_cursorIndexOfId);
    }
    final boolean _tmpEnabled;
    _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
    final String _tmpLink;
    if (_cursor.isNull(_cursorIndexOfLink)) {
      _tmpLink = null;
    } else {
      _tmpLink = _cursor.getString(_cursorIndexOfLink);
    }
    final String _tmpLinkSound;
    if (_cursor.isNull(_cursorIndexOfLinkSound)) {
      _tmpLinkSound = null;
    } else {
      _tmpLinkSound = _cursor.getString(_cursorIndexOfLinkSound);
    }
    final String _tmpDelay;
    if (_cursor.isNull(_cursorIndexOfDelay)) {
      _tmpDelay = null;
    } else {
      _tmpDelay = _cursor.getString(_cursorIndexOfDelay);
    }
    final String _tmpDelayOld;
    if (_cursor.isNull(_cursorIndexOfDelayOld)) {
      _tmpDelayOld = null;
    } else {
      _tmpDelayOld = _cursor.getString(_cursorIndexOfDelayOld);
    }
    final String _tmpText;
    if (_cursor.isNull(_cursorIndexOfText)) {
      _tmpText = null;
    } else {
      _tmpText = _cursor.getString(_cursorIndexOfText);
    }
    _entity = new AdsBeatData(_tmpId,_tmpEnabled,_tmpLink,_tmpLinkSound,_tmpDelay,_tmpDelayOld,_tmpText);
    return _entity;
  }

  // The DAO needs no type converters, since every column maps to a string or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flowable<List<AdsBeatData>> getAdsBeatsFlowable() {
    final String _sql = "SELECT * FROM ads_beat";
    // The statement is acquired from Room's pool with no arguments and released only in the
    // callable's finalize, so every re-query reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable whenever a write invalidates ads_beat, so subscribers get the full
    // list again after each change.
    return RxRoom.createFlowable(__db, false, new String[]{"ads_beat"}, new Callable<List<AdsBeatData>>() {
      @Override
      public List<AdsBeatData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AdsBeatData> _result = new ArrayList<AdsBeatData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_AdsBeatData(_cursor));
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
  public Single<AdsBeatData> getAdsBeat(final String channelId) {
    final String _sql = "SELECT * FROM ads_beat WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and because "id = NULL" is never true in SQL, the lookup then finds no
    // row.
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex++;
    return RxRoom.createSingle(new Callable<AdsBeatData>() {
      @Override
      public AdsBeatData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AdsBeatData _result;
          // With no row the callable returns null, which Room's createSingle turns into an
          // EmptyResultSetException error rather than a null item.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_AdsBeatData(_cursor);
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
  public void insert(final List<AdsBeatData> adsBeats) {
    // This is a blocking write, and Room rejects calling it from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so a failing row rolls back the rows
      // inserted before it.
      __insertionAdapterOfAdsBeatData.insert(adsBeats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and returned to the pool in finally,
    // after the transaction ends, even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void replace(final List<AdsBeatData> adsBeats) {
    __db.beginTransaction();
    try {
      // Inside this outer transaction the begin and end calls of clear and insert nest. If insert
      // throws, the outer end runs without success and the cleared rows come back.
      AdsBeatDao.DefaultImpls.replace(this, adsBeats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
