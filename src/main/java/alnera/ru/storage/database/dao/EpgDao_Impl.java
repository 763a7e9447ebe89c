/*
 * Implements the epg queries through Room. Each read binds its arguments into a pooled query and
 * returns a Flow tracked at table level, so a write for one channel also re-queries readers of
 * every other channel. The blocking insert, the clear and the per-date delete each run in their
 * own transaction, while the per-channel delete is a suspend task.
 */
package alnera.ru.storage.database.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import alnera.ru.storage.models.epg.EpgEntity;

import valvovia.epg.DeleteCallable;
import valvovia.epg.EpgListQuery;
import valvovia.epg.MultiTypeInsertionAdapter;
import valvovia.epg.SqlStatement;

/**
 * Room DAO for the epg table. The schedule reads are Flows that re-emit on every write to epg.
 */
@SuppressWarnings("unchecked")
public final class EpgDao_Impl implements EpgDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<EpgEntity> __insertionAdapterOfEpgEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByChannelId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDate;

  public EpgDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Numbers 1 to 4 here do not overlap the ones in EpgCacheDao_Impl, which uses 0 for its
    // adapter and 0 and 1 for its statements.
    this.__insertionAdapterOfEpgEntity = new MultiTypeInsertionAdapter(__db, 1);
    this.__preparedStmtOfClearTable = new SqlStatement(__db, 2);
    this.__preparedStmtOfDeleteByChannelId = new SqlStatement(__db, 3);
    this.__preparedStmtOfDeleteByDate = new SqlStatement(__db, 4);
  }

  // Accessors used by the shared query and task classes.
  public static RoomDatabase getDb(EpgDao_Impl impl) {
    return impl.__db;
  }

  /**
   * Only the per-channel delete statement is exposed; clearTable and deleteByDate use their
   * statements directly.
   */
  public static SharedSQLiteStatement getKeyedStatement(EpgDao_Impl impl) {
    return impl.__preparedStmtOfDeleteByChannelId;
  }

  @Override
  public void insert(@NonNull final List<EpgEntity> epg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in within one transaction, so a failure partway leaves none of it
      // stored. REPLACE lets a row with a clashing key overwrite the stored one.
      __insertionAdapterOfEpgEntity.insert(epg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<EpgEntity>> getEpg(final long channelId) {
    final String _sql = "SELECT * FROM epg WHERE channel_id = ? ORDER BY time_start";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    // Only epg is listed, so changes to other tables never re-run this query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"epg"}, new EpgListQuery(this, _statement, 0));
  }

  @Override
  public Flow<List<EpgEntity>> getEpgByDate(final long channelId, final String date) {
    final String _sql = "SELECT * FROM epg WHERE channel_id = ? AND date = ? ORDER BY time_start";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    _argIndex = 2;
    // A null date binds SQL NULL, and because date = NULL is never true, the Flow then emits an
    // empty list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"epg"}, new EpgListQuery(this, _statement, 1));
  }

  @Override
  public Flow<List<EpgEntity>> getEpgFrom(final long channelId, final long time) {
    final String _sql = "SELECT * FROM epg WHERE channel_id = ? AND time_stop > ? ORDER BY time_start";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    _argIndex = 2;
    // time is bound as a long and compared against time_stop, so both have to use the same unit.
    _statement.bindLong(_argIndex, time);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"epg"}, new EpgListQuery(this, _statement, 2));
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and reused. acquire takes it, and the release in
    // finally returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public Object deleteByChannelId(final long channelId,
      final Continuation<? super Unit> $completion) {
    // Argument 1 distinguishes this task from EpgCacheDao_Impl's per-channel delete, which builds
    // the same class with 0.
    return CoroutinesRoom.execute(__db, true, new DeleteCallable(this, channelId, 1), $completion);
  }

  @Override
  public void deleteByDate(final long channelId, final String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, channelId);
    _argIndex = 2;
    // Same null handling as getEpgByDate, so a null date deletes nothing.
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is free for the next caller whether or not
      // the delete succeeded.
      __preparedStmtOfDeleteByDate.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
