package valvovia.voddao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

import alnera.ru.storage.database.dao.vod.VodServiceDao_Impl;
import alnera.ru.storage.models.vod.ServiceEntity;

/**
 * The reads of VodServiceDao_Impl: kind 0 every service, kind 1 at most one (null when there is
 * none). They back Flows, so the statement is released in finalize.
 */
public final class ServiceCallable implements Callable {
    public final int kind;
    public final VodServiceDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public ServiceCallable(VodServiceDao_Impl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(VodServiceDao_Impl.getDatabase(this.dao), this.statement, false, null);
        try {
            List<ServiceEntity> services = ConfigQueryCallable.readServices(cursor);
            if (this.kind == 1) {
                return services.isEmpty() ? null : services.get(0);
            }
            return services;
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
