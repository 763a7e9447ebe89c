/*
 * Implements AdsChannelsDefaultsDao over a RoomDatabase, building an insertion adapter, a shared
 * delete statement and an IntListConverter once per instance. The blocking writes, insert and
 * clearTable, each run their statement inside their own transaction, so a failure leaves the table
 * as it was. get reads on Room's coroutine executor and maps at most one row to an
 * AdsChannelsDefaultsEntity. In that row, integer flags become booleans and text columns become
 * integer lists through the converter. The insertion adapter is given this instance and reaches
 * the same converter through getConverter.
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
import ru.alnera.ads.api.data.models.entities.AdsChannelsDefaultsEntity;

import valvovia.p60.AdsChannelsInserter;
import valvovia.p60.DeleteStatement;

/**
 * Room DAO for the ads_channels_defaults table, the pattern of the channels without their own.
 */
@SuppressWarnings("unchecked")
public final class AdsChannelsDefaultsDao_Impl implements AdsChannelsDefaultsDao {
  /**
   * Every transaction and query below goes through this database, and the adapter and shared
   * statement are bound to it as well.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdsChannelsDefaultsEntity> __insertionAdapterOfAdsChannelsDefaultsEntity;

  /**
   * Reads both list columns in get. As a field initializer it is assigned before the constructor
   * body runs, so it already exists when the inserter is built with this.
   */
  private final IntListConverter __intListConverter = new IntListConverter();

