/*
 * Runs one of many unrelated background jobs, chosen by the integer kind fixed at construction,
 * against owner with argument as input. Kinds 0, 9–13, 15, 20 and 21 run a prepared Room query on
 * the owner DAO's database and map the rows to entities or a value. Kinds 1–8 and 14 insert
 * argument inside a transaction and return Unit. Kinds 16–18 drive Crashlytics report and
 * initialization steps, 19 runs a loader's background load, and 22 and every other value mark
 * Firebase database listens complete. Each case casts owner and argument without checking, so the
 * caller must pair their types with the kind or get a ClassCastException.
 */
package valvovia.epg;

import android.database.Cursor;
import android.os.Binder;
import android.os.Process;

import androidx.core.os.OperationCanceledException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.work.impl.model.PreferenceDao_Impl;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.c_2;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.SyncTree;
import com.google.firebase.database.core.Tag;
import com.google.firebase.database.core.operation.ListenComplete;
import com.google.firebase.database.core.operation.OperationSource;
import com.google.firebase.database.core.view.QuerySpec;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;

import alnera.ru.storage.database.dao.EpgCacheDao_Impl;
import alnera.ru.storage.database.dao.config.ConfigDao_Impl;
import alnera.ru.storage.database.dao.playlist.ChannelCacheDao_Impl;
import alnera.ru.storage.database.dao.playlist.DemoChannelDao_Impl;
import alnera.ru.storage.database.dao.playlist.FavouriteChannelDao_Impl;
import alnera.ru.storage.database.dao.playlist.PlaylistDao_Impl;
import alnera.ru.storage.database.dao.playlist.category.CategoryDao_Impl;
import alnera.ru.storage.database.dao.vod.VodCollectionsDao_Impl;
import alnera.ru.storage.database.dao.vod.VodCountryDao_Impl;
import alnera.ru.storage.database.dao.vod.VodFilterDao_Impl;
import alnera.ru.storage.database.dao.vod.VodMemberTypeDao_Impl;
import alnera.ru.storage.database.dao.vod.VodViewHistoryDao_Impl;
import alnera.ru.storage.database.dao.vod.VodYearsDao_Impl;
import alnera.ru.storage.models.config.RegionEntity;
import alnera.ru.storage.models.epg.EpgCacheEntity;
import alnera.ru.storage.models.playlist.ChannelCacheEntity;
import alnera.ru.storage.models.playlist.ChannelEntity;
import alnera.ru.storage.models.playlist.DemoChannelEntity;
import alnera.ru.storage.models.playlist.FavouriteChannelEntity;
import alnera.ru.storage.models.playlist.PlaylistCategoryEntity;
import alnera.ru.storage.models.vod.CollectionsEntity;
import alnera.ru.storage.models.vod.CountryFiltersEntity;
import alnera.ru.storage.models.vod.FilterEntity;
import alnera.ru.storage.models.vod.MemberTypeEntity;
import alnera.ru.storage.models.vod.YearFiltersEntity;

import valvovia.billing.CachedReportsTask;
import valvovia.loader.AsyncLoaderTask;
import valvovia.loader.CursorLoaderTask;

import ru.alnera.ads.api.data.database.dao.AdsBannersDao_Impl;
import ru.alnera.ads.api.data.models.entities.AdsBannersEntity;

/**
 * Shared callable whose work is selected by {@code kind}; {@code owner} is the object the work runs on
 * and {@code argument} its input.
 */
public final class BackgroundTask implements Callable {
    /**
     * Chooses the branch both in call() and in finalize(), so a kind must keep one meaning in both
     * switches; any value not matched by a case in call(), including negatives and 23 or above,
     * falls through to the tag branch.
     */
    public final int kind;
    /**
     * Never reassigned; depending on kind it is a DAO, a SyncTree, a loader task or a Crashlytics
     * object, and each case casts it to the type it expects.
     */
    public final Object owner;
    /**
     * Left non-final and stays null when the loader constructor is used, since kind 19 never reads
     * it.
     */
    public Object argument;

