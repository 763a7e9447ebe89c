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

import ru.alnera.ads.api.data.models.entities.AdsBannersEntity;

import valvovia.epg.BackgroundTask;
import valvovia.epg.MultiTypeInsertionAdapter;

/**
 * Room DAO for the ads_banners table.
 */
@SuppressWarnings("unchecked")
public final class AdsBannersDao_Impl implements AdsBannersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdsBannersEntity> __insertionAdapterOfAdsBannersEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public AdsBannersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsBannersEntity = new MultiTypeInsertionAdapter(__db, 27);
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ads_banners";
        return _query;
      }
    };
  }

  // Accessor used by the shared query task.
  public static RoomDatabase getDb(AdsBannersDao_Impl impl) {
    return impl.__db;
  }

  @Override
  public void insertAll(final List<AdsBannersEntity> banners) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdsBannersEntity.insert(banners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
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
  public Flow<List<AdsBannersEntity>> getAll() {
    final String _sql = "SELECT * FROM ads_banners ORDER BY sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ads_banners"}, new BackgroundTask(this, _statement, 21));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
