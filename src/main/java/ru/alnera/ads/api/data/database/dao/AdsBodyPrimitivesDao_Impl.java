/*
 * Implements the settings DAO on one RoomDatabase. insert writes one entity in a blocking
 * transaction through an AdsEntityInserter, and get maps the first row in a suspend call or
 * returns null. Both column flows hand Room the same callable class, AdsBodyPrimitivesStringQuery,
 * built with this DAO, the statement, and 0 for the URL or 1 for the key.
 */
package ru.alnera.ads.api.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.alnera.ads.api.data.models.entities.AdsBodyPrimitivesEntity;

import valvovia.p60.AdsBodyPrimitivesStringQuery;
import valvovia.p60.AdsEntityInserter;

/**
 * Room DAO for the ads_body_primitives table, the single values of the ads settings.
 */
@SuppressWarnings("unchecked")
public final class AdsBodyPrimitivesDao_Impl implements AdsBodyPrimitivesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdsBodyPrimitivesEntity> __insertionAdapterOfAdsBodyPrimitivesEntity;

  public AdsBodyPrimitivesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // AdsBravivioDao_Impl builds the same AdsEntityInserter class with 4 and 3 for its two tables.
    this.__insertionAdapterOfAdsBodyPrimitivesEntity = new AdsEntityInserter(__db, 0);
  }

  // Accessor used by the shared query classes.
  public static RoomDatabase getDatabase(AdsBodyPrimitivesDao_Impl impl) {
    return impl.__db;
  }

  @Override
  public void insert(final AdsBodyPrimitivesEntity body) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // rolls the insert back.
      __insertionAdapterOfAdsBodyPrimitivesEntity.insert(body);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object get(final Continuation<? super AdsBodyPrimitivesEntity> $completion) {
    final String _sql = "SELECT * FROM ads_body_primitives LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false keeps the query outside a transaction; the caller suspends while the callable runs off
    // its thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AdsBodyPrimitivesEntity>() {
      @Override
      public AdsBodyPrimitivesEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfYandexSdkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "yandex_sdk_url");
          final int _cursorIndexOfIntervalRequestV = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_request_v");
          final int _cursorIndexOfCacheTtlV = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_ttl_v");
          final int _cursorIndexOfApplovinSdkKey = CursorUtil.getColumnIndexOrThrow(_cursor, "applovin_sdk_key");
          final AdsBodyPrimitivesEntity _result;
          // Only the first row is mapped; an empty table gives null.
          if (_cursor.moveToFirst()) {
            _result = new AdsBodyPrimitivesEntity(
                _cursor.getLong(_cursorIndexOfId),
                _cursor.isNull(_cursorIndexOfYandexSdkUrl) ? null : _cursor.getString(_cursorIndexOfYandexSdkUrl),
                _cursor.getInt(_cursorIndexOfIntervalRequestV),
                _cursor.getInt(_cursorIndexOfCacheTtlV),
                _cursor.isNull(_cursorIndexOfApplovinSdkKey) ? null : _cursor.getString(_cursorIndexOfApplovinSdkKey));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This one-shot query releases its statement as soon as its single run ends.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<String> getYandexSdkUrl() {
    final String _sql = "SELECT yandex_sdk_url FROM ads_body_primitives LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what Room watches: any committed write to ads_body_primitives reruns
    // the callable and may emit a new value.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ads_body_primitives"}, new AdsBodyPrimitivesStringQuery(this, _statement, 0));
  }

  @Override
  public Flow<String> getApplovinSdkKey() {
    final String _sql = "SELECT applovin_sdk_key FROM ads_body_primitives LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Uses the same callable class as getYandexSdkUrl, with 1 in place of 0 and a statement
    // selecting applovin_sdk_key.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ads_body_primitives"}, new AdsBodyPrimitivesStringQuery(this, _statement, 1));
  }

  /**
   * Lists no converter classes that must be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