    /**
     * Parameter order differs from field order: the first argument becomes owner, the second
     * becomes argument and the last becomes kind.
     */
    public BackgroundTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                EpgCacheDao_Impl epgCacheDao_Impl = (EpgCacheDao_Impl) this.owner;
                // Runs the prepared query with cursor copying off and no cancellation signal; the
                // query object is not released here, so the same task can run it again until
                // finalize() releases it.
                Cursor query = DBUtil.query(EpgCacheDao_Impl.getDb(epgCacheDao_Impl), (RoomSQLiteQuery) this.argument, false, null);
                try {
                    // All three column lookups happen before any row is read, so a result set
                    // missing one of these columns throws even when it has no rows.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "channel_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "tz");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "region");
                    EpgCacheEntity epgCacheEntity = null;
                    // Only the first row is read and any extra rows are ignored; with zero rows
                    // the method returns null. For example, a row (7, 3, 2) becomes an entity with
                    // channel 7, tz 3 and region 2.
                    if (query.moveToFirst()) {
                        epgCacheEntity = new EpgCacheEntity(query.getLong(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3));
                    }
                    return epgCacheEntity;
                } finally {
                    // Closing in finally releases the cursor whether mapping returns normally or a
                    // column lookup throws.
                    query.close();
                }
            case 1:
                ConfigDao_Impl configDao_Impl = (ConfigDao_Impl) this.owner;
                // The begin, mark-successful and end sequence repeats for each insert kind; the
                // transaction commits only if setTransactionSuccessful ran before endTransaction.
                ConfigDao_Impl.getDb(configDao_Impl).beginTransaction();
                try {
                    ConfigDao_Impl.getInsertAdapter(configDao_Impl).insert((RegionEntity) this.argument);
                    // Reached only if the insert did not throw; if it threw, this line is skipped
                    // and endTransaction rolls the insert back.
                    ConfigDao_Impl.getDb(configDao_Impl).setTransactionSuccessful();
                    // Unit.INSTANCE is the result for every insert kind, which gives Kotlin
                    // callers that expect Unit a non-null value.
                    return Unit.INSTANCE;
                } finally {
                    ConfigDao_Impl.getDb(configDao_Impl).endTransaction();
                }
            case 2:
                ChannelCacheDao_Impl channelCacheDao_Impl = (ChannelCacheDao_Impl) this.owner;
                ChannelCacheDao_Impl.getDb(channelCacheDao_Impl).beginTransaction();
                try {
                    ChannelCacheDao_Impl.getInsertAdapter(channelCacheDao_Impl).insert((ChannelCacheEntity) this.argument);
                    ChannelCacheDao_Impl.getDb(channelCacheDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChannelCacheDao_Impl.getDb(channelCacheDao_Impl).endTransaction();
                }
            case 3:
                DemoChannelDao_Impl demoChannelDao_Impl = (DemoChannelDao_Impl) this.owner;
                DemoChannelDao_Impl.getDb(demoChannelDao_Impl).beginTransaction();
                try {
                    DemoChannelDao_Impl.getInsertAdapter(demoChannelDao_Impl).insert((DemoChannelEntity) this.argument);
                    DemoChannelDao_Impl.getDb(demoChannelDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DemoChannelDao_Impl.getDb(demoChannelDao_Impl).endTransaction();
                }
            case 4:
                FavouriteChannelDao_Impl favouriteChannelDao_Impl = (FavouriteChannelDao_Impl) this.owner;
                FavouriteChannelDao_Impl.getDb(favouriteChannelDao_Impl).beginTransaction();
                try {
                    // Kinds 4 and 5 share one adapter; here the whole List goes in one
                    // transaction, so its rows commit or roll back together, while kind 5 inserts
                    // a single entity.
                    FavouriteChannelDao_Impl.getInsertAdapter(favouriteChannelDao_Impl).insert((List) this.argument);
                    FavouriteChannelDao_Impl.getDb(favouriteChannelDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FavouriteChannelDao_Impl.getDb(favouriteChannelDao_Impl).endTransaction();
                }
            case 5:
                FavouriteChannelDao_Impl favouriteChannelDao_Impl2 = (FavouriteChannelDao_Impl) this.owner;
                FavouriteChannelDao_Impl.getDb(favouriteChannelDao_Impl2).beginTransaction();
                try {
                    FavouriteChannelDao_Impl.getInsertAdapter(favouriteChannelDao_Impl2).insert((FavouriteChannelEntity) this.argument);
                    FavouriteChannelDao_Impl.getDb(favouriteChannelDao_Impl2).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FavouriteChannelDao_Impl.getDb(favouriteChannelDao_Impl2).endTransaction();
                }
            case 6:
                PlaylistDao_Impl playlistDao_Impl = (PlaylistDao_Impl) this.owner;
                PlaylistDao_Impl.getDb(playlistDao_Impl).beginTransaction();
                try {
                    // Kinds 6 and 7 also share an adapter, taking a List here and one
                    // ChannelEntity in kind 7, each in its own transaction.
                    PlaylistDao_Impl.getInsertAdapter(playlistDao_Impl).insert((List) this.argument);
                    PlaylistDao_Impl.getDb(playlistDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PlaylistDao_Impl.getDb(playlistDao_Impl).endTransaction();
                }
            case 7:
                PlaylistDao_Impl playlistDao_Impl2 = (PlaylistDao_Impl) this.owner;
                PlaylistDao_Impl.getDb(playlistDao_Impl2).beginTransaction();
                try {
                    PlaylistDao_Impl.getInsertAdapter(playlistDao_Impl2).insert((ChannelEntity) this.argument);
                    PlaylistDao_Impl.getDb(playlistDao_Impl2).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PlaylistDao_Impl.getDb(playlistDao_Impl2).endTransaction();
                }
            case 8:
                CategoryDao_Impl categoryDao_Impl = (CategoryDao_Impl) this.owner;
                CategoryDao_Impl.getDb(categoryDao_Impl).beginTransaction();
                try {
                    // The whole category list is inserted in one transaction, so a failure partway
                    // leaves none of its rows stored.
                    CategoryDao_Impl.getInsertAdapter(categoryDao_Impl).insert((List) this.argument);
                    CategoryDao_Impl.getDb(categoryDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CategoryDao_Impl.getDb(categoryDao_Impl).endTransaction();
                }
            case 9:
                // Same query pattern as kind 0, but every row is mapped instead of only the first.
                Cursor query2 = DBUtil.query(CategoryDao_Impl.getDb((CategoryDao_Impl) this.owner), (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "name_ru");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "identifier");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "icon");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "sort");
                    // The row count is used only as the initial list capacity; an empty result
                    // gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // Text columns are checked with isNull and mapped to null; id and sort are
                        // read as primitives with no null check.
                        arrayList.add(new PlaylistCategoryEntity(query2.getLong(columnIndexOrThrow4), query2.isNull(columnIndexOrThrow5) ? null : query2.getString(columnIndexOrThrow5), query2.isNull(columnIndexOrThrow6) ? null : query2.getString(columnIndexOrThrow6), query2.isNull(columnIndexOrThrow7) ? null : query2.getString(columnIndexOrThrow7), query2.getInt(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    query2.close();
                }
            case 10:
                Cursor query3 = DBUtil.query(VodCollectionsDao_Impl.getDb((VodCollectionsDao_Impl) this.owner), (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query3, "id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query3, "title");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query3, "type");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query3, "prettyUrl");
                    ArrayList arrayList2 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        // Collection ids are read as int, unlike category ids, which are read as
                        // long.
                        arrayList2.add(new CollectionsEntity(query3.getInt(columnIndexOrThrow9), query3.isNull(columnIndexOrThrow10) ? null : query3.getString(columnIndexOrThrow10), query3.isNull(columnIndexOrThrow11) ? null : query3.getString(columnIndexOrThrow11), query3.isNull(columnIndexOrThrow12) ? null : query3.getString(columnIndexOrThrow12)));
                    }
                    return arrayList2;
                } finally {
                    query3.close();
                }
            case 11:
                Cursor query4 = DBUtil.query(VodCountryDao_Impl.getDb((VodCountryDao_Impl) this.owner), (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query4, "id");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query4, "title");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query4, "code");
                    ArrayList arrayList3 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        // Each country row becomes an int id plus two nullable strings, in the
                        // column order looked up above.
                        arrayList3.add(new CountryFiltersEntity(query4.getInt(columnIndexOrThrow13), query4.isNull(columnIndexOrThrow14) ? null : query4.getString(columnIndexOrThrow14), query4.isNull(columnIndexOrThrow15) ? null : query4.getString(columnIndexOrThrow15)));
                    }
                    return arrayList3;
                } finally {
                    query4.close();
                }
            case 12:
                Cursor query5 = DBUtil.query(VodFilterDao_Impl.getDb((VodFilterDao_Impl) this.owner), (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query5, "filterName");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query5, "title");
                    ArrayList arrayList4 = new ArrayList(query5.getCount());
                    while (query5.moveToNext()) {
                        // Both filter columns are nullable text, so a row whose columns are all
                        // NULL still produces an entity with two null fields.
                        arrayList4.add(new FilterEntity(query5.isNull(columnIndexOrThrow16) ? null : query5.getString(columnIndexOrThrow16), query5.isNull(columnIndexOrThrow17) ? null : query5.getString(columnIndexOrThrow17)));
                    }
                    return arrayList4;
                } finally {
                    query5.close();
                }
            case 13:
                Cursor query6 = DBUtil.query(VodMemberTypeDao_Impl.getDb((VodMemberTypeDao_Impl) this.owner), (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query6, "type");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query6, "title");
                    ArrayList arrayList5 = new ArrayList(query6.getCount());
                    while (query6.moveToNext()) {
                        arrayList5.add(new MemberTypeEntity(query6.isNull(columnIndexOrThrow18) ? null : query6.getString(columnIndexOrThrow18), query6.isNull(columnIndexOrThrow19) ? null : query6.getString(columnIndexOrThrow19)));
                    }
                    return arrayList5;
                } finally {
                    query6.close();
                }
            case 14:
                VodViewHistoryDao_Impl vodViewHistoryDao_Impl = (VodViewHistoryDao_Impl) this.owner;
                VodViewHistoryDao_Impl.getDb(vodViewHistoryDao_Impl).beginTransaction();
                try {
                    // The full history list is written under one transaction, the same
                    // commit-or-rollback rule as the other list inserts.
                    VodViewHistoryDao_Impl.getInsertAdapter(vodViewHistoryDao_Impl).insert((List) this.argument);
                    VodViewHistoryDao_Impl.getDb(vodViewHistoryDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    VodViewHistoryDao_Impl.getDb(vodViewHistoryDao_Impl).endTransaction();
                }
            case 15:
                Cursor query7 = DBUtil.query(VodYearsDao_Impl.getDb((VodYearsDao_Impl) this.owner), (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query7, "id");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query7, "title");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query7, "yearFrom");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query7, "yearTo");
                    ArrayList arrayList6 = new ArrayList(query7.getCount());
                    while (query7.moveToNext()) {
                        // yearFrom and yearTo are read as nullable strings, not numbers, so
                        // callers must parse them themselves.
                        arrayList6.add(new YearFiltersEntity(query7.getInt(columnIndexOrThrow20), query7.isNull(columnIndexOrThrow21) ? null : query7.getString(columnIndexOrThrow21), query7.isNull(columnIndexOrThrow22) ? null : query7.getString(columnIndexOrThrow22), query7.isNull(columnIndexOrThrow23) ? null : query7.getString(columnIndexOrThrow23)));
                    }
                    return arrayList6;
                } finally {
                    query7.close();
                }
            case 16:
                CachedReportsTask cachedReportsTask = (CachedReportsTask) this.owner;
                // Unboxing requires a non-null Boolean argument; a null here throws
                // NullPointerException before anything is logged.
                boolean booleanValue = ((Boolean) this.argument).booleanValue();
                // False takes the discard path: cached files and stored reports are removed and
                // nothing is sent.
                if (!booleanValue) {
                    Logger.getLogger().v("Deleting cached crash reports...");
                    // Each file returned for c_2.t is deleted one by one before the stored reports
                    // are cleared.
                    for (File file : ((c_2) cachedReportsTask.controller).g.getCommonFiles(c_2.t)) {
                        file.delete();
                    }
                    c_2 c_2Var = (c_2) cachedReportsTask.controller;
                    c_2Var.m.removeAllReports();
                    // Completes that task with null so anything waiting on it can continue after
                    // the discard.
                    c_2Var.r.trySetResult(null);
                    // Returns an already-completed task so the caller can chain on it just as it
                    // would on the sending path.
                    return Tasks.forResult(null);
                }
                Logger.getLogger().d("Sending cached crash reports...");
                ((c_2) cachedReportsTask.controller).b.grantDataCollectionPermission(booleanValue);
                Executor executor = ((c_2) cachedReportsTask.controller).e.getExecutor();
                // The continuation runs on the obtained executor only after reportsTask succeeds;
                // if reportsTask fails, the returned task fails with the same exception and the
                // continuation is skipped.
                return ((Task) cachedReportsTask.reportsTask).onSuccessTask(executor, new CachedReportsTask(this, executor, 12));
            case 17:
                // Result is always null; the only work is the static call with the argument string
                // and Boolean.FALSE.
                c_2.a((c_2) this.owner, (String) this.argument, Boolean.FALSE);
                return null;
            case 18:
                // Returns whatever background initialization yields for the given settings
                // provider, so a failure there reaches the caller unchanged.
                return ((CrashlyticsCore) this.owner).doBackgroundInitialization((SettingsProvider) this.argument);
            case 19:
                AsyncLoaderTask asyncLoaderTask = (AsyncLoaderTask) this.owner;
                // Set before any work starts, so the flag is true even if the load later throws.
                asyncLoaderTask.taskInvoked.set(true);
                Object obj = null;
                try {
                    // Priority 10 is Android's THREAD_PRIORITY_BACKGROUND value, which keeps the
                    // load from competing with the UI thread.
                    Process.setThreadPriority(10);
                    CursorLoaderTask cursorLoaderTask = (CursorLoaderTask) asyncLoaderTask;
                    try {
                        // On success obj holds the load result; if the load is cancelled after the
                        // task itself was cancelled, obj stays null and null is returned.
                        obj = cursorLoaderTask.loader.onLoadInBackground();
                    } catch (OperationCanceledException e) {
                        // a cancelled load is only expected after the task itself was cancelled
                        if (!cursorLoaderTask.cancelled.get()) {
                            throw e;
                        }
                    }
                    // Pushes pending Binder commands out before the potentially long hand-off of
                    // the result, so this thread does not keep object references alive longer than
                    // needed.
                    Binder.flushPendingCommands();
                    return obj;
                } catch (Throwable th) {
                    // Any throwable, including a rethrown cancellation, marks the task cancelled
                    // before it propagates.
                    asyncLoaderTask.cancelled.set(true);
                    throw th;
                } finally {
                    // postResult runs on every path, with null when the load failed. For example,
                    // if the load throws, cancelled becomes true, postResult(null) runs, and then
                    // the exception leaves call().
                    asyncLoaderTask.postResult(obj);
                }
            case 20:
                // The database comes from the reflective helper below, not from an accessor on the
                // DAO as in the other query kinds.
                Cursor query8 = DBUtil.query(preferenceDatabase((PreferenceDao_Impl) this.owner), (RoomSQLiteQuery) this.argument, false, null);
                try {
                    // Reads only column 0 of the first row. A row holding 42 gives 42L, while no
                    // rows or a NULL cell give null instead of 0.
                    return query8.moveToFirst() && !query8.isNull(0) ? Long.valueOf(query8.getLong(0)) : null;
                } finally {
                    query8.close();
                }
            case 21:
                // Fifteen columns are resolved up front, and any one missing aborts the whole read
                // before rows are mapped.
                Cursor query9 = DBUtil.query(AdsBannersDao_Impl.getDb((AdsBannersDao_Impl) this.owner), (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query9, "id");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query9, "url");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query9, "is_onl");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query9, "is_arh");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query9, "type_sdk");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query9, "type_identity");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query9, "type_block");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query9, "type_device");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query9, "orientation");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query9, "width_percent");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query9, "max_width_percent");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query9, "code");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query9, "enable_cache");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query9, "window");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query9, "sort");
                    ArrayList arrayList7 = new ArrayList(query9.getCount());
                    while (query9.moveToNext()) {
                        // enable_cache is stored as an integer and becomes true for any non-zero
                        // value (1 or 2 give true, 0 gives false); both width fields are read as
                        // doubles.
                        arrayList7.add(new AdsBannersEntity(query9.getLong(columnIndexOrThrow24), query9.isNull(columnIndexOrThrow25) ? null : query9.getString(columnIndexOrThrow25), query9.getInt(columnIndexOrThrow26), query9.getInt(columnIndexOrThrow27), query9.isNull(columnIndexOrThrow28) ? null : query9.getString(columnIndexOrThrow28), query9.isNull(columnIndexOrThrow29) ? null : query9.getString(columnIndexOrThrow29), query9.getInt(columnIndexOrThrow30), query9.getInt(columnIndexOrThrow31), query9.getInt(columnIndexOrThrow32), query9.getDouble(columnIndexOrThrow33), query9.getDouble(columnIndexOrThrow34), query9.isNull(columnIndexOrThrow35) ? null : query9.getString(columnIndexOrThrow35), query9.getInt(columnIndexOrThrow36) != 0, query9.getInt(columnIndexOrThrow37), query9.getInt(columnIndexOrThrow38)));
                    }
                    return arrayList7;
                } finally {
                    query9.close();
                }
            case 22:
                SyncTree syncTree = (SyncTree) this.owner;
                // The query is marked complete in persistence before the in-memory sync points see
                // the event, so stored state already agrees with any events produced next.
                syncTree.persistenceManager.setQueryComplete(QuerySpec.defaultQueryAtPath((Path) this.argument));
                // Marks the default query at the path complete from the server, and returns the
                // events that applying the operation to the sync points produces.
                return syncTree.applyOperationToSyncPoints(new ListenComplete(OperationSource.SERVER, (Path) this.argument));
            default:
                // Handles the tagged form of the same completion, with argument as a Tag instead
                // of a Path.
                SyncTree syncTree2 = (SyncTree) this.owner;
                Tag tag = (Tag) this.argument;
                QuerySpec querySpec = syncTree2.queryForTag(tag);
                // An unknown tag persists nothing and returns an empty list, so a completion for a
                // query that is no longer tracked is dropped.
                if (querySpec != null) {
                    syncTree2.persistenceManager.setQueryComplete(querySpec);
                    // The operation uses the empty path because tagged operations are applied
                    // relative to the query's own location, with its source built from the query
                    // params.
                    return syncTree2.applyTaggedOperation(querySpec, new ListenComplete(OperationSource.forServerTaggedQuery(querySpec.getParams()), Path.getEmptyPath()));
                }
                return Collections.emptyList();
        }
    }

    // Query-backed kinds release their RoomSQLiteQuery when collected.
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        // Kinds 0, 9–13, 15, 20 and 21 are exactly the kinds whose call() reads argument as a
        // RoomSQLiteQuery; insert, Crashlytics, loader and sync kinds fall to the default branch.
        switch (this.kind) {
            case 0:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 9:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 10:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 11:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 12:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 13:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 15:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 20:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 21:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                // Kinds that hold no query defer to Object's finalize, which does nothing.
                super.finalize();
                return;
        }
    }

    /**
     * Used only for the loader kind, which needs no argument; the field stays null and finalize()
     * takes its default branch for this kind.
     */
    public BackgroundTask(AsyncLoaderTask asyncLoaderTask) {
        this.kind = 19;
        this.owner = asyncLoaderTask;
    }

    // The served work-runtime keeps the DAO's database private, so it is read reflectively.
    private static RoomDatabase preferenceDatabase(PreferenceDao_Impl dao) {
        try {
            // The lookup depends on the field being named exactly __db; if it is renamed, every
            // kind 20 call fails with IllegalStateException.
            Field field = PreferenceDao_Impl.class.getDeclaredField("__db");
            field.setAccessible(true);
            return (RoomDatabase) field.get(dao);
        } catch (ReflectiveOperationException e) {
            // Wrapping turns the checked reflection failure into an unchecked one, so call() needs
            // no throws clause for it.
            throw new IllegalStateException(e);
        }
    }
}
