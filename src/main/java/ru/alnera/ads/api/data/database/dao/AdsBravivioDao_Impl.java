/*
 * Implements the mid-roll DAO over ads_midrolls_pattern and ads_bravivio_channels. Each table gets
 * its own insertion adapter and its own shared DELETE, built from the AdsEntityInserter and
 * DeleteStatement classes with different numbers. Both clear methods funnel into the private
 * execute helper. getPattern is a one-shot suspend lookup that maps the first row for a key, or
 * gives null, while getChannels is a Flow that Room reruns after each committed write to the
 * channel table.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.alnera.ads.api.data.models.entities.AdsBravivioChannelsEntity;
import ru.alnera.ads.api.data.models.entities.AdsMidrollsPatternEntity;

import valvovia.p60.AdsEntityInserter;
import valvovia.p60.DeleteStatement;

/**
 * Room DAO for the ads_midrolls_pattern and ads_bravivio_channels tables.
 */
@SuppressWarnings("unchecked")
public final class AdsBravivioDao_Impl implements AdsBravivioDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdsMidrollsPatternEntity> __insertionAdapterOfAdsMidrollsPatternEntity;

  private final EntityInsertionAdapter<AdsBravivioChannelsEntity> __insertionAdapterOfAdsBravivioChannelsEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearPatterns;

  private final SharedSQLiteStatement __preparedStmtOfClearChannels;

  public AdsBravivioDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsMidrollsPatternEntity = new AdsEntityInserter(__db, 4);
    this.__insertionAdapterOfAdsBravivioChannelsEntity = new AdsEntityInserter(__db, 3);
    // DeleteStatement is built with 5 for patterns and 4 for channels; AdsChannelsDao_Impl builds
    // it with 0 for ads_channels.
    this.__preparedStmtOfClearPatterns = new DeleteStatement(__db, 5);
    this.__preparedStmtOfClearChannels = new DeleteStatement(__db, 4);
  }

  @Override
  public void insertPatterns(final List<AdsMidrollsPatternEntity> patterns) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list commits as one; if a row throws, endTransaction rolls back every row
      // inserted so far.
      __insertionAdapterOfAdsMidrollsPatternEntity.insert(patterns);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChannels(final List<AdsBravivioChannelsEntity> channels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same batch rule as insertPatterns, applied to the channel list.
      __insertionAdapterOfAdsBravivioChannelsEntity.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearPatterns() {
    // Both clear methods share execute and differ only in the prepared DELETE they pass.
    execute(__preparedStmtOfClearPatterns);
  }

  @Override
  public void clearChannels() {
    execute(__preparedStmtOfClearChannels);
  }

  /**
   * Acquires the statement before the transaction and returns it in the outer finally, so a
   * failing beginTransaction or delete still hands it back for reuse.
   */
  private void execute(final SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row of the chosen table. The commit invalidates that table, so getChannels
        // reruns after clearChannels.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  @Override
  public Object getPattern(final String key, final Continuation<? super AdsMidrollsPatternEntity> $completion) {
    final String _sql = "SELECT * FROM ads_midrolls_pattern WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and `key` = NULL matches no row in SQL, so the result is then null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false keeps the read outside a transaction; the caller suspends while the callable runs off
    // its thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AdsMidrollsPatternEntity>() {
      @Override
      public AdsMidrollsPatternEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the table's column order does not matter; the
          // constructor call below must follow the entity's parameter order instead.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTypeFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "type_finish");
          final int _cursorIndexOfTypeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "type_start");
          final int _cursorIndexOfBeatBeforeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "beat_before_start");
          final int _cursorIndexOfConfirmGoToSite = CursorUtil.getColumnIndexOrThrow(_cursor, "confirm_go_to_site");
          final int _cursorIndexOfReturnToChannelIfNoads = CursorUtil.getColumnIndexOrThrow(_cursor, "return_to_channel_if_noads");
          final int _cursorIndexOfAdsLgType = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_lg_type");
          final int _cursorIndexOfMidToEndScte = CursorUtil.getColumnIndexOrThrow(_cursor, "mid_to_end_scte");
          final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
          final int _cursorIndexOfAdsAfterVitrina = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_after_vitrina");
          final AdsMidrollsPatternEntity _result;
          // Only the first matching row is mapped; no match gives null.
          if (_cursor.moveToFirst()) {
            // Boolean fields are true for any non-zero integer. type_finish and type_start are
            // read as longs, and delay as nullable text.
            _result = new AdsMidrollsPatternEntity(
                _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey),
                _cursor.getLong(_cursorIndexOfTypeFinish),
                _cursor.getLong(_cursorIndexOfTypeStart),
                _cursor.getInt(_cursorIndexOfBeatBeforeStart) != 0,
                _cursor.getInt(_cursorIndexOfConfirmGoToSite) != 0,
                _cursor.getInt(_cursorIndexOfReturnToChannelIfNoads) != 0,
                _cursor.getInt(_cursorIndexOfAdsLgType),
                _cursor.getInt(_cursorIndexOfMidToEndScte) != 0,
                _cursor.isNull(_cursorIndexOfDelay) ? null : _cursor.getString(_cursorIndexOfDelay),
                _cursor.getInt(_cursorIndexOfAdsAfterVitrina) != 0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, because this statement is not reused.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Integer>> getChannels() {
    final String _sql = "SELECT value FROM ads_bravivio_channels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs this on first collection and after each committed write to ads_bravivio_channels,
    // so collectors see a fresh list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ads_bravivio_channels"}, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The query selects only value, so it sits at index 0.
            _result.add(_cursor.getInt(0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement outlives each run and returns to the pool only when the callable is
        // finalized.
        _statement.release();
      }
    });
  }

  /**
   * Lists no converter classes that must be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
