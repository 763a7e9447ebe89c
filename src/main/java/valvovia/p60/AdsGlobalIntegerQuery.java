/*
 * Runs a prepared Room query against the AdsGlobalDao_Impl's database and returns the first column
 * of the first row as an Integer, or null when there is no row. Each call() opens and closes its
 * own cursor. finalize() gives the query back to Room's pool when this object is collected, so the
 * query must not be released elsewhere while this object can still run.
 */
package valvovia.p60;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import ru.alnera.ads.api.data.database.dao.AdsGlobalDao_Impl;

public final class AdsGlobalIntegerQuery implements Callable {
    public final int kind;
    public final AdsGlobalDao_Impl dao;
    public final RoomSQLiteQuery query;

    public AdsGlobalIntegerQuery(AdsGlobalDao_Impl adsGlobalDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.dao = adsGlobalDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Integer num = null;
        switch (this.kind) {
            case 0:
                // Passing false and null gets the cursor without copying it into memory and
                // without a cancellation signal.
                Cursor query = DBUtil.query(AdsGlobalDao_Impl.getDatabase(this.dao), this.query, false, null);
                try {
                    // Checking isNull first keeps a NULL cell as null instead of the 0 that getInt
                    // yields for it.
                    if (query.moveToFirst() && !query.isNull(0)) {
                        num = Integer.valueOf(query.getInt(0));
                    }
                    return num;
                } finally {
                    query.close();
                }
            default:
                Cursor query2 = DBUtil.query(AdsGlobalDao_Impl.getDatabase(this.dao), this.query, false, null);
                try {
                    if (query2.moveToFirst() && !query2.isNull(0)) {
                        num = Integer.valueOf(query2.getInt(0));
                    }
                    return num;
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
