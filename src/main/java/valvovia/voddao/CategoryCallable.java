/*
 * Runs the held Room query on the DAO's database and builds VodCategoryEntity objects from six
 * columns looked up by name, returning the first entity or the list depending on kind. The cursor
 * lives for one call, and the statement lives until the object is collected.
 */
package valvovia.voddao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import alnera.ru.storage.database.dao.vod.VodCategoryDao_Impl;
import alnera.ru.storage.models.vod.VodCategoryEntity;

/**
 * The reads of VodCategoryDao_Impl. Kind 1 maps at most one row (null when there is none); kinds 0
 * and 2 map every row into a list. They back Flows, so the statement is released in finalize.
 */
public final class CategoryCallable implements Callable {
    /**
     * Only 1 is tested; any other value returns the whole list.
     */
    public final int kind;
    public final VodCategoryDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public CategoryCallable(VodCategoryDao_Impl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(VodCategoryDao_Impl.getDatabase(this.dao), this.statement, false, null);
        try {
            // Throws IllegalArgumentException if a named column is absent from the result.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int genresIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genresId");
            int contentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contents");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            ArrayList<VodCategoryEntity> categories = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Unlike the channel read, text columns are read with getString and no isNull
                // check; id and contents are ints.
                categories.add(new VodCategoryEntity(cursor.getInt(idIndex), cursor.getString(titleIndex), cursor.getString(pathIndex),
                        cursor.getString(genresIdIndex), cursor.getInt(contentsIndex), cursor.getString(imageUrlIndex)));
                if (this.kind == 1) {
                    break;
                }
            }
            if (this.kind == 1) {
                // With zero rows, kind 1 gives null; with several, it gives the first, since the
                // loop broke after it.
                return categories.isEmpty() ? null : categories.get(0);
            }
            return categories;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Released only when the callable is collected, since a Flow can call it repeatedly.
        this.statement.release();
        super.finalize();
    }
}
