/*
 * Room DAO implementation that exposes every row of vodFilter as a Flow. The statement and this
 * DAO go to BackgroundTask, which reaches the database through the static accessor.
 */
package alnera.ru.storage.database.dao.vod;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import alnera.ru.storage.models.vod.FilterEntity;

import valvovia.epg.BackgroundTask;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VodFilterDao_Impl implements VodFilterDao {
  private final RoomDatabase __db;

  public VodFilterDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // Accessor for the helper classes that run this DAO's queries.
  public static RoomDatabase getDb(VodFilterDao_Impl impl) {
    return impl.__db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<FilterEntity>> getVodFilters() {
    final String _sql = "select * from vodFilter";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads outside a transaction; each write to vodFilter makes Room run the query again and emit
    // the whole table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"vodFilter"}, new BackgroundTask(this, _statement, 12));
  }
}
