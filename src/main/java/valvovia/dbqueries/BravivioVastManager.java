/*
 * Room query callables for view history. call runs the statement on the DAO's database, finds the
 * fourteen column indexes by name, and turns rows into ViewHistoryEntity objects. Kind 1 stops
 * after the first row and returns that entity or null; any other kind returns the whole list. The
 * cursor is closed after each call, but the statement is kept for later runs.
 */
package valvovia.dbqueries;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import alnera.ru.storage.database.dao.vod.VodViewHistoryDao_Impl;
import alnera.ru.storage.models.vod.ViewHistoryEntity;

/**
 * The view history reads of VodViewHistoryDao_Impl: kind 0 every entry, kind 1 at most one (null
 * when there is none). They back Flows, so the statement is released in finalize.
 */
public final class BravivioVastManager implements Callable {
    public final int kind;
    public final VodViewHistoryDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public BravivioVastManager(VodViewHistoryDao_Impl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // The false argument keeps Room from copying the cursor into memory, and the null argument
        // means there is no cancellation signal.
        Cursor cursor = DBUtil.query(VodViewHistoryDao_Impl.getDb(this.dao), this.statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
            // changed schema fails here before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int foreignIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foreignId");
            int serviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
            int filmIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filmId");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int isSeriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSeries");
            int vsTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vsTimeStamp");
            int vsEpisodeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vsEpisodeId");
            int vsEpisodeTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vsEpisodeTitle");
            int vsSeasonTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vsSeasonTitle");
            int vsDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vsDuration");
            int vsScreenshotSmallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vsScreenshotSmall");
            int vsScreenshotBigSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vsScreenshotBigSize");
            // getCount only presizes the list; under kind 1 at most one element is added.
            ArrayList<ViewHistoryEntity> history = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A non-zero isSeries integer reads as true; only the two screenshot columns are
                // checked for null before reading.
                history.add(new ViewHistoryEntity(
                        cursor.getLong(idIndex),
                        cursor.getLong(foreignIdIndex),
                        cursor.getInt(serviceIdIndex),
                        cursor.getLong(filmIdIndex),
                        cursor.getString(titleIndex),
                        cursor.getLong(durationIndex),
                        cursor.getInt(isSeriesIndex) != 0,
                        cursor.getLong(vsTimeStampIndex),
                        cursor.getLong(vsEpisodeIdIndex),
                        cursor.getString(vsEpisodeTitleIndex),
                        cursor.getString(vsSeasonTitleIndex),
                        cursor.getLong(vsDurationIndex),
                        cursor.isNull(vsScreenshotSmallIndex) ? null : cursor.getString(vsScreenshotSmallIndex),
                        cursor.isNull(vsScreenshotBigSizeIndex) ? null : cursor.getString(vsScreenshotBigSizeIndex)));
                if (this.kind == 1) {
                    break;
                }
            }
            if (this.kind == 1) {
                // Under kind 1 an empty result gives null, not an empty list.
                return history.isEmpty() ? null : history.get(0);
            }
            return history;
        } finally {
            // Runs on every path, including an exception from a missing column.
            cursor.close();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // finalize runs only when the garbage collector reclaims this object, so the statement
        // stays held until then.
        this.statement.release();
        super.finalize();
    }
}
