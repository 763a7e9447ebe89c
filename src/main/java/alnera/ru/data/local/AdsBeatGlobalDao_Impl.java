/*
 * Implements AdsBeatGlobalDao on the RoomDatabase passed in. Inserts go through one reusable
 * insertion adapter inside a transaction. Both reads run the same LIMIT 1 query and build
 * AdsBeatGlobalData from the first row with the shared cursor converter. The Flowable read
 * registers ads_beat_global with the invalidation tracker, so each insert leads to a fresh query.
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import alnera.ru.domain.models.config.AdsBeatGlobalData;

/**
 * Room DAO for the ads_beat_global table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdsBeatGlobalDao_Impl implements AdsBeatGlobalDao {
  private final RoomDatabase __db;

  // Built once and reused by every insert, so its INSERT OR REPLACE statement is prepared from
  // createQuery and shared.
  private final EntityInsertionAdapter<AdsBeatGlobalData> __insertionAdapterOfAdsBeatGlobalData;


  public AdsBeatGlobalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsBeatGlobalData = new EntityInsertionAdapter<AdsBeatGlobalData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ads_beat_global` (`key`,`enabled`,`link`,`link_sound`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdsBeatGlobalData value) {
        // Placeholder numbers follow createQuery's column list, so a column added there must be
        // bound here at the same position.
        stmt.bindLong(1, value.getKey());
        final int _tmp2;
        _tmp2 = value.getEnabled() ? 1 : 0;
        stmt.bindLong(2, _tmp2);
        // A null link is written as NULL, so replacing the row also clears an older link.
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
      }
    };
  }

  private AdsBeatGlobalData __entityCursorConverter_AdsBeatGlobalData(Cursor _cursor) {
    // Columns are found by name, so the column order of SELECT * does not matter; a missing column
    // throws IllegalArgumentException.
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
    final int _cursorIndexOfLinkSound = CursorUtil.getColumnIndexOrThrow(_cursor, "link_sound");
    final AdsBeatGlobalData _entity;
    final int _tmpKey;
    _tmpKey = _cursor.getInt(_cursorIndexOfKey);
    final boolean _tmpEnabled;
    // Any non-zero value reads as true, so a stored 2 comes back as enabled.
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
    _entity = new AdsBeatGlobalData(_tmpKey,_tmpEnabled,_tmpLink,_tmpLinkSound);
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No column of this entity needs a TypeConverter.
    return Collections.emptyList();
  }

  @Override
  public Single<AdsBeatGlobalData> getAdsBeatGlobal() {
    final String _sql = "SELECT * FROM ads_beat_global LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<AdsBeatGlobalData>() {
      @Override
      public AdsBeatGlobalData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AdsBeatGlobalData _result;
          // An empty table gives null, which makes Room's Single fail with EmptyResultSetException
          // instead of emitting.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_AdsBeatGlobalData(_cursor);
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
        // The pooled statement is returned only when the callable is garbage-collected, because
        // each subscription runs call again.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<AdsBeatGlobalData> getAdsBeatGlobalFlowable() {
    final String _sql = "SELECT * FROM ads_beat_global LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming ads_beat_global makes the tracker re-run call after each write to that table.
    return RxRoom.createFlowable(__db, false, new String[]{"ads_beat_global"}, new Callable<AdsBeatGlobalData>() {
      @Override
      public AdsBeatGlobalData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AdsBeatGlobalData _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_AdsBeatGlobalData(_cursor);
          } else {
            // With no row, that run emits nothing, so a subscriber waits until a row is inserted.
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
  public void insert(final AdsBeatGlobalData adsBeatGlobal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdsBeatGlobalData.insert(adsBeatGlobal);
      // endTransaction commits only after this mark. If insert throws, the mark is skipped and the
      // old row stays.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
