/*
 * Runs a prepared Room query against the DAO's database and maps the cursor according to kind.
 * Kind 0 builds a list of ChannelEntity with one entry per row. Kind 1 and every other kind return
 * the first column of the first row as an Integer, through two identical branches. Kind 0 keeps
 * its statement until finalize() releases it, while the scalar kinds release it in their finally
 * block right after the query.
 */
package valvovia.d40;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import alnera.ru.storage.database.dao.playlist.FavouriteChannelDao_Impl;
import alnera.ru.storage.models.playlist.ChannelEntity;

public final class FavouriteChannelQuery implements Callable {
    public final int kind;
    public final FavouriteChannelDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public FavouriteChannelQuery(FavouriteChannelDao_Impl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Kind 0 releases the statement only here, because its branch of call() leaves it acquired.
     * All other kinds fall through to Object's no-op finalize and rely on call() to release
     * instead.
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
        int i = this.kind;
        RoomSQLiteQuery statement = this.statement;
        FavouriteChannelDao_Impl dao = this.dao;
        switch (i) {
            case 0:
                // Room is told not to copy the cursor and gets no cancellation signal. The cursor
                // is closed in the finally block even if a column lookup throws.
                Cursor cursor = DBUtil.query(FavouriteChannelDao_Impl.getDb(dao), statement, false, null);
                try {
                    // All fifteen distinct columns, including sort, are resolved by name before
                    // any row is read, so a result set lacking one of them fails before anything
                    // is built.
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
                    // "isFavorite" is looked up a second time; its value is read but not passed on
                    int repeatedIsFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    // The initial capacity comes from getCount, so the list does not regrow while
                    // it fills. An empty result gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row in
                    // query order.
                    while (cursor.moveToNext()) {
                        long channelId = cursor.getLong(channelIdIndex);
                        String channelName = cursor.isNull(channelNameIndex) ? null : cursor.getString(channelNameIndex);
                        // Flags are true for any nonzero integer. Text columns keep SQL NULL as
                        // null, while numeric columns are read without a null check.
                        boolean isPublic = cursor.getInt(isPublicIndex) != 0;
                        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        int sort = cursor.getInt(sortIndex);
                        int dayArchive = cursor.getInt(dayArchiveIndex);
                        String packsId = cursor.isNull(packsIdIndex) ? null : cursor.getString(packsIdIndex);
                        long category = cursor.getLong(categoryIndex);
                        boolean isDemo = cursor.getInt(isDemoIndex) != 0;
                        boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        long timeZone = cursor.getLong(timeZoneIndex);
                        long index = cursor.getLong(indexIndex);
                        String stream = cursor.isNull(streamIndex) ? null : cursor.getString(streamIndex);
                        String streamSound = cursor.isNull(streamSoundIndex) ? null : cursor.getString(streamSoundIndex);
                        String streamArchive = cursor.isNull(streamArchiveIndex) ? null : cursor.getString(streamArchiveIndex);
                        cursor.getInt(repeatedIsFavoriteIndex);
                        // Fifteen arguments are passed in the same order as the column lookups
                        // above.
                        arrayList.add(new ChannelEntity(channelId, channelName, isPublic, image, sort, dayArchive, packsId, category, isDemo, isFavorite, timeZone, index, stream, streamSound, streamArchive));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            case 1:
                Cursor scalarCursor = DBUtil.query(FavouriteChannelDao_Impl.getDb(dao), statement, false, null);
                try {
                    // Returns null when there is no row or the first cell is NULL; otherwise the
                    // value is boxed, so 7 becomes Integer 7. The statement is then released, so
                    // this instance serves one call.
                    return (!scalarCursor.moveToFirst() || scalarCursor.isNull(0)) ? null : Integer.valueOf(scalarCursor.getInt(0));
                } finally {
                    scalarCursor.close();
                    statement.release();
                }
            default:
                Cursor defaultCursor = DBUtil.query(FavouriteChannelDao_Impl.getDb(dao), statement, false, null);
                try {
                    // Performs the same Integer read as kind 1 for any kind other than 0 and 1,
                    // with the same close-then-release order.
                    return (!defaultCursor.moveToFirst() || defaultCursor.isNull(0)) ? null : Integer.valueOf(defaultCursor.getInt(0));
                } finally {
                    defaultCursor.close();
                    statement.release();
                }
        }
    }
}
