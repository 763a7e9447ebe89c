/*
 * Room DAO implementation for playlist categories. Suspending insert and clearTable calls run as
 * write transactions through CoroutinesRoom.execute. getCategory exposes the table, ordered by its
 * sort column, as a Flow that Room queries again whenever playlistcategory changes. The database,
 * insertion adapter and shared clear statement live in private fields, and the task helpers that
 * do the statement work reach them through the static accessors.
 */
package alnera.ru.storage.database.dao.playlist.category;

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

import alnera.ru.storage.models.playlist.PlaylistCategoryEntity;

import valvovia.epg.BackgroundTask;
import valvovia.epg.MultiTypeInsertionAdapter;
import valvovia.epg.SqlStatement;
import valvovia.epg.TaskCallable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlaylistCategoryEntity> __insertionAdapterOfPlaylistCategoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public CategoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Both are built once per DAO and reused by every insert and clear call instead of being
    // rebuilt each time.
    this.__insertionAdapterOfPlaylistCategoryEntity = new MultiTypeInsertionAdapter(__db, 11);
    this.__preparedStmtOfClearTable = new SqlStatement(__db, 13);
  }

  // Accessors for the helper classes that run this DAO's queries.
  public static RoomDatabase getDb(CategoryDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter getInsertAdapter(CategoryDao_Impl impl) {
    return impl.__insertionAdapterOfPlaylistCategoryEntity;
  }

  public static SharedSQLiteStatement getClearStatement(CategoryDao_Impl impl) {
    return impl.__preparedStmtOfClearTable;
  }

  public static List<Class<?>> getRequiredConverters() {
    // Room asks each DAO for the type converter classes it depends on; this one needs none.
    return Collections.emptyList();
  }

  @Override
  public Object insert(final List<PlaylistCategoryEntity> category,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the task inside a transaction, so a failure partway through leaves none
    // of the list stored; the caller suspends until the task finishes.
    return CoroutinesRoom.execute(__db, true, new BackgroundTask(this, category, 8), $completion);
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    // Also runs in a transaction, so the clear is applied as a single write that observers see at
    // once.
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, 5), $completion);
  }

  @Override
  public Flow<List<PlaylistCategoryEntity>> getCategory() {
    final String _sql = "SELECT * FROM playlistcategory ORDER BY sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads outside a transaction; because playlistcategory is the observed table, every insert or
    // clear through this DAO makes the flow emit a freshly sorted list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"playlistcategory"}, new BackgroundTask(this, _statement, 9));
  }
}
