/*
 * Room DAO implementation that exposes every row of vodCountryFilter as a Flow. The statement and
 * this DAO go to BackgroundTask, which reaches the database through the static accessor.
 */
package alnera.ru.storage.database.dao.vod;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import alnera.ru.storage.models.vod.CountryFiltersEntity;

import valvovia.epg.BackgroundTask;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VodCountryDao_Impl implements VodCountryDao {
  private final RoomDatabase __db;

  public VodCountryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // Accessor for the helper classes that run this DAO's queries.
  public static RoomDatabase getDb(VodCountryDao_Impl impl) {
    return impl.__db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<CountryFiltersEntity>> getCountry() {
    final String _sql = "select * from vodCountryFilter ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs the query again and emits a fresh list whenever vodCountryFilter is written; there
    // is no ORDER BY, so the row order is not fixed.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"vodCountryFilter"}, new BackgroundTask(this, _statement, 11));
  }
}
