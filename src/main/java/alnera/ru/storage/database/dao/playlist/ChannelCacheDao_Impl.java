/*
 * Room DAO for the channel_cache table, which this code reads as a single row keyed by index 0.
 * Inserting and clearing suspend and run in a transaction through CoroutinesRoom. The actual work
 * is done by shared task classes that reach the adapter and clear statement through the static
 * accessors. getChannelsCaches is blocking, maps the cursor itself and returns null when the row
 * is absent.
 */
package alnera.ru.storage.database.dao.playlist;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import alnera.ru.storage.models.playlist.ChannelCacheEntity;

import valvovia.epg.BackgroundTask;
import valvovia.epg.MultiTypeInsertionAdapter;
import valvovia.epg.SqlStatement;
import valvovia.epg.TaskCallable;

@SuppressWarnings("unchecked")
public final class ChannelCacheDao_Impl implements ChannelCacheDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<ChannelCacheEntity> __insertionAdapterOfChannelCacheEntity;

  /**
   * Shared compiled statement, reached by clearTable's task through getClearStatement.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ChannelCacheDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelCacheEntity = new MultiTypeInsertionAdapter(__db, 7);
    this.__preparedStmtOfClearTable = new SqlStatement(__db, 8);
  }

  // Accessors used by the shared query and task classes.
  public static RoomDatabase getDb(ChannelCacheDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter getInsertAdapter(ChannelCacheDao_Impl impl) {
    return impl.__insertionAdapterOfChannelCacheEntity;
  }

  public static SharedSQLiteStatement getClearStatement(ChannelCacheDao_Impl impl) {
    return impl.__preparedStmtOfClearTable;
  }

  @Override
  public Object insert(final ChannelCacheEntity channelCache,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new BackgroundTask(this, channelCache, 2), $completion);
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    // Runs the clear task in a transaction on a background executor; the caller suspends until it
    // completes.
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, 2), $completion);
  }

  @Override
  public ChannelCacheEntity getChannelsCaches() {
    // `index` is quoted because INDEX is an SQL keyword; without the backticks the query would not
    // parse.
    final String _sql = "SELECT * FROM channel_cache WHERE `index`= 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read, so it is rejected inside a suspending transaction and must run off the main
    // thread unless the database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once; a missing column throws
      // IllegalArgumentException instead of reading the wrong data.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfTimeOfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfLife");
      final int _cursorIndexOfRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requestTime");
      final ChannelCacheEntity _result;
      // Only the first row is mapped; with no row at index 0 the result is null, so callers must
      // handle a missing cache.
      if (_cursor.moveToFirst()) {
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final int _tmpTimeZone;
        _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
        final int _tmpRegion;
        _tmpRegion = _cursor.getInt(_cursorIndexOfRegion);
        final long _tmpTimeOfLife;
        _tmpTimeOfLife = _cursor.getLong(_cursorIndexOfTimeOfLife);
        final long _tmpRequestTime;
        _tmpRequestTime = _cursor.getLong(_cursorIndexOfRequestTime);
        // Example: a row (0, 3, 77, 3600, 5000) becomes ChannelCacheEntity with index 0, timeZone
        // 3, region 77, timeOfLife 3600 and requestTime 5000.
        _result = new ChannelCacheEntity(_tmpIndex,_tmpTimeZone,_tmpRegion,_tmpTimeOfLife,_tmpRequestTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both happen even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
