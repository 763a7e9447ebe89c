/*
 * Runs a prepared Room query on the database of the given AdsBodyPrimitivesDao_Impl and returns
 * the first column of the first row as a String, or null. As a Callable it can be run off the
 * calling thread, and each call() opens and closes its own cursor. finalize() gives the query back
 * to Room's pool only when this object is collected, so the query must stay unreleased for as long
 * as call() can still run.
 */
package valvovia.p60;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import ru.alnera.ads.api.data.database.dao.AdsBodyPrimitivesDao_Impl;

public final class AdsBodyPrimitivesStringQuery implements Callable {
    public final int kind;
    public final AdsBodyPrimitivesDao_Impl dao;
    public final RoomSQLiteQuery query;

    public AdsBodyPrimitivesStringQuery(AdsBodyPrimitivesDao_Impl adsBodyPrimitivesDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.dao = adsBodyPrimitivesDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String string = null;
        switch (this.kind) {
            case 0:
                // Passing false and null asks Room for the cursor as it is, without copying it
                // into memory and without a cancellation signal.
                Cursor query = DBUtil.query(AdsBodyPrimitivesDao_Impl.getDatabase(this.dao), this.query, false, null);
                try {
                    // An empty result and a NULL first column both leave the result as null.
                    if (query.moveToFirst() && !query.isNull(0)) {
                        string = query.getString(0);
                    }
                    return string;
                } finally {
                    query.close();
                }
            default:
                Cursor query2 = DBUtil.query(AdsBodyPrimitivesDao_Impl.getDatabase(this.dao), this.query, false, null);
                try {
                    if (query2.moveToFirst() && !query2.isNull(0)) {
                        string = query2.getString(0);
                    }
                    return string;
                } finally {
                    query2.close();
                }
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
