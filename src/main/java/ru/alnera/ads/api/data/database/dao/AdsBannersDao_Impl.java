/*
 * Implements the banner DAO on one RoomDatabase. insertAll binds each entity's fifteen fields into
 * one INSERT OR REPLACE through an EntityInsertionAdapter, and clearTable runs a shared prepared
 * DELETE. Both writes block and run inside their own transaction, so a batch commits or rolls back
 * as a whole. getAll hands Room a callable plus the table name, and Room reruns it to map cursor
 * rows back to AdsBannersEntity whenever ads_banners is written.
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

import ru.alnera.ads.api.data.models.entities.AdsBannersEntity;


/**
 * Room DAO for the ads_banners table.
 */
@SuppressWarnings("unchecked")
public final class AdsBannersDao_Impl implements AdsBannersDao {
  private final RoomDatabase __db;

  /**
   * Compiled once and rebound for each entity. SQLite's REPLACE deletes a row clashing on a key or
   * unique column and inserts the new one rather than updating in place.
   */
  private final EntityInsertionAdapter<AdsBannersEntity> __insertionAdapterOfAdsBannersEntity;

  /**
   * acquire() hands out the cached DELETE when it is free and compiles a fresh one when it is
   * already in use; release() returns it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public AdsBannersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsBannersEntity = new EntityInsertionAdapter<AdsBannersEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 15 follow this column list, and bind must set them in exactly this
        // order.
        return "INSERT OR REPLACE INTO `ads_banners` (`id`,`url`,`is_onl`,`is_arh`,`type_sdk`,`type_identity`,`type_block`,`type_device`,`orientation`,`width_percent`,`max_width_percent`,`code`,`enable_cache`,`window`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AdsBannersEntity entity) {
        statement.bindLong(1, entity.getId());
        // Nullable text goes through bindNull, since bindString does not accept a null value.
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUrl());
        }
        statement.bindLong(3, entity.isOnl());
        statement.bindLong(4, entity.isArh());
        if (entity.getTypeSdk() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTypeSdk());
        }
        if (entity.getTypeIdentity() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTypeIdentity());
        }
        statement.bindLong(7, entity.getTypeBlock());
        statement.bindLong(8, entity.getTypeDevice());
        statement.bindLong(9, entity.getOrientation());
        statement.bindDouble(10, entity.getWidthPercent());
        statement.bindDouble(11, entity.getMaxWidthPercent());
        if (entity.getCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCode());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0, and getAll reads any
        // non-zero value back as true.
        final int _tmp = entity.getEnableCache() ? 1 : 0;
        statement.bindLong(13, _tmp);
        statement.bindLong(14, entity.getWindow());
        statement.bindLong(15, entity.getSort());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ads_banners";
        return _query;
      }
    };
  }

  // Accessor used by the shared query task of valvovia.epg.
  public static RoomDatabase getDb(AdsBannersDao_Impl impl) {
    return impl.__db;
  }

  @Override
  public void insertAll(final List<AdsBannersEntity> banners) {
    // Rejects a call made from a coroutine context inherited from a suspending transaction, before
    // any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row throws, setTransactionSuccessful is skipped and endTransaction rolls back every
      // row of the batch. An empty list commits an empty transaction.
      __insertionAdapterOfAdsBannersEntity.insert(banners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so the statement is
    // returned even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row and ignores the count. The commit invalidates ads_banners, which makes
        // getAll's flow query again.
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
    // Takes zero bind arguments. This query object lives as long as the callable, since every
    // rerun reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false keeps each run outside a transaction. Room runs the callable when the flow is
    // collected and again after each committed write to ads_banners.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ads_banners"}, new Callable<List<AdsBannersEntity>>() {
      @Override
      public List<AdsBannersEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so SELECT * maps correctly whatever the table's column
          // order is; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIsOnl = CursorUtil.getColumnIndexOrThrow(_cursor, "is_onl");
          final int _cursorIndexOfIsArh = CursorUtil.getColumnIndexOrThrow(_cursor, "is_arh");
          final int _cursorIndexOfTypeSdk = CursorUtil.getColumnIndexOrThrow(_cursor, "type_sdk");
          final int _cursorIndexOfTypeIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "type_identity");
          final int _cursorIndexOfTypeBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "type_block");
          final int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "type_device");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfWidthPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "width_percent");
          final int _cursorIndexOfMaxWidthPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "max_width_percent");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfEnableCache = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_cache");
          final int _cursorIndexOfWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "window");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<AdsBannersEntity> _result = new ArrayList<AdsBannersEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Arguments follow the entity constructor's order. enable_cache turns any non-zero
            // value into true, and NULL text columns become null.
            _result.add(new AdsBannersEntity(
                _cursor.getLong(_cursorIndexOfId),
                _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl),
                _cursor.getInt(_cursorIndexOfIsOnl),
                _cursor.getInt(_cursorIndexOfIsArh),
                _cursor.isNull(_cursorIndexOfTypeSdk) ? null : _cursor.getString(_cursorIndexOfTypeSdk),
                _cursor.isNull(_cursorIndexOfTypeIdentity) ? null : _cursor.getString(_cursorIndexOfTypeIdentity),
                _cursor.getInt(_cursorIndexOfTypeBlock),
                _cursor.getInt(_cursorIndexOfTypeDevice),
                _cursor.getInt(_cursorIndexOfOrientation),
                _cursor.getDouble(_cursorIndexOfWidthPercent),
                _cursor.getDouble(_cursorIndexOfMaxWidthPercent),
                _cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),
                _cursor.getInt(_cursorIndexOfEnableCache) != 0,
                _cursor.getInt(_cursorIndexOfWindow),
                _cursor.getInt(_cursorIndexOfSort)));
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays open for later reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when the callable is finalized, once nothing holds
        // the flow.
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
