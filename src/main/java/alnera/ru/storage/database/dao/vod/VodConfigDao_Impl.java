/*
 * Room DAO implementation that writes the config entities and runs one-shot lookups over the
 * genre, service and country filter tables. insertConfig wraps the interface's default body in one
 * suspending transaction. Category, genre, country filter, year filter and member type lists are
 * inserted by suspending calls that run ListInsertCallable in a transaction. Service, filter and
 * collection lists are inserted by blocking calls that manage their own transaction on the
 * caller's thread. Reads are suspending, cancellable queries completed by ConfigQueryCallable.
 * Five of the eight adapters are reachable through static accessors; the blocking inserts use the
 * other three directly.
 */
package alnera.ru.storage.database.dao.vod;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import alnera.ru.storage.models.vod.CollectionsEntity;
import alnera.ru.storage.models.vod.CountryFiltersEntity;
import alnera.ru.storage.models.vod.FilterEntity;
import alnera.ru.storage.models.vod.GenresEntity;
import alnera.ru.storage.models.vod.MemberTypeEntity;
import alnera.ru.storage.models.vod.ServiceEntity;
import alnera.ru.storage.models.vod.VodCategoryEntity;
import alnera.ru.storage.models.vod.VodConfigEntity;
import alnera.ru.storage.models.vod.YearFiltersEntity;

