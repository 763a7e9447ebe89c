/*
 * Implements the channel DAO over ads_channels. Inserts go through an AdsChannelsInserter that is
 * given this DAO as well as the database. getByKey uses the DAO's one IntListConverter to turn the
 * two comma-separated list columns back into integer lists. clearTable runs one shared DELETE in a
 * transaction, and getByKey is a suspend lookup that maps the first row for a key or returns null.
 */
package ru.alnera.ads.api.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import ru.alnera.ads.api.data.database.IntListConverter;
import ru.alnera.ads.api.data.models.entities.AdsChannelsEntity;

import valvovia.p60.AdsChannelsInserter;
import valvovia.p60.DeleteStatement;

/**
 * Room DAO for the ads_channels table. List columns go through the DAO's own IntListConverter.
 */
@SuppressWarnings("unchecked")
public final class AdsChannelsDao_Impl implements AdsChannelsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdsChannelsEntity> __insertionAdapterOfAdsChannelsEntity;

  /**
   * IntListConverter has no fields, so inserts and reads can share this one instance.
   */
  private final IntListConverter __intListConverter = new IntListConverter();

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public AdsChannelsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Unlike the AdsEntityInserter adapters, this one also receives the DAO itself.
    this.__insertionAdapterOfAdsChannelsEntity = new AdsChannelsInserter(this, __db, 0);
    this.__preparedStmtOfClearTable = new DeleteStatement(__db, 0);
  }

  // Accessor used by the shared insertion adapter.
  public static IntListConverter getConverter(AdsChannelsDao_Impl impl) {
    return impl.__intListConverter;
  }

  @Override
  public void insertAll(final List<AdsChannelsEntity> channels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list commits as one: a row that throws rolls back the whole batch, and an empty list
      // writes nothing.
      __insertionAdapterOfAdsChannelsEntity.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so the shared statement
    // comes back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public Object getByKey(final String key, final Continuation<? super AdsChannelsEntity> $completion) {
    final String _sql = "SELECT * FROM ads_channels WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, which `key` = ? never matches, so the call then returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false keeps the read outside a transaction; the caller suspends until the callable finishes
    // off its thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AdsChannelsEntity>() {
      @Override
      public AdsChannelsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfAllowFirstStart = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_first_start");
          final int _cursorIndexOfAdsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_count");
          final int _cursorIndexOfAllowNotTargetAds = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_not_target_ads");
          final int _cursorIndexOfShowButtonAndText = CursorUtil.getColumnIndexOrThrow(_cursor, "show_button_and_text");
          final int _cursorIndexOfShowInterstitialTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "show_interstitial_target");
          final int _cursorIndexOfAdsLgType = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_lg_type");
          final int _cursorIndexOfAdsAmountPre = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_amount_pre");
          // This lookup spells the column adsSequencePre; getColumnIndexOrThrow throws
          // IllegalArgumentException if the table's name differs at all.
          final int _cursorIndexOfAdsSequencePre = CursorUtil.getColumnIndexOrThrow(_cursor, "adsSequencePre");
          final int _cursorIndexOfAdsWaitType = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_wait_type");
          final int _cursorIndexOfExitFsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "exit_fs_enabled");
          // _cursorIndexOfZenreFenEnabled holds the position of pause_roll_enabled and feeds the
          // twelfth constructor argument.
          final int _cursorIndexOfZenreFenEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "pause_roll_enabled");
          final int _cursorIndexOfPostRollEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "post_roll_enabled");
          final int _cursorIndexOfAdsSdkList = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_sdk_list");
          final int _cursorIndexOfIsSendToMonitoring = CursorUtil.getColumnIndexOrThrow(_cursor, "is_send_to_monitoring");
          final int _cursorIndexOfVideoAdTimeoutMill = CursorUtil.getColumnIndexOrThrow(_cursor, "video_ad_timeout_mill");
          final AdsChannelsEntity _result;
          if (_cursor.moveToFirst()) {
            // NULL list columns are read as empty text, which toList turns into an empty list. The
            // text 3, 5,7 becomes [3, 5, 7] because each piece is trimmed, while an empty or
            // non-numeric piece, as in 1,,2, makes toList throw NumberFormatException.
            _result = new AdsChannelsEntity(
                _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey),
                _cursor.getInt(_cursorIndexOfAllowFirstStart) != 0,
                _cursor.getInt(_cursorIndexOfAdsCount),
                _cursor.getInt(_cursorIndexOfAllowNotTargetAds) != 0,
                _cursor.getInt(_cursorIndexOfShowButtonAndText) != 0,
                _cursor.getInt(_cursorIndexOfShowInterstitialTarget) != 0,
                _cursor.getInt(_cursorIndexOfAdsLgType),
                _cursor.getInt(_cursorIndexOfAdsAmountPre),
                __intListConverter.toList(_cursor.isNull(_cursorIndexOfAdsSequencePre) ? "" : _cursor.getString(_cursorIndexOfAdsSequencePre)),
                _cursor.getInt(_cursorIndexOfAdsWaitType),
                _cursor.getInt(_cursorIndexOfExitFsEnabled) != 0,
                _cursor.getInt(_cursorIndexOfZenreFenEnabled) != 0,
                _cursor.getInt(_cursorIndexOfPostRollEnabled) != 0,
                __intListConverter.toList(_cursor.isNull(_cursorIndexOfAdsSdkList) ? "" : _cursor.getString(_cursorIndexOfAdsSdkList)),
                _cursor.getInt(_cursorIndexOfIsSendToMonitoring) != 0,
                _cursor.getInt(_cursorIndexOfVideoAdTimeoutMill));
          } else {
            // No row for the key gives null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, since this statement is not reused.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Lists no converter classes to supply from outside; the one used here is created inside the
   * DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
