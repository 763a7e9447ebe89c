/*
 * Room DAO for the demo_channel table, with one suspending insert and two lookups by channelId.
 * The insert runs in a transaction through a shared task class, which reaches the insertion
 * adapter through getInsertAdapter. The lookups bind the id into a pooled query and hand it to a
 * shared query class. The result is either a Flow that re-emits on demo_channel writes or a
 * one-shot suspending read.
 */
package alnera.ru.storage.database.dao.playlist;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import alnera.ru.storage.models.playlist.DemoChannelEntity;

import valvovia.d40.DemoChannelQuery;
import valvovia.epg.BackgroundTask;
import valvovia.epg.MultiTypeInsertionAdapter;

@SuppressWarnings("unchecked")
public final class DemoChannelDao_Impl implements DemoChannelDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<DemoChannelEntity> __insertionAdapterOfDemoChannelEntity;

  public DemoChannelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDemoChannelEntity = new MultiTypeInsertionAdapter(__db, 8);
  }

  // Accessors used by the shared query and task classes.
  public static RoomDatabase getDb(DemoChannelDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter getInsertAdapter(DemoChannelDao_Impl impl) {
    return impl.__insertionAdapterOfDemoChannelEntity;
  }

  @Override
  public Object insert(final DemoChannelEntity demoChannel,
      final Continuation<? super Unit> $completion) {
    // true makes the insert transactional; the caller suspends until the task has run on Room's
    // executor.
    return CoroutinesRoom.execute(__db, true, new BackgroundTask(this, demoChannel, 3), $completion);
  }

  @Override
  public Flow<DemoChannelEntity> getDemoChannel(final long channelId) {
    final String _sql = "SELECT * FROM demo_channel WHERE demo_channel.channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single ? is parameter 1; the id is bound as a long rather than spliced into the SQL
    // text.
    _statement.bindLong(_argIndex, channelId);
    // The flow re-queries whenever demo_channel is written, so a later insert for the same
    // channelId reaches collectors.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"demo_channel"}, new DemoChannelQuery(this, _statement, 0));
  }

  @Override
  public Object getNextAccessTime(final long channelId, final Continuation<? super Long> $completion) {
    final String _sql = "SELECT nextAccessTime FROM demo_channel WHERE demo_channel.channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    // Lets Room abort the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new DemoChannelQuery(this, _statement, 1), $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
