package valvovia.voddao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import alnera.ru.storage.database.dao.vod.VodGenresDao_Impl;

/**
 * The genre list reads of VodGenresDao_Impl (kind 0 all genres, kind 1 the shown ones). They back
 * Flows, so the statement is released in finalize.
 */
public final class GenresCallable implements Callable {
    public final int kind;
    public final VodGenresDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public GenresCallable(VodGenresDao_Impl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(VodGenresDao_Impl.getDatabase(this.dao), this.statement, false, null);
        try {
            return ConfigQueryCallable.readGenres(cursor);
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        this.statement.release();
        super.finalize();
    }
}
