/*
 * Room DAO implementation for the single-row config table and the region table. The blocking
 * methods insert, updateConfig and updateTimeDiff each wrap their write in a transaction on the
 * calling thread. The suspending reads and the region insert go through CoroutinesRoom.execute.
 * Three reads come back as Flows that re-query whenever the config table changes. Row mapping and
 * region insertion run in shared helper classes, which reach this DAO's database and adapter
 * through the static accessors; the adapters and the shared statement are created once in the
 * constructor and reused.
 */
package alnera.ru.storage.database.dao.config;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import alnera.ru.storage.models.config.ConfigEntity;
import alnera.ru.storage.models.config.DocumentEntityData;
import alnera.ru.storage.models.config.RegionEntity;

import valvovia.configdao.ConfigQuery;
import valvovia.configdao.ConfigUpdateAdapter;
import valvovia.epg.BackgroundTask;
import valvovia.epg.MultiTypeInsertionAdapter;
import valvovia.epg.SqlStatement;

@SuppressWarnings("unchecked")
public final class ConfigDao_Impl implements ConfigDao {
  /**
   * The database that every adapter, statement and query in this DAO is bound to.
   */
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<ConfigEntity> __insertionAdapterOfConfigEntity;

  private final EntityInsertionAdapter<RegionEntity> __insertionAdapterOfRegionEntity;

  private final EntityDeletionOrUpdateAdapter<ConfigEntity> __updateAdapterOfConfigEntity;

  /**
   * acquire hands out the cached compiled statement only while no one else holds it, so each
   * acquire must be paired with a release, as in updateTimeDiff.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimeDiff;

  public ConfigDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigEntity = new MultiTypeInsertionAdapter(__db, 5);
    this.__insertionAdapterOfRegionEntity = new MultiTypeInsertionAdapter(__db, 6);
    this.__updateAdapterOfConfigEntity = new ConfigUpdateAdapter(__db);
    this.__preparedStmtOfUpdateTimeDiff = new SqlStatement(__db, 7);
  }

  // Accessors used by the shared query and task classes.
  public static RoomDatabase getDb(ConfigDao_Impl impl) {
    return impl.__db;
  }

  /**
   * Returns the region adapter, not the config one; the config adapter is used only by insert()
   * below.
   */
  public static EntityInsertionAdapter getInsertAdapter(ConfigDao_Impl impl) {
    return impl.__insertionAdapterOfRegionEntity;
  }

  @Override
  public void insert(@NonNull final ConfigEntity config) {
    // Room guard that fails fast when this blocking write is called inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfigEntity.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertRegion(final RegionEntity region,
      final Continuation<? super Unit> $completion) {
    // true runs the task inside a transaction on Room's executor; the caller suspends until it
    // finishes and resumes $completion.
    return CoroutinesRoom.execute(__db, true, new BackgroundTask(this, region, 1), $completion);
  }

  @Override
  public void updateConfig(@NonNull final ConfigEntity config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update adapter's statement runs inside the transaction; the affected-row count that
      // handle returns is discarded.
      __updateAdapterOfConfigEntity.handle(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTimeDiff(final long timeDiff) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimeDiff.acquire();
    int _argIndex = 1;
    // Parameter indices are 1-based; the value is bound before the transaction starts because
    // binding does not touch the database.
    _stmt.bindLong(_argIndex, timeDiff);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the shared statement is freed whether the update
      // succeeded or threw.
      __preparedStmtOfUpdateTimeDiff.release(_stmt);
    }
  }

  @Override
  public Flow<DocumentEntityData> getDocuments() {
    final String _sql = "SELECT userAgreement, privacyPolicy, termsOfUse FROM config WHERE id=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read runs without a transaction; the flow re-runs the query each time the
    // config table is written, so collectors see new documents without polling.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"config"}, new ConfigQuery(this, _statement, 0));
  }

  @Override
  public Object getHashSum(final Continuation<? super String> $completion) {
    final String _sql = "SELECT hashSum FROM config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room abort the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ConfigQuery(this, _statement, 4), $completion);
  }

  @Override
  public Object getRegion(final Continuation<? super RegionEntity> $completion) {
    final String _sql = "SELECT * FROM region";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ConfigQuery(this, _statement, 2), $completion);
  }

  @Override
  public Object getRegionIso3166_2(final Continuation<? super String> $completion) {
    final String _sql = "SELECT regionIso3166_2 FROM region";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ConfigQuery(this, _statement, 3), $completion);
  }

  @Override
  public Flow<String> getShareText() {
    final String _sql = "SELECT shareText FROM config WHERE id=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same pattern as getDocuments: reads only the row with id 0 and re-emits on every config
    // write.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"config"}, new ConfigQuery(this, _statement, 1));
  }

  @Override
  public Flow<Long> getTimeDiffFlow() {
    final String _sql = "SELECT timeDiff FROM config WHERE id=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-emits on every config-table write, including writes that change only other columns.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"config"}, new ConfigQuery(this, _statement, 5));
  }

  /**
   * Empty list: none of these queries needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
