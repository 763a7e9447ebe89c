/*
 * Room DAO for the favourite_channel table, which pairs a channel id with a position that orders
 * the user's favourites. Each write suspends in its own transaction and is carried out by a shared
 * task class: bulk and single inserts, delete-all, delete-one and the position shift. These task
 * classes take the adapter and three shared statements from the static accessors.
 * deleteFavouriteChannel wraps the interface's default implementation in one withTransaction so
 * that its steps commit together. Reads return a position, a count, or a Flow of favourites joined
 * with the channel table.
 */
package alnera.ru.storage.database.dao.playlist;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import alnera.ru.storage.models.playlist.ChannelEntity;
import alnera.ru.storage.models.playlist.FavouriteChannelEntity;

import valvovia.d40.FavouriteChannelQuery;
import valvovia.epg.BackgroundTask;
import valvovia.epg.DeleteCallable;
import valvovia.epg.MultiTypeInsertionAdapter;
import valvovia.epg.SqlStatement;
import valvovia.epg.TaskCallable;
import valvovia.tasks.PositionUpdateCallable;

@SuppressWarnings("unchecked")
public final class FavouriteChannelDao_Impl implements FavouriteChannelDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<FavouriteChannelEntity> __insertionAdapterOfFavouriteChannelEntity;

  /**
   * Each of the three shared statements is compiled once and handed to task classes through its
   * own accessor below.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFavouriteChannels;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOneFavouriteChannel;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePositionAfterDelete;

  public FavouriteChannelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteChannelEntity = new MultiTypeInsertionAdapter(__db, 9);
    this.__preparedStmtOfDeleteAllFavouriteChannels = new SqlStatement(__db, 9);
    this.__preparedStmtOfDeleteOneFavouriteChannel = new SqlStatement(__db, 10);
    this.__preparedStmtOfUpdatePositionAfterDelete = new SqlStatement(__db, 11);
  }

  // Accessors used by the shared query and task classes.
  public static RoomDatabase getDb(FavouriteChannelDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter getInsertAdapter(FavouriteChannelDao_Impl impl) {
    return impl.__insertionAdapterOfFavouriteChannelEntity;
  }

  public static SharedSQLiteStatement getClearStatement(FavouriteChannelDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAllFavouriteChannels;
  }

  /**
   * Returns the statement used to delete a single favourite.
   */
  public static SharedSQLiteStatement getKeyedStatement(FavouriteChannelDao_Impl impl) {
    return impl.__preparedStmtOfDeleteOneFavouriteChannel;
  }

  public static SharedSQLiteStatement getUpdatePositionStatement(FavouriteChannelDao_Impl impl) {
    return impl.__preparedStmtOfUpdatePositionAfterDelete;
  }

  @Override
  public Object insertFavouriteChannels(final List<FavouriteChannelEntity> channels,
      final Continuation<? super Unit> $completion) {
    // The whole list is inserted in one transaction, so an exception partway through rolls back
    // every row of the batch.
    return CoroutinesRoom.execute(__db, true, new BackgroundTask(this, channels, 4), $completion);
  }

  @Override
  public Object insertOneFavouriteChannel(final FavouriteChannelEntity favouriteChannel,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new BackgroundTask(this, favouriteChannel, 5), $completion);
  }

  @Override
  public Object deleteAllFavouriteChannels(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, 3), $completion);
  }

  @Override
  public Object deleteOneFavouriteChannel(final long channelId,
      final Continuation<? super Unit> $completion) {
    // channelId is carried into the task, which binds it to the single-row delete statement.
    return CoroutinesRoom.execute(__db, true, new DeleteCallable(this, channelId, 2), $completion);
  }

  @Override
  public Object updatePositionAfterDelete(final int positionAfterDelete,
      final Continuation<? super Unit> $completion) {
    // Runs in its own transaction, independent of any delete that came before it.
    return CoroutinesRoom.execute(__db, true, new PositionUpdateCallable(this, positionAfterDelete, 1), $completion);
  }

  @Override
  public Object deleteFavouriteChannel(final long id, final Continuation<? super Unit> $completion) {
    // withTransaction runs the interface's default method in a single suspending transaction, so
    // every DAO call it makes joins that transaction and all of them commit together or roll back
    // together if one throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FavouriteChannelDao.DefaultImpls.deleteFavouriteChannel(FavouriteChannelDao_Impl.this, id, __cont), $completion);
  }

  @Override
  public Object getPosition(final long id, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT position FROM favourite_channel WHERE favChannelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The SQL matches on favChannelId, so id here is the channel id as stored in
    // favourite_channel.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new FavouriteChannelQuery(this, _statement, 2), $completion);
  }

  @Override
  public Flow<List<ChannelEntity>> getFavouriteChannels() {
    // The plain JOIN with a WHERE match keeps only favourites whose channel still exists; every
    // returned row gets isFavorite = 1, and rows come in ascending position order.
    final String _sql = "SELECT *, 1 AS isFavorite FROM favourite_channel JOIN channel WHERE channel.channelId = favourite_channel.favChannelId ORDER BY favourite_channel.position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow watches both tables, so it re-emits when favourites change and also when a joined
    // channel row changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"favourite_channel",
        "channel"}, new FavouriteChannelQuery(this, _statement, 0));
  }

  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) always yields exactly one row, with 0 for an empty table.
    final String _sql = "SELECT COUNT(*) FROM favourite_channel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new FavouriteChannelQuery(this, _statement, 1), $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
