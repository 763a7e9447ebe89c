/*
 * Writes a whole list of VOD config rows in one database transaction, choosing one of
 * VodConfigDao_Impl's insertion adapters by kind. call picks the adapter, begins a transaction on
 * the DAO's database, inserts every item, marks the transaction successful and returns Unit.
 * endTransaction in finally commits only a transaction marked successful, so an exception from
 * insert rolls back the whole list.
 */
package valvovia.voddao;

import androidx.room.EntityInsertionAdapter;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import alnera.ru.storage.database.dao.vod.VodConfigDao_Impl;

/**
 * Inserts a list through one of VodConfigDao_Impl's adapters, in a transaction: kind 0 genres, 1
 * country filters, 2 year filters, 3 member types, 4 categories.
 */
public final class ListInsertCallable implements Callable {
    public final int kind;
    public final VodConfigDao_Impl dao;
    public final List items;

    public ListInsertCallable(VodConfigDao_Impl dao, List items, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() {
        EntityInsertionAdapter adapter;
        switch (this.kind) {
            case 0:
                adapter = VodConfigDao_Impl.getGenresAdapter(this.dao);
                break;
            case 1:
                adapter = VodConfigDao_Impl.getCountryFiltersAdapter(this.dao);
                break;
            case 2:
                adapter = VodConfigDao_Impl.getYearFiltersAdapter(this.dao);
                break;
            case 3:
                adapter = VodConfigDao_Impl.getMemberTypeAdapter(this.dao);
                break;
            // Every kind other than 0 to 3 lands here, negative ones included: kind 4, or kind 9,
            // inserts categories.
            default:
                adapter = VodConfigDao_Impl.getVodCategoryAdapter(this.dao);
                break;
        }
        VodConfigDao_Impl.getDatabase(this.dao).beginTransaction();
        try {
            adapter.insert(this.items);
            VodConfigDao_Impl.getDatabase(this.dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            VodConfigDao_Impl.getDatabase(this.dao).endTransaction();
        }
    }
}
