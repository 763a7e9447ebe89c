/*
 * Implements CacheMarkedBlockDao with suspending writes. CoroutinesRoom.execute runs each call
 * with inTransaction set to true, and each call also opens its own transaction around its
 * statement. insert binds a CacheMarkedBlock's id and updated_at into an INSERT OR REPLACE.
 * removeOldEntries binds its cutoff into a shared DELETE statement.
 */
package ru.alnera.ads.api.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.alnera.ads.slots.CacheMarkedBlock;

/**
 * Room DAO for the cache_marked_block table.
 */
@SuppressWarnings("unchecked")
public final class CacheMarkedBlockDao_Impl implements CacheMarkedBlockDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CacheMarkedBlock> __insertionAdapterOfCacheMarkedBlock;

  private final SharedSQLiteStatement __preparedStmtOfRemoveOldEntries;

  public CacheMarkedBlockDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheMarkedBlock = new EntityInsertionAdapter<CacheMarkedBlock>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that a row in conflict with the new one is deleted and the new values
        // are written, instead of the insert failing.
        return "INSERT OR REPLACE INTO `cache_marked_block` (`id`,`updated_at`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CacheMarkedBlock entity) {
        // A null id is bound as SQL NULL, because bindString cannot be called with null.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfRemoveOldEntries = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This statement has one parameter, which is bound again after every acquire, before the
        // delete runs.
        final String _query = "DELETE FROM cache_marked_block WHERE updated_at < ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final CacheMarkedBlock block, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCacheMarkedBlock.insert(block);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Always receives an explicit cutoff, since the Kotlin default is worked out at the call site.
   * The comparison is strict: with a cutoff of 1,000, a mark at 999 is deleted and a mark at 1,000
   * is kept.
   */
  @Override
  public Object removeOldEntries(final long olderThan, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveOldEntries.acquire();
        int _argIndex = 1;
        // Bound before the transaction opens. The compiled statement is reused, so the value has
        // to be bound on every call.
        _stmt.bindLong(_argIndex, olderThan);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveOldEntries.release(_stmt);
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
