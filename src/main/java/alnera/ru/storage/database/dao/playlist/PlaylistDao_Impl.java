/*
 * Room DAO for the channel table that also derives each channel's favourite status from
 * favourite_channel. Bulk inserts, single inserts and clearing suspend in transactions. They are
 * run by shared task classes that use the adapter and clear statement from the static accessors.
 * The reads are Flows built on a shared query class: one channel by id, every channel with a
 * computed isFavorite, and the channels for a list of ids.
 */
package alnera.ru.storage.database.dao.playlist;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import alnera.ru.storage.models.playlist.ChannelEntity;

import valvovia.playlistdao.ChannelQuery;
import valvovia.epg.BackgroundTask;
import valvovia.epg.MultiTypeInsertionAdapter;
import valvovia.epg.SqlStatement;
import valvovia.epg.TaskCallable;

@SuppressWarnings("unchecked")
public final class PlaylistDao_Impl implements PlaylistDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<ChannelEntity> __insertionAdapterOfChannelEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public PlaylistDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelEntity = new MultiTypeInsertionAdapter(__db, 10);
    this.__preparedStmtOfClearTable = new SqlStatement(__db, 12);
  }

  // Accessors used by the shared query and task classes.
  public static RoomDatabase getDb(PlaylistDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter getInsertAdapter(PlaylistDao_Impl impl) {
    return impl.__insertionAdapterOfChannelEntity;
  }

  public static SharedSQLiteStatement getClearStatement(PlaylistDao_Impl impl) {
    return impl.__preparedStmtOfClearTable;
  }

  @Override
  public Object insert(final List<ChannelEntity> channels,
      final Continuation<? super Unit> $completion) {
    // The whole list goes through one transactional call, so an exception partway through rolls
    // back the entire batch.
    return CoroutinesRoom.execute(__db, true, new BackgroundTask(this, channels, 6), $completion);
  }

  @Override
  public Object insertOneChannel(final ChannelEntity channel,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new BackgroundTask(this, channel, 7), $completion);
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, 4), $completion);
  }

  @Override
  public Flow<ChannelEntity> getChannelById(final long channelId) {
    final String _sql = "SELECT * FROM channel WHERE channel.channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channel"}, new ChannelQuery(this, _statement, 1));
  }

  @Override
  public Flow<List<ChannelEntity>> getChannels() {
    // The LEFT JOIN keeps channels that have no favourite row, and CASE turns a match into
    // isFavorite 1 and no match into 0. Example: channel 12 with a favourite row gives 1, and
    // channel 13 without one gives 0. Results follow c.`index` order.
    final String _sql = "SELECT c.channelId, c.channelName, c.isPublic, c.image, c.sort, c.dayArchive, c.packsId, c.category, c.isDemo, CASE WHEN f.favChannelId IS NOT NULL THEN 1 ELSE 0 END AS isFavorite, c.timeZone,c.stream, c.streamSound, c.streamArchive, c.`index`FROM channel c LEFT JOIN favourite_channel f ON c.channelId = f.favChannelId ORDER BY c.`index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Because the flow also watches favourite_channel, toggling a favourite re-emits the full list
    // with updated flags.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channel",
        "favourite_channel"}, new ChannelQuery(this, _statement, 0));
  }

  @Override
  public Flow<List<ChannelEntity>> getListChannelsById(final List<Long> channelsId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM channel WHERE channel.channelId IN (");
    final int _inputSize = channelsId.size();
    // Writes one comma-separated ? per id; for ids [5, 8, 9] the SQL becomes ... IN (?,?,?) ORDER
    // BY `index`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY `index`");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, so the pooled query has a slot for every
    // placeholder.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : channelsId) {
      // A null id is bound as SQL NULL, which an IN comparison never matches, so it contributes no
      // row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The SQL text depends on the list size, so each call builds its own statement; a different id
    // list needs a new call rather than re-collecting this flow.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channel"}, new ChannelQuery(this, _statement, 2));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
