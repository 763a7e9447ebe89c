/*
 * Room DAO implementation that exposes the vodCategory table as observable Flows: one row by id,
 * the rows for a list of ids, or all rows. Each method builds a pooled query, binds its arguments
 * and passes it with this DAO to CategoryCallable, and Room runs that callable again whenever
 * vodCategory is invalidated.
 */
package alnera.ru.storage.database.dao.vod;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import alnera.ru.storage.models.vod.VodCategoryEntity;

import valvovia.voddao.CategoryCallable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VodCategoryDao_Impl implements VodCategoryDao {
  private final RoomDatabase __db;

  public VodCategoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // Accessor for the helper classes that run this DAO's queries.
  public static RoomDatabase getDatabase(VodCategoryDao_Impl impl) {
    return impl.__db;
  }

  public static List<Class<?>> getRequiredConverters() {
    // Room asks each DAO for the type converter classes it depends on; this one needs none.
    return Collections.emptyList();
  }

  @Override
  public Flow<VodCategoryEntity> getCategoryFlowById(final int id) {
    final String _sql = "select * from vodCategory where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indices start at 1, so the id fills the query's only placeholder.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"vodCategory"}, new CategoryCallable(this, _statement, 1));
  }

  @Override
  public Flow<List<VodCategoryEntity>> getCategoryFlowByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from vodCategory where id in (");
    final int _inputSize = ids.size();
    // Adds one comma-separated placeholder per id, so three ids give "in (?,?,?)" and an empty
    // list gives "in ()"; acquire below reserves the same number of bind slots.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        // A null id is bound as SQL NULL, which an IN comparison never matches, so it contributes
        // no row.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item.intValue());
      }
      _argIndex++;
    }
    // Rows come back in SQLite's order rather than the order of ids, and a repeated id does not
    // repeat its row.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"vodCategory"}, new CategoryCallable(this, _statement, 2));
  }

  @Override
  public Flow<List<VodCategoryEntity>> getCategoryFlow() {
    final String _sql = "select * from vodCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // There is no ORDER BY, so callers must not rely on the order of the emitted list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"vodCategory"}, new CategoryCallable(this, _statement, 0));
  }
}
