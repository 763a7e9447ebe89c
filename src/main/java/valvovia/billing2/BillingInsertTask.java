/*
 * Inserts a list of items through one of two insertion adapters of BillingDao_Impl inside a single
 * transaction, packaged as a Callable that returns Kotlin's Unit. Kind 0 picks the primary adapter
 * and any other value picks the secondary one.
 */
package valvovia.billing2;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import alnera.ru.storage.database.dao.billing.BillingDao_Impl;

public final class BillingInsertTask implements Callable {
    // Selects which insertion adapter receives the items.
    public final int kind;
    public final BillingDao_Impl dao;
    /**
     * Passed whole to the adapter, so its elements must be of the type the chosen adapter accepts.
     */
    public final List items;

    public BillingInsertTask(BillingDao_Impl dao, List items, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                BillingDao_Impl dao = this.dao;
                BillingDao_Impl.getDatabase(dao).beginTransaction();
                try {
                    // All items go in one transaction, so if the insert throws, the whole batch
                    // from this call is rolled back.
                    BillingDao_Impl.getPrimaryInsertAdapter(dao).insert(this.items);
                    BillingDao_Impl.getDatabase(dao).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // No statement is acquired here, so ending the transaction is the only
                    // cleanup, and it runs on both paths.
                    BillingDao_Impl.getDatabase(dao).endTransaction();
                }
            }
            default: {
                BillingDao_Impl dao = this.dao;
                BillingDao_Impl.getDatabase(dao).beginTransaction();
                try {
                    BillingDao_Impl.getSecondaryInsertAdapter(dao).insert(this.items);
                    BillingDao_Impl.getDatabase(dao).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BillingDao_Impl.getDatabase(dao).endTransaction();
                }
            }
        }
    }
}
