/*
 * Implements AdsGlobalDao with two blocking writes, insert and clearTable, each of which runs in
 * its own transaction. The two timer reads return Flows that rerun an AdsGlobalIntegerQuery
 * whenever ads_global changes. Each Flow hands its statement and this DAO to that query object,
 * which can reach the database through getDatabase.
 */
package ru.alnera.ads.api.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import ru.alnera.ads.api.data.models.entities.AdsGlobalEntity;

import valvovia.p60.AdsEntityInserter;
import valvovia.p60.AdsGlobalIntegerQuery;
import valvovia.p60.DeleteStatement;

/**
 * Room DAO for the ads_global table. Its two timers are observed as flows.
 */
@SuppressWarnings("unchecked")
public final class AdsGlobalDao_Impl implements AdsGlobalDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdsGlobalEntity> __insertionAdapterOfAdsGlobalEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public AdsGlobalDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsGlobalEntity = new AdsEntityInserter(__db, 2);
    this.__preparedStmtOfClearTable = new DeleteStatement(__db, 3);
  }

  // Accessor used by the shared query classes.
  public static RoomDatabase getDatabase(AdsGlobalDao_Impl impl) {
    return impl.__db;
  }

  @Override
  public void insert(final AdsGlobalEntity global) {
    // Throws if this is called from a coroutine context inherited from a suspending Room
    // transaction. The insert commits only if the adapter returns without throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdsGlobalEntity.insert(global);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is returned in the outer finally block even if the delete throws.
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
  public Flow<Integer> getEpgTimer() {
    final String _sql = "SELECT epg_timer FROM ads_global LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only ads_global is observed, and the Flow re-emits after any write to that table, including
    // a write that leaves epg_timer unchanged.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ads_global"}, new AdsGlobalIntegerQuery(this, _statement, 0));
  }

  @Override
  public Flow<Integer> getPrerollCounterTimer() {
    final String _sql = "SELECT preroll_counter_timer FROM ads_global LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Built the same way as getEpgTimer. Only the selected column and the last constructor
    // argument differ.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ads_global"}, new AdsGlobalIntegerQuery(this, _statement, 1));
  }

  /**
   * No type converters have to be supplied for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
