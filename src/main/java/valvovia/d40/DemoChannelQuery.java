/*
 * Runs a prepared Room query against the DAO's database and turns the cursor into a result whose
 * shape depends on kind. Kind 0 maps the first row into a DemoChannelEntity; any other kind
 * returns the first column of the first row as a Long. The DAO and statement are held in final
 * fields and used by call(). For non-zero kinds, call() releases the statement right after
 * reading; kind 0 leaves it to finalize().
 */
package valvovia.d40;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import alnera.ru.storage.database.dao.playlist.DemoChannelDao_Impl;
import alnera.ru.storage.models.playlist.DemoChannelEntity;

public final class DemoChannelQuery implements Callable {
    public final int kind;
    public final DemoChannelDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public DemoChannelQuery(DemoChannelDao_Impl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Kind 0 releases its statement only here, because its branch of call() never does. In that
     * case super.finalize() is skipped, which only bypasses Object's own no-op.
     */
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DemoChannelEntity entity;
        int i = this.kind;
        RoomSQLiteQuery statement = this.statement;
        DemoChannelDao_Impl dao = this.dao;
        switch (i) {
            case 0:
                // The false argument stops Room from copying the cursor into memory, and null
                // passes no cancellation signal. The cursor is closed in the finally block even if
                // a column lookup throws.
                Cursor cursor = DBUtil.query(DemoChannelDao_Impl.getDb(dao), statement, false, null);
                try {
                    // Every index is resolved by name before any row is read, so a result set
                    // missing one of these columns fails up front.
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int channelNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
                    int isPublicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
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
                    int accessTimeEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessTimeEnd");
                    int nextAccessTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nextAccessTime");
                    // Only the first row is mapped; any further rows are ignored, and an empty
                    // result yields null.
                    if (cursor.moveToFirst()) {
                        long channelId = cursor.getLong(channelIdIndex);
                        // Text columns keep SQL NULL as null, while numeric columns are read
                        // without a null check. Flags are true for any nonzero integer, so 1 or 2
                        // give true and only 0 gives false.
                        String channelName = cursor.isNull(channelNameIndex) ? null : cursor.getString(channelNameIndex);
                        boolean isPublic = cursor.getInt(isPublicIndex) != 0;
                        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        int dayArchive = cursor.getInt(dayArchiveIndex);
                        String packsId = cursor.isNull(packsIdIndex) ? null : cursor.getString(packsIdIndex);
                        long category = cursor.getLong(categoryIndex);
                        boolean isDemo = cursor.getInt(isDemoIndex) != 0;
                        boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        long timeZone = cursor.getLong(timeZoneIndex);
                        long index = cursor.getLong(indexIndex);
                        String stream = cursor.isNull(streamIndex) ? null : cursor.getString(streamIndex);
                        String streamSound = cursor.isNull(streamSoundIndex) ? null : cursor.getString(streamSoundIndex);
                        // The last three values are read inline, in constructor-argument order:
                        // streamArchive as nullable text, then accessTimeEnd and nextAccessTime as
                        // longs.
                        entity = new DemoChannelEntity(channelId, channelName, isPublic, image, dayArchive, packsId, category, isDemo, isFavorite, timeZone, index, stream, streamSound, cursor.isNull(streamArchiveIndex) ? null : cursor.getString(streamArchiveIndex), cursor.getLong(accessTimeEndIndex), cursor.getLong(nextAccessTimeIndex));
                    } else {
                        entity = null;
                    }
                    return entity;
                } finally {
                    cursor.close();
                }
            default:
                Cursor scalarCursor = DBUtil.query(DemoChannelDao_Impl.getDb(dao), statement, false, null);
                try {
                    // Yields null when there is no row or the first cell is NULL; otherwise the
                    // value is boxed, so a first cell of 42 gives Long 42.
                    return (!scalarCursor.moveToFirst() || scalarCursor.isNull(0)) ? null : Long.valueOf(scalarCursor.getLong(0));
                } finally {
                    // The cursor is closed before the statement is released, and both steps run
                    // even if reading throws, so these kinds give the statement back after one
                    // call.
                    scalarCursor.close();
                    statement.release();
                }
        }
    }
}