import valvovia.epg.MultiTypeInsertionAdapter;
import valvovia.voddao.ConfigQueryCallable;
import valvovia.voddao.ListInsertCallable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VodConfigDao_Impl implements VodConfigDao {
  private final RoomDatabase __db;

  // One adapter per entity type, all bound to the same database and each reused for every insert
  // of that type.
  private final EntityInsertionAdapter<ServiceEntity> __insertionAdapterOfServiceEntity;

  private final EntityInsertionAdapter<FilterEntity> __insertionAdapterOfFilterEntity;

  private final EntityInsertionAdapter<CollectionsEntity> __insertionAdapterOfCollectionsEntity;

  private final EntityInsertionAdapter<VodCategoryEntity> __insertionAdapterOfVodCategoryEntity;

  private final EntityInsertionAdapter<GenresEntity> __insertionAdapterOfGenresEntity;

  private final EntityInsertionAdapter<CountryFiltersEntity> __insertionAdapterOfCountryFiltersEntity;

  private final EntityInsertionAdapter<YearFiltersEntity> __insertionAdapterOfYearFiltersEntity;

  private final EntityInsertionAdapter<MemberTypeEntity> __insertionAdapterOfMemberTypeEntity;

  public VodConfigDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Creating every adapter here, once, means each insert reuses its adapter rather than
    // constructing one per call.
    this.__insertionAdapterOfServiceEntity = new MultiTypeInsertionAdapter(__db, 12);
    this.__insertionAdapterOfFilterEntity = new MultiTypeInsertionAdapter(__db, 13);
    this.__insertionAdapterOfCollectionsEntity = new MultiTypeInsertionAdapter(__db, 14);
    this.__insertionAdapterOfVodCategoryEntity = new MultiTypeInsertionAdapter(__db, 15);
    this.__insertionAdapterOfGenresEntity = new MultiTypeInsertionAdapter(__db, 16);
    this.__insertionAdapterOfCountryFiltersEntity = new MultiTypeInsertionAdapter(__db, 17);
    this.__insertionAdapterOfYearFiltersEntity = new MultiTypeInsertionAdapter(__db, 18);
    this.__insertionAdapterOfMemberTypeEntity = new MultiTypeInsertionAdapter(__db, 19);
  }

  // Accessors for the helper classes that run this DAO's queries.
  public static RoomDatabase getDatabase(VodConfigDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter getCountryFiltersAdapter(VodConfigDao_Impl impl) {
    return impl.__insertionAdapterOfCountryFiltersEntity;
  }

  public static EntityInsertionAdapter getGenresAdapter(VodConfigDao_Impl impl) {
    return impl.__insertionAdapterOfGenresEntity;
  }

  public static EntityInsertionAdapter getMemberTypeAdapter(VodConfigDao_Impl impl) {
    return impl.__insertionAdapterOfMemberTypeEntity;
  }

  public static EntityInsertionAdapter getVodCategoryAdapter(VodConfigDao_Impl impl) {
    return impl.__insertionAdapterOfVodCategoryEntity;
  }

  public static EntityInsertionAdapter getYearFiltersAdapter(VodConfigDao_Impl impl) {
    return impl.__insertionAdapterOfYearFiltersEntity;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertConfig(final VodConfigEntity vodConfig,
      final Continuation<? super Unit> $completion) {
    // withTransaction suspends until the default body completes, and DAO calls it makes in that
    // context join the same transaction, so they commit together or all roll back if the body
    // throws.
    return RoomDatabaseKt.withTransaction(__db, (transactionContinuation) -> VodConfigDao.DefaultImpls.insertConfig(VodConfigDao_Impl.this, vodConfig, transactionContinuation), $completion);
  }

  @Override
  public Object insertCategory(final List<VodCategoryEntity> category,
      final Continuation<? super Unit> $completion) {
    // The true flag wraps the helper's insert in a transaction, so a failure partway through
    // leaves none of the list stored; the caller suspends until the work is done.
    return CoroutinesRoom.execute(__db, true, new ListInsertCallable(this, category, 4), $completion);
  }

  @Override
  public Object insertGenres(final List<GenresEntity> genres,
      final Continuation<? super Unit> $completion) {
    // Same pattern as insertCategory; only the entity list and the helper's integer argument
    // differ.
    return CoroutinesRoom.execute(__db, true, new ListInsertCallable(this, genres, 0), $completion);
  }

  @Override
  public Object insertCountryFilters(final List<CountryFiltersEntity> list,
      final Continuation<? super Unit> $completion) {
    // Country filters follow the same suspending, transactional path as insertCategory.
    return CoroutinesRoom.execute(__db, true, new ListInsertCallable(this, list, 1), $completion);
  }

  @Override
  public Object insertYearFilters(final List<YearFiltersEntity> list,
      final Continuation<? super Unit> $completion) {
    // Year filters follow the same suspending, transactional path as insertCategory.
    return CoroutinesRoom.execute(__db, true, new ListInsertCallable(this, list, 2), $completion);
  }

  @Override
  public Object insertMemberType(final List<MemberTypeEntity> memberTypes,
      final Continuation<? super Unit> $completion) {
    // Member types follow the same suspending, transactional path as insertCategory.
    return CoroutinesRoom.execute(__db, true, new ListInsertCallable(this, memberTypes, 3), $completion);
  }

  @Override
  public void insertService(final List<ServiceEntity> services) {
    // Throws if called from inside a suspending Room transaction, because this blocking call
    // cannot join that transaction's coroutine context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServiceEntity.insert(services);
      // Reached only when every row was inserted; if insert throws, this is skipped and
      // endTransaction rolls the whole list back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public void insertFilter(final List<FilterEntity> vodFilter) {
    // Same blocking, all-or-nothing transaction pattern as insertService, here for FilterEntity
    // rows.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilterEntity.insert(vodFilter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCollections(final List<CollectionsEntity> collections) {
    // Same blocking, all-or-nothing transaction pattern as insertService, here for
    // CollectionsEntity rows.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectionsEntity.insert(collections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getShowToGenres(final Continuation<? super List<GenresEntity>> $completion) {
    // Keeps only rows whose show column equals 1; any other value, NULL included, is left out.
    final String _sql = "select * from vodGenres where show = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine fires this signal, which aborts the query if it is still
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag makes this a plain read outside a transaction; the suspended caller resumes
    // with whatever ConfigQueryCallable returns.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ConfigQueryCallable(this, _statement, 4), $completion);
  }

  @Override
  public Object getAllGenres(final Continuation<? super List<GenresEntity>> $completion) {
    final String _sql = "select * from vodGenres";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same cancellable read as getShowToGenres, but without the show filter, so every genre row is
    // returned.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ConfigQueryCallable(this, _statement, 3), $completion);
  }

  @Override
  public Object getServiceById(final int id, final Continuation<? super ServiceEntity> $completion) {
    final String _sql = "select * from vodService where serviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is compared with the serviceId column and fills the query's only placeholder at index
    // 1.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ConfigQueryCallable(this, _statement, 2), $completion);
  }

  @Override
  public Object getCountryFilterByIds(final List<Integer> ids,
      final Continuation<? super List<CountryFiltersEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from vodCountryFilter where id in (");
    final int _inputSize = ids.size();
    // One placeholder per id, so two ids give "in (?,?)", while an empty list gives "in ()" and
    // binds nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        // A null id is bound as SQL NULL, which an IN comparison never matches, so it adds no row.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item.intValue());
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // All ids are bound before the statement is handed over; rows come back in SQLite's order
    // rather than the order of ids, and a repeated id does not repeat its row.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ConfigQueryCallable(this, _statement, 1), $completion);
  }

  @Override
  public Object getGenresByIds(final List<Integer> ids,
      final Continuation<? super List<GenresEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from vodGenres where id in (");
    final int _inputSize = ids.size();
    // Same placeholder expansion as getCountryFilterByIds: n ids give n comma-separated
    // placeholders.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        // A null id becomes SQL NULL and matches no row.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item.intValue());
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Cancellable read outside a transaction; duplicate ids yield each matching genre only once.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ConfigQueryCallable(this, _statement, 0), $completion);
  }
}
