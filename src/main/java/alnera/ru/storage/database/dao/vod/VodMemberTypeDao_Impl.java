/*
 * Room DAO implementation that exposes every row of vodMemberTypeFilter as a Flow. The statement
 * and this DAO go to BackgroundTask, which reaches the database through the static accessor.
 */
package alnera.ru.storage.database.dao.vod;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import alnera.ru.storage.models.vod.MemberTypeEntity;

import valvovia.epg.BackgroundTask;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VodMemberTypeDao_Impl implements VodMemberTypeDao {
  private final RoomDatabase __db;

  public VodMemberTypeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // Accessor for the helper classes that run this DAO's queries.
  public static RoomDatabase getDb(VodMemberTypeDao_Impl impl) {
    return impl.__db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<MemberTypeEntity>> getMemberType() {
    final String _sql = "select * from vodMemberTypeFilter";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads outside a transaction; Room emits the whole table again whenever vodMemberTypeFilter
    // is written.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"vodMemberTypeFilter"}, new BackgroundTask(this, _statement, 13));
  }
}
