/*
 * Exposes the VOD year filters as a Flow that Room re-queries whenever the vodYearFilter table
 * changes. The database passed at construction is the only state.
 */
package alnera.ru.storage.database.dao.vod;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import alnera.ru.storage.models.vod.YearFiltersEntity;

import valvovia.epg.BackgroundTask;

public final class VodYearsDao_Impl implements VodYearsDao {
    private final RoomDatabase __db;

    public VodYearsDao_Impl(RoomDatabase database) {
        this.__db = database;
    }

    /**
     * Returns the private database to any holder of an instance, with no checks.
     */
    public static RoomDatabase getDb(VodYearsDao_Impl impl) {
        return impl.__db;
    }

    @Override
    public Flow<List<YearFiltersEntity>> getYears() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from vodYearFilter", 0);
        // The query runs outside a transaction with no bound arguments, and any change to
        // vodYearFilter re-runs it.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"vodYearFilter"}, new BackgroundTask(this, _statement, 15));
    }

    /**
     * No type converters are needed, so the list is always empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
