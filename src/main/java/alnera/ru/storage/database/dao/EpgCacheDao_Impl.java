/*
 * Implements the epg_cache queries on top of Room. The blocking insert runs in its own
 * transaction, and the Flow read re-queries whenever epg_cache changes. The two suspend deletes
 * run as transactional coroutine tasks. The insertion adapter and both delete statements are built
 * by shared classes, and those classes reach this object's private fields through the static
 * accessors below.
 */
package alnera.ru.storage.database.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import alnera.ru.storage.models.epg.EpgCacheEntity;

import valvovia.epg.BackgroundTask;
import valvovia.epg.DeleteCallable;
import valvovia.epg.MultiTypeInsertionAdapter;
import valvovia.epg.SqlStatement;
import valvovia.epg.TaskCallable;

/**
 * Room DAO for the epg_cache table, one row per channel whose schedule is stored.
 */
@SuppressWarnings("unchecked")
public final class EpgCacheDao_Impl implements EpgCacheDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<EpgCacheEntity> __insertionAdapterOfEpgCacheEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public EpgCacheDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The second argument is the only thing that tells these shared adapter and statement objects
    // apart. EpgDao_Impl and BillingDao_Impl build the same classes with other numbers.
    this.__insertionAdapterOfEpgCacheEntity = new MultiTypeInsertionAdapter(__db, 0);
    this.__preparedStmtOfDelete = new SqlStatement(__db, 0);
    this.__preparedStmtOfClearTable = new SqlStatement(__db, 1);
  }

  // Accessors used by the shared query and task classes.
  public static RoomDatabase getDb(EpgCacheDao_Impl impl) {
    return impl.__db;
  }

  /**
   * Returns the statement stored as the per-channel delete; getClearStatement returns the
   * whole-table one.
   */
  public static SharedSQLiteStatement getKeyedStatement(EpgCacheDao_Impl impl) {
    return impl.__preparedStmtOfDelete;
  }

  public static SharedSQLiteStatement getClearStatement(EpgCacheDao_Impl impl) {
    return impl.__preparedStmtOfClearTable;
  }

  @Override
  public void insert(@NonNull final EpgCacheEntity epgCache) {
    // Fails fast when called from a coroutine context that inherited a suspending transaction but
    // is off that transaction's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the insert back.
      __insertionAdapterOfEpgCacheEntity.insert(epgCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<EpgCacheEntity> getEpgCache(final long channelId) {
    final String _sql = "SELECT * FROM epg_cache WHERE channel_id = ?";
    // The query object comes from Room's shared pool and is sized for the one bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    // false means each re-run is not wrapped in a transaction. Listing epg_cache makes any write
    // to that table trigger a fresh query and a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"epg_cache"}, new BackgroundTask(this, _statement, 0));
  }

  @Override
  public Object delete(final long channelId, final Continuation<? super Unit> $completion) {
    // true runs the task inside a transaction on Room's background executor and suspends the
    // caller until it finishes.
    return CoroutinesRoom.execute(__db, true, new DeleteCallable(this, channelId, 0), $completion);
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, 0), $completion);
  }

  /**
   * No type converters are used by these queries.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
