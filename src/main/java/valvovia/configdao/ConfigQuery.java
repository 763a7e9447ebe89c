package valvovia.configdao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import alnera.ru.storage.database.dao.config.ConfigDao_Impl;
import alnera.ru.storage.models.config.DocumentEntityData;
import alnera.ru.storage.models.config.RegionEntity;

/**
 * The reads of ConfigDao_Impl. Kind 0 maps the documents, 1 the share text, 2 the region row, 3
 * the region's ISO code, 4 the hash sum and 5 the time difference. Kinds 0, 1 and 5 back Flows,
 * which may run the query again, so their statement is released only in finalize; the others run
 * once and release it when done.
 */
public final class ConfigQuery implements Callable {
    public final int kind;
    public final ConfigDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public ConfigQuery(ConfigDao_Impl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(ConfigDao_Impl.getDb(this.dao), this.statement, false, null);
        try {
            switch (this.kind) {
                case 0: {
                    int userAgreementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAgreement");
                    int privacyPolicyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privacyPolicy");
                    int termsOfUseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "termsOfUse");
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    return new DocumentEntityData(cursor.getString(userAgreementIndex), cursor.getString(privacyPolicyIndex), cursor.getString(termsOfUseIndex));
                }
                case 2: {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int isoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regionIso3166_2");
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    return new RegionEntity(cursor.getInt(idIndex), cursor.getString(nameIndex), cursor.getInt(codeIndex), cursor.getString(isoIndex));
                }
                case 5:
                    return (!cursor.moveToFirst() || cursor.isNull(0)) ? null : Long.valueOf(cursor.getLong(0));
                // Kinds 1, 3 and 4 read one text value from the first column.
                default:
                    return (!cursor.moveToFirst() || cursor.isNull(0)) ? null : cursor.getString(0);
            }
        } finally {
            cursor.close();
            if (this.kind == 2 || this.kind == 3 || this.kind == 4) {
                this.statement.release();
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        if (this.kind == 0 || this.kind == 1 || this.kind == 5) {
            this.statement.release();
        }
        super.finalize();
    }
}