  /**
   * Compiled once and reused by every clearTable call through acquire and release, instead of
   * being prepared each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public AdsChannelsDefaultsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Receives this so that it can read the converter through getConverter.
    this.__insertionAdapterOfAdsChannelsDefaultsEntity = new AdsChannelsInserter(this, __db, 1);
    this.__preparedStmtOfClearTable = new DeleteStatement(__db, 1);
  }

  // Accessor used by the shared insertion adapter.
  public static IntListConverter getConverter(AdsChannelsDefaultsDao_Impl impl) {
    return impl.__intListConverter;
  }

  @Override
  public void insert(final AdsChannelsDefaultsEntity defaults) {
    // Throws if this blocking call runs on a coroutine context inherited from a suspending Room
    // transaction, where the write could not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdsChannelsDefaultsEntity.insert(defaults);
      // Success is marked only after the adapter returns. If the insert throws, this line is
      // skipped, and endTransaction in the finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Hands out the shared compiled statement, or a new one if another call is using it. The outer
    // finally block returns it even if the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes whatever the statement holds. A table with no rows changes nothing, and the
        // transaction still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  /**
   * Suspending form of get: the continuation is the caller's coroutine, and the returned object is
   * either the entity or the coroutine suspension marker.
   */
  @Override
  public Object get(final Continuation<? super AdsChannelsDefaultsEntity> $completion) {
    final String _sql = "SELECT * FROM ads_channels_defaults LIMIT 1";
    // Taken from Room's shared query pool with no bind arguments. It is released in the finally
    // block after the single read and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // With false the read runs outside a transaction on Room's query executor, and the caller
    // suspends until the callable returns.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AdsChannelsDefaultsEntity>() {
      @Override
      public AdsChannelsDefaultsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a missing column throws IllegalArgumentException
          // here instead of yielding a wrong value. Adding a column needs both a lookup here and a
          // positional argument in the constructor call below.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAllowFirstStart = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_first_start");
          final int _cursorIndexOfAdsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_count");
          final int _cursorIndexOfAllowNotTargetAds = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_not_target_ads");
          final int _cursorIndexOfTypeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "type_finish");
          final int _cursorIndexOfTypeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "type_start");
          final int _cursorIndexOfBeatBeforeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "beat_before_start");
          final int _cursorIndexOfConfirmGoToSite = CursorUtil.getColumnIndexOrThrow(_cursor, "confirm_go_to_site");
          final int _cursorIndexOfReturnToChannelIfNoads = CursorUtil.getColumnIndexOrThrow(_cursor, "return_to_channel_if_noads");
          final int _cursorIndexOfShowButtonAndText = CursorUtil.getColumnIndexOrThrow(_cursor, "show_button_and_text");
          final int _cursorIndexOfShowInterstitialTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "show_interstitial_target");
          final int _cursorIndexOfAdsLgType = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_lg_type");
          final int _cursorIndexOfAdsAmountPre = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_amount_pre");
          final int _cursorIndexOfAdsSequencePre = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_sequence_pre");
          final int _cursorIndexOfRequestVitrinaPre = CursorUtil.getColumnIndexOrThrow(_cursor, "request_vitrina_pre");
          final int _cursorIndexOfRequestVitrinaMid = CursorUtil.getColumnIndexOrThrow(_cursor, "request_vitrina_mid");
          final int _cursorIndexOfAdsWaitType = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_wait_type");
          final int _cursorIndexOfExitFsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "exit_fs_enabled");
          final int _cursorIndexOfZenreFenEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "pause_roll_enabled");
          final int _cursorIndexOfPostRollEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "post_roll_enabled");
          final int _cursorIndexOfMidToEndScte = CursorUtil.getColumnIndexOrThrow(_cursor, "mid_to_end_scte");
          final int _cursorIndexOfAdsSdkList = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_sdk_list");
          final int _cursorIndexOfIsSendToMonitoring = CursorUtil.getColumnIndexOrThrow(_cursor, "is_send_to_monitoring");
          final int _cursorIndexOfVideoAdTimeoutMill = CursorUtil.getColumnIndexOrThrow(_cursor, "video_ad_timeout_mill");
          final AdsChannelsDefaultsEntity _result;
          // moveToFirst returns false on an empty table, so get yields null instead of throwing.
          // LIMIT 1 means that no further row is ever read.
          if (_cursor.moveToFirst()) {
            // Arguments are positional and follow the entity constructor's order. Integer flags
            // become true for any non-zero value, so a stored 2 reads as true and 0 as false. NULL
            // text columns become null, while NULL list columns reach the converter as an empty
            // string, so toList is not given null here.
            _result = new AdsChannelsDefaultsEntity(
                _cursor.getLong(_cursorIndexOfId),
                _cursor.getInt(_cursorIndexOfAllowFirstStart) != 0,
                _cursor.getInt(_cursorIndexOfAdsCount),
                _cursor.getInt(_cursorIndexOfAllowNotTargetAds) != 0,
                _cursor.getLong(_cursorIndexOfTypeFinish),
                _cursor.getLong(_cursorIndexOfTypeStart),
                _cursor.getInt(_cursorIndexOfBeatBeforeStart) != 0,
                _cursor.getInt(_cursorIndexOfConfirmGoToSite) != 0,
                _cursor.getInt(_cursorIndexOfReturnToChannelIfNoads) != 0,
                _cursor.getInt(_cursorIndexOfShowButtonAndText) != 0,
                _cursor.getInt(_cursorIndexOfShowInterstitialTarget) != 0,
                _cursor.getInt(_cursorIndexOfAdsLgType),
                _cursor.getInt(_cursorIndexOfAdsAmountPre),
                __intListConverter.toList(_cursor.isNull(_cursorIndexOfAdsSequencePre) ? "" : _cursor.getString(_cursorIndexOfAdsSequencePre)),
                _cursor.isNull(_cursorIndexOfRequestVitrinaPre) ? null : _cursor.getString(_cursorIndexOfRequestVitrinaPre),
                _cursor.isNull(_cursorIndexOfRequestVitrinaMid) ? null : _cursor.getString(_cursorIndexOfRequestVitrinaMid),
                _cursor.getInt(_cursorIndexOfAdsWaitType),
                _cursor.getInt(_cursorIndexOfExitFsEnabled) != 0,
                _cursor.getInt(_cursorIndexOfZenreFenEnabled) != 0,
                _cursor.getInt(_cursorIndexOfPostRollEnabled) != 0,
                _cursor.getInt(_cursorIndexOfMidToEndScte) != 0,
                __intListConverter.toList(_cursor.isNull(_cursorIndexOfAdsSdkList) ? "" : _cursor.getString(_cursorIndexOfAdsSdkList)),
                _cursor.getInt(_cursorIndexOfIsSendToMonitoring) != 0,
                _cursor.getInt(_cursorIndexOfVideoAdTimeoutMill));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor and returns the query to the pool whether the mapping succeeded or
          // threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Empty, because this class creates its converter itself, so none has to be supplied when the
   * database is built.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
