/*
 * Room DAO implementation that exposes vodGenres as two Flows, one for all rows and one for the
 * rows whose show column is 1. Both hand their statement and this DAO to GenresCallable, and Room
 * queries again whenever vodGenres changes.
 */
package alnera.ru.storage.database.dao.vod;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import alnera.ru.storage.models.vod.GenresEntity;

import valvovia.voddao.GenresCallable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VodGenresDao_Impl implements VodGenresDao {
  private final RoomDatabase __db;

  public VodGenresDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // Accessor for the helper classes that run this DAO's queries.
  public static RoomDatabase getDatabase(VodGenresDao_Impl impl) {
    return impl.__db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<GenresEntity>> getGenres() {
    final String _sql = "SELECT * FROM vodGenres";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the full genre list again after every write to vodGenres, in no fixed order.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"vodGenres"}, new GenresCallable(this, _statement, 0));
  }

  @Override
  public Flow<List<GenresEntity>> getGenresNeedShow() {
    // Rows whose show value is anything but 1, including NULL, are excluded.
    final String _sql = "SELECT * FROM vodGenres WHERE show = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the same table as getGenres, so any change to vodGenres re-runs this query,
    // including changes to rows it filters out.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"vodGenres"}, new GenresCallable(this, _statement, 1));
  }
}
