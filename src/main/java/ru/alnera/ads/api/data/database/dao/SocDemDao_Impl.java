/*
 * Implements SocDemDao over a Room database. Writes go through insertion adapters and shared
 * delete statements, each run as a blocking call inside its own transaction. The two reads bind
 * the channel id into a pooled query and run it through CoroutinesRoom, so the caller suspends
 * while a cursor is mapped column by column into the entity constructors. The delete helper and
 * both reads acquire a statement, bind channel_id as argument 1 and release it in a finally block,
 * so it goes back for reuse even when the query throws.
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

import ru.alnera.ads.api.data.models.entities.socDem.SocDemEntity;
import ru.alnera.ads.api.data.models.entities.socDem.SocioDemographicsEntity;

import valvovia.p60.AdsEntityInserter;
import valvovia.p60.DeleteStatement;

/**
 * Room DAO for the soc_dem and socio_demographics tables, both keyed by channel.
 */
@SuppressWarnings("unchecked")
public final class SocDemDao_Impl implements SocDemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SocDemEntity> __insertionAdapterOfSocDemEntity;

  private final EntityInsertionAdapter<SocioDemographicsEntity> __insertionAdapterOfSocioDemographicsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSocDem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSocioDemographics;

  /**
   * Builds the two insertion adapters and the two delete statements once from the given database,
   * each with the database and a number; these final objects then serve every later call.
   */
  public SocDemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocDemEntity = new AdsEntityInserter(__db, 9);
    this.__insertionAdapterOfSocioDemographicsEntity = new AdsEntityInserter(__db, 10);
    this.__preparedStmtOfDeleteSocDem = new DeleteStatement(__db, 10);
    this.__preparedStmtOfDeleteSocioDemographics = new DeleteStatement(__db, 11);
  }

  @Override
  public void insertSocDem(final SocDemEntity socDem) {
    // Fails when a suspending Room transaction is active, so this blocking write must not be
    // called from inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSocDemEntity.insert(socDem);
      // The transaction is marked successful only after the insert returns; if the insert throws,
      // endTransaction in the finally block rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSocioDemographics(final List<SocioDemographicsEntity> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so a failure on any element leaves none of
      // them written.
      __insertionAdapterOfSocioDemographicsEntity.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSocDem(final int channelId) {
    delete(__preparedStmtOfDeleteSocDem, channelId);
  }

  @Override
  public void deleteSocioDemographics(final int channelId) {
    delete(__preparedStmtOfDeleteSocioDemographics, channelId);
  }

  /**
   * Both deletes share this helper, which differs only in the statement passed in; channelId is
   * bound as the statement's single argument before the transaction starts.
   */
  private void delete(final SharedSQLiteStatement statement, final int channelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, channelId);
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is ignored; a channel with no rows deletes nothing and still
        // commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in the outer finally returns the shared statement even if beginning or running
      // the transaction throws.
      statement.release(_stmt);
    }
  }

  @Override
  public Object getSocDem(final int channelId, final Continuation<? super SocDemEntity> $completion) {
    final String _sql = "SELECT * FROM soc_dem WHERE channel_id = ?";
    // Borrows a pooled query with one argument slot; it is released in the finally block of
    // call(), only after the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction, and the cancellation signal lets a cancelled
    // coroutine stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SocDemEntity>() {
      @Override
      public SocDemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfMhVtrId = CursorUtil.getColumnIndexOrThrow(_cursor, "mh_vtr_id");
          final int _cursorIndexOfRecheckOnChannelChange = CursorUtil.getColumnIndexOrThrow(_cursor, "recheck_on_channel_change");
          final int _cursorIndexOfExpiryDateInMill = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final SocDemEntity _result;
          // Only the first row is read; when no row matches, the result is null.
          if (_cursor.moveToFirst()) {
            // recheck_on_channel_change is stored as an integer, so 0 gives false and any other
            // value true; a NULL mh_vtr_id stays null, while expiry_date is read as a long.
            _result = new SocDemEntity(
                _cursor.getInt(_cursorIndexOfChannelId),
                _cursor.isNull(_cursorIndexOfMhVtrId) ? null : _cursor.getString(_cursorIndexOfMhVtrId),
                _cursor.getInt(_cursorIndexOfRecheckOnChannelChange) != 0,
                _cursor.getLong(_cursorIndexOfExpiryDateInMill));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSocioDemographics(final int channelId,
      final Continuation<? super List<SocioDemographicsEntity>> $completion) {
    final String _sql = "SELECT * FROM socio_demographics WHERE channel_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SocioDemographicsEntity>>() {
      @Override
      public List<SocioDemographicsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // Sized to the row count up front; with no matching rows the empty list is returned,
          // never null.
          final List<SocioDemographicsEntity> _result = new ArrayList<SocioDemographicsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new SocioDemographicsEntity(
                _cursor.getInt(_cursorIndexOfChannelId),
                _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey),
                _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue)));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns no type converters, since every column read here is a plain int, long or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
