/*
 * Runs the held Room query once on the DAO's database and maps the rows, depending on kind, into
 * country filters, a single service or genres, using readServices and readGenres for the last two.
 * The cursor is closed and the statement is given back to Room in the same finally, whether
 * mapping succeeds or throws.
 */
package valvovia.voddao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import alnera.ru.storage.database.dao.vod.VodConfigDao_Impl;
import alnera.ru.storage.models.vod.CountryFiltersEntity;
import alnera.ru.storage.models.vod.GenresEntity;
import alnera.ru.storage.models.vod.ServiceEntity;

/**
 * The one-shot reads of VodConfigDao_Impl. Kind 1 maps country filters, kind 2 one service (null
 * when there is none) and kinds 0, 3 and 4 genres. Each runs once, so the statement is released
 * when the read is done.
 */
public final class ConfigQueryCallable implements Callable {
    /**
     * 1 and 2 each pick their own mapping; every other value, not just 0, 3 and 4, falls to
     * genres.
     */
    public final int kind;
    public final VodConfigDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public ConfigQueryCallable(VodConfigDao_Impl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Reads straight from the database without copying the cursor; no cancellation signal is
        // given.
        Cursor cursor = DBUtil.query(VodConfigDao_Impl.getDatabase(this.dao), this.statement, false, null);
        try {
            switch (this.kind) {
                case 1: {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    ArrayList<CountryFiltersEntity> countries = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Title and code may be null; id is read as an int.
                        countries.add(new CountryFiltersEntity(cursor.getInt(idIndex),
                                cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex),
                                cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex)));
                    }
                    return countries;
                }
                case 2: {
                    List<ServiceEntity> services = readServices(cursor);
                    // Maps every service row first, then keeps only the first: three rows give
                    // three entities and the first is returned, while zero rows give null.
                    return services.isEmpty() ? null : services.get(0);
                }
                default:
                    return readGenres(cursor);
            }
        } finally {
            cursor.close();
            // Released after the cursor closes, and also when a column lookup throws, so a failed
            // mapping still gives the statement back.
            this.statement.release();
        }
    }

    /**
     * Static and package-private so that other reads can map a genres cursor; it expects a cursor
     * positioned before its first row, advances it to the end and does not close it.
     */
    static List<GenresEntity> readGenres(Cursor cursor) {
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
        int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
        int showIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show");
        ArrayList<GenresEntity> genres = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // The show flag is stored as an int: 0 gives false and any other value gives true;
            // text columns stay null when the stored value is null.
            genres.add(new GenresEntity(cursor.getInt(idIndex),
                    cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex),
                    cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex),
                    cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex),
                    cursor.getInt(showIndex) != 0));
        }
        return genres;
    }

    /**
     * Same contract as readGenres: reads from the current position to the end and leaves closing
     * to the caller.
     */
    static List<ServiceEntity> readServices(Cursor cursor) {
        int serviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
        int serviceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serviceName");
        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int logoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
        int packsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packsId");
        ArrayList<ServiceEntity> services = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            services.add(new ServiceEntity(cursor.getInt(serviceIdIndex),
                    cursor.isNull(serviceNameIndex) ? null : cursor.getString(serviceNameIndex),
                    cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex),
                    cursor.isNull(logoIndex) ? null : cursor.getString(logoIndex),
                    cursor.isNull(packsIdIndex) ? null : cursor.getString(packsIdIndex)));
        }
        return services;
    }
}
