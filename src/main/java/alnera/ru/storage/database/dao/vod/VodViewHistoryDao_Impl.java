/*
 * Implements the view-history DAO on top of Room. The write methods run a task through
 * CoroutinesRoom.execute inside a transaction and suspend on the caller's continuation. The read
 * methods return Flows that Room re-queries whenever the viewHistory table changes. The database,
 * an insertion adapter and a shared clear statement are created once in the constructor and kept
 * for the DAO's lifetime.
 */
package alnera.ru.storage.database.dao.vod;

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

import alnera.ru.storage.models.vod.ViewHistoryEntity;

import valvovia.dbqueries.BravivioVastManager;
import valvovia.epg.BackgroundTask;
import valvovia.epg.MultiTypeInsertionAdapter;
import valvovia.epg.SqlStatement;
import valvovia.epg.TaskCallable;

public final class VodViewHistoryDao_Impl implements VodViewHistoryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ViewHistoryEntity> __insertionAdapterOfViewHistoryEntity;
    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    /**
     * Both helpers are built once from the same database, so the shared statement is reused across
     * clearTable calls instead of being prepared again each time.
     */
    public VodViewHistoryDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfViewHistoryEntity = new MultiTypeInsertionAdapter(database, 20);
        this.__preparedStmtOfClearTable = new SqlStatement(database, 14);
    }

    /**
     * These static accessors hand back the private fields to any code holding an instance, with no
     * checks and no extra state.
     */
    public static RoomDatabase getDb(VodViewHistoryDao_Impl impl) {
        return impl.__db;
    }

    public static EntityInsertionAdapter getInsertAdapter(VodViewHistoryDao_Impl impl) {
        return impl.__insertionAdapterOfViewHistoryEntity;
    }

    public static SharedSQLiteStatement getClearStatement(VodViewHistoryDao_Impl impl) {
        return impl.__preparedStmtOfClearTable;
    }

    @Override
    public Object insertAll(final List<ViewHistoryEntity> list, Continuation<? super Unit> continuation) {
        // The true flag makes Room run the whole task in one transaction, so its writes commit or
        // roll back together; the call suspends until that finishes.
        return CoroutinesRoom.execute(this.__db, true, new BackgroundTask(this, list, 14), continuation);
    }

    @Override
    public Object clearTable(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new TaskCallable(this, 6), continuation);
    }

    @Override
    public Flow<List<ViewHistoryEntity>> getViewHistory() {
        // The argument count is zero because this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM viewHistory", 0);
        // This read runs without a transaction, and the table array tells Room which invalidations
        // should re-run the query and emit a fresh list.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"viewHistory"}, new BravivioVastManager(this, _statement, 0));
    }

    @Override
    public Flow<ViewHistoryEntity> getViewHistoryForCurrentContent(long contentId, int serviceId) {
        // Two placeholders are bound in order: index 1 takes contentId and index 2 takes serviceId
        // widened to long, so (42, 3) matches rows with foreignId 42 and serviceId 3.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM viewHistory WHERE foreignId =? AND serviceId=?", 2);
        _statement.bindLong(1, contentId);
        _statement.bindLong(2, serviceId);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"viewHistory"}, new BravivioVastManager(this, _statement, 1));
    }

    /**
     * No type converters are required, so this always returns an empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
