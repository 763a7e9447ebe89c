/*
 * Room DAO implementation that exposes vodService as Flows: every row, or the row whose serviceId
 * matches. Both build a pooled query, hand it with this DAO to ServiceCallable, and are queried
 * again by Room whenever vodService changes.
 */
package alnera.ru.storage.database.dao.vod;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import alnera.ru.storage.models.vod.ServiceEntity;

import valvovia.voddao.ServiceCallable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VodServiceDao_Impl implements VodServiceDao {
  private final RoomDatabase __db;

  public VodServiceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // Accessor for the helper classes that run this DAO's queries.
  public static RoomDatabase getDatabase(VodServiceDao_Impl impl) {
    return impl.__db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<ServiceEntity>> getServices() {
    final String _sql = "select * from vodService";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the full service list after every write to vodService; there is no ORDER BY, so the
    // order is not fixed.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"vodService"}, new ServiceCallable(this, _statement, 0));
  }

  @Override
  public Flow<ServiceEntity> getServicesById(final int id) {
    final String _sql = "select * from vodService where serviceId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the only placeholder, at index 1, and is compared with serviceId rather than an
    // id column.
    _statement.bindLong(_argIndex, id);
    // Any write to vodService re-runs this lookup, even one that does not touch the requested
    // service.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"vodService"}, new ServiceCallable(this, _statement, 1));
  }
}
