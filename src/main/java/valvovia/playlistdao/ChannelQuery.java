/*
 * Runs the held Room query on the DAO's database, turns each row into a ChannelEntity by looking
 * up all fifteen columns by name, and returns the first entity or the whole list depending on
 * kind. The cursor is opened and closed within each call, while the statement stays held across
 * calls until the object is collected.
 */
package valvovia.playlistdao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import alnera.ru.storage.database.dao.playlist.PlaylistDao_Impl;
import alnera.ru.storage.models.playlist.ChannelEntity;

/**
 * The channel reads of PlaylistDao_Impl. Kind 1 maps at most one row to a ChannelEntity (null when
 * there is none); kinds 0 and 2 map every row into a list. All of them back Flows, which may run
 * the query again, so the statement is released only in finalize.
 */
public final class ChannelQuery implements Callable {
    /**
     * Selects the result shape; only 1 is tested, so every other value yields the full list.
     */
    public final int kind;
    public final PlaylistDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public ChannelQuery(PlaylistDao_Impl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // With maybeCopy false, the cursor is read directly instead of being copied into memory
        // first; the null means no cancellation signal is given.
        Cursor cursor = DBUtil.query(PlaylistDao_Impl.getDb(this.dao), this.statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the query result lacks that column,
            // before any row is read.
            int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            int channelNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
            int isPublicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int sortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort");
            int dayArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dayArchive");
            int packsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packsId");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int isDemoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDemo");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int timeZoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeZone");
            int indexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
            int streamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream");
            int streamSoundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamSound");
            int streamArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamArchive");
            // Sized by getCount, so a full read never grows the list; for kind 1 the capacity may
            // exceed the single entity stored.
            ArrayList<ChannelEntity> channels = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable text columns go through isNull; int flags become booleans by != 0, so a
                // stored 1 or 2 gives true and 0 gives false.
                channels.add(new ChannelEntity(
                        cursor.getLong(channelIdIndex),
                        cursor.isNull(channelNameIndex) ? null : cursor.getString(channelNameIndex),
                        cursor.getInt(isPublicIndex) != 0,
                        cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex),
                        cursor.getInt(sortIndex),
                        cursor.getInt(dayArchiveIndex),
                        cursor.isNull(packsIdIndex) ? null : cursor.getString(packsIdIndex),
                        cursor.getLong(categoryIndex),
                        cursor.getInt(isDemoIndex) != 0,
                        cursor.getInt(isFavoriteIndex) != 0,
                        cursor.getLong(timeZoneIndex),
                        cursor.getLong(indexIndex),
                        cursor.isNull(streamIndex) ? null : cursor.getString(streamIndex),
                        cursor.isNull(streamSoundIndex) ? null : cursor.getString(streamSoundIndex),
                        cursor.isNull(streamArchiveIndex) ? null : cursor.getString(streamArchiveIndex)));
                // Stops after the first row for kind 1: with three matching rows, only the first
                // is mapped.
                if (this.kind == 1) {
                    break;
                }
            }
            if (this.kind == 1) {
                // With no rows the loop never runs, so kind 1 returns null rather than calling
                // get(0) on an empty list.
                return channels.isEmpty() ? null : channels.get(0);
            }
            return channels;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Runs when the callable is collected and hands the statement back to Room's pool.
        this.statement.release();
        super.finalize();
    }
}
