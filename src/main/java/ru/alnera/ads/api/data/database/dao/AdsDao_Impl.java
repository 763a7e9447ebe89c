/*
 * Implements AdsDao over a RoomDatabase with two insertion adapters, two shared delete statements
 * and one row mapper, AdsQuery. The writes are blocking, and each insert or clear runs in its own
 * transaction. Clearing both tables therefore takes two calls and two separate commits. The reads
 * return Flows from CoroutinesRoom.createFlow, which run an AdsQuery at once and again whenever
 * ads_entity or ads_target changes. Each read method binds its arguments into a RoomSQLiteQuery,
 * and the AdsQuery then holds that query for every run.
 */
package ru.alnera.ads.api.data.database.dao;

import android.database.Cursor;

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

import kotlinx.coroutines.flow.Flow;

import ru.alnera.ads.api.data.models.entities.ads.AdsEntity;
import ru.alnera.ads.api.data.models.entities.ads.AdsTargetEntity;

import valvovia.p60.AdsEntityInserter;
import valvovia.p60.DeleteStatement;

/**
 * Room DAO for the ads_entity and ads_target tables.
 */
@SuppressWarnings("unchecked")
public final class AdsDao_Impl implements AdsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdsEntity> __insertionAdapterOfAdsEntity;

  private final EntityInsertionAdapter<AdsTargetEntity> __insertionAdapterOfAdsTargetEntity;

  /**
   * Used by every clearAds call. clearTargets has its own statement, and both run through execute.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAds;

  private final SharedSQLiteStatement __preparedStmtOfClearTargets;

  public AdsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsEntity = new AdsEntityInserter(__db, 7);
    this.__insertionAdapterOfAdsTargetEntity = new AdsEntityInserter(__db, 8);
    this.__preparedStmtOfClearAds = new DeleteStatement(__db, 8);
    this.__preparedStmtOfClearTargets = new DeleteStatement(__db, 9);
  }

  @Override
  public void insertAds(final List<AdsEntity> ads) {
    // Throws if this is called from a coroutine context inherited from a suspending Room
    // transaction, where this blocking write could not join it.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If the third of three entities fails, the first two
    // are rolled back as well, because success is never marked.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdsEntity.insert(ads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTargets(final List<AdsTargetEntity> targets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same all-or-nothing rule applies per list. An empty list commits a transaction that
      // changes nothing.
      __insertionAdapterOfAdsTargetEntity.insert(targets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAds() {
    // Commits on its own, separately from clearTargets. Nothing here removes the ads_target rows
    // that refer to the deleted blocks.
    execute(__preparedStmtOfClearAds);
  }

  @Override
  public void clearTargets() {
    execute(__preparedStmtOfClearTargets);
  }

  /**
   * Shared body of both clears: acquire the statement, run it in a transaction, and release it in
   * the outer finally block even on failure. Nothing is bound here.
   */
  private void execute(final SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    try {
      __db.beginTransaction();
      try {
        // Zero affected rows still counts as success and commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  /**
   * Worked case for channel 5: block A is targeted at 5, B only at 7, and C has no target row.
   * With includeNotTarget true the flow emits A and C ordered by sort. With false it emits only A.
   * B appears in neither.
   */
  @Override
  public Flow<List<AdsEntity>> getAdsForChannel(final int channelId, final String slotType,
      final boolean includeNotTarget) {
    final String _sql = "SELECT * FROM ads_entity WHERE slot_type = ? AND (id IN (SELECT ads_id FROM ads_target WHERE channel_id = ?) OR (? AND id NOT IN (SELECT ads_id FROM ads_target))) ORDER BY sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // An SQL comparison with NULL is never true, so a null slotType binds without error but
    // matches no rows.
    if (slotType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slotType);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, channelId);
    _argIndex = 3;
    // SQLite has no boolean type. Binding 0 makes the OR branch false and leaves only the blocks
    // targeted at the channel.
    final int _tmp = includeNotTarget ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Both tables are observed because the subqueries read ads_target. Without it, the flow would
    // not re-emit when only target rows change.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ads_entity", "ads_target"}, new AdsQuery(_statement));
  }

  @Override
  public Flow<List<AdsEntity>> getNotTargetAds(final String slotType) {
    // Returns the blocks of the slot type that have no ads_target row at all. This is the same set
    // that the includeNotTarget branch adds in getAdsForChannel.
    final String _sql = "SELECT * FROM ads_entity WHERE slot_type = ? AND id NOT IN (SELECT ads_id FROM ads_target) ORDER BY sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (slotType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slotType);
    }
    // ads_target is observed too, because adding a target row for a block removes that block from
    // this result.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ads_entity", "ads_target"}, new AdsQuery(_statement));
  }

  /**
   * Reads every row of the ads_entity query. The query is released when the flow lets the task go.
   */
  private final class AdsQuery implements Callable<List<AdsEntity>> {
    /**
     * Bound once by the creating method and reused on every rerun of call. call never releases it.
     */
    private final RoomSQLiteQuery _statement;

    AdsQuery(final RoomSQLiteQuery statement) {
      this._statement = statement;
    }

    @Override
    public List<AdsEntity> call() throws Exception {
      // Runs for each emission of the flow, outside a transaction and with no cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are looked up by name on each run, so a missing column throws before any row is
        // mapped.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfFederal = CursorUtil.getColumnIndexOrThrow(_cursor, "federal");
        final int _cursorIndexOfRegional = CursorUtil.getColumnIndexOrThrow(_cursor, "regional");
        final int _cursorIndexOfIsOnl = CursorUtil.getColumnIndexOrThrow(_cursor, "is_onl");
        final int _cursorIndexOfIsArh = CursorUtil.getColumnIndexOrThrow(_cursor, "is_arh");
        final int _cursorIndexOfTypeSdk = CursorUtil.getColumnIndexOrThrow(_cursor, "type_sdk");
        final int _cursorIndexOfTypeIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "type_identity");
        final int _cursorIndexOfTypeBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "type_block");
        final int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "type_device");
        final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        final int _cursorIndexOfEnableCache = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_cache");
        final int _cursorIndexOfWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "window");
        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
        final int _cursorIndexOfIsLimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lime_type");
        final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_id");
        final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "button_text");
        final int _cursorIndexOfIsSendToMonitoring = CursorUtil.getColumnIndexOrThrow(_cursor, "is_send_to_monitoring");
        final int _cursorIndexOfVolumeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "volume_level");
        final int _cursorIndexOfSlotType = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_type");
        // Sized to the row count. A query with no matches yields an empty list, never null.
        final List<AdsEntity> _result = new ArrayList<AdsEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          // Arguments are positional in AdsEntity constructor order. Nullable text columns become
          // null, and enable_cache and is_send_to_monitoring are true for any non-zero value. The
          // other integer columns are passed on as read.
          _result.add(new AdsEntity(
              _cursor.getLong(_cursorIndexOfId),
              _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl),
              _cursor.getInt(_cursorIndexOfFederal),
              _cursor.getInt(_cursorIndexOfRegional),
              _cursor.getInt(_cursorIndexOfIsOnl),
              _cursor.getInt(_cursorIndexOfIsArh),
              _cursor.isNull(_cursorIndexOfTypeSdk) ? null : _cursor.getString(_cursorIndexOfTypeSdk),
              _cursor.isNull(_cursorIndexOfTypeIdentity) ? null : _cursor.getString(_cursorIndexOfTypeIdentity),
              _cursor.getInt(_cursorIndexOfTypeBlock),
              _cursor.getInt(_cursorIndexOfTypeDevice),
              _cursor.getInt(_cursorIndexOfOrientation),
              _cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),
              _cursor.getInt(_cursorIndexOfEnableCache) != 0,
              _cursor.getInt(_cursorIndexOfWindow),
              _cursor.getInt(_cursorIndexOfSort),
              _cursor.getInt(_cursorIndexOfIsLimeType),
              _cursor.isNull(_cursorIndexOfPackId) ? null : _cursor.getString(_cursorIndexOfPackId),
              _cursor.isNull(_cursorIndexOfButtonText) ? null : _cursor.getString(_cursorIndexOfButtonText),
              _cursor.getInt(_cursorIndexOfIsSendToMonitoring) != 0,
              _cursor.getInt(_cursorIndexOfVolumeLevel),
              _cursor.isNull(_cursorIndexOfSlotType) ? null : _cursor.getString(_cursorIndexOfSlotType)));
        }
        return _result;
      } finally {
        // Only the cursor is closed, because the statement has to stay valid for the next run of
        // the flow.
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      _statement.release();
    }
  }

  /**
   * No type converters have to be supplied for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
