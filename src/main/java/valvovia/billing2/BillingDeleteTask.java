/*
 * Wraps one of two delete statements held by a BillingDao_Impl in a Callable that binds no
 * arguments, runs the statement inside a transaction and returns Kotlin's Unit. Kind 0 uses the
 * primary statement and any other value uses the secondary one. Both branches follow the same
 * order: acquire, begin, execute, mark successful, end, release.
 */
package valvovia.billing2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import alnera.ru.storage.database.dao.billing.BillingDao_Impl;

public final class BillingDeleteTask implements Callable {
    // Selects which shared statement is executed.
    public final int kind;
    public final BillingDao_Impl dao;

    public BillingDeleteTask(BillingDao_Impl dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                BillingDao_Impl dao = this.dao;
                // The statement is acquired before the transaction begins, so if acquire throws,
                // no transaction is opened and nothing is released.
                SupportSQLiteStatement statement = BillingDao_Impl.getPrimaryDeleteStatement(dao).acquire();
                BillingDao_Impl.getDatabase(dao).beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // This is reached only when the delete did not throw, so an exception leaves
                    // the transaction unmarked and endTransaction rolls it back.
                    BillingDao_Impl.getDatabase(dao).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The transaction ends before the statement is released, so the statement
                    // stays held for the whole transaction; both steps run on success and on
                    // failure.
                    BillingDao_Impl.getDatabase(dao).endTransaction();
                    BillingDao_Impl.getPrimaryDeleteStatement(dao).release(statement);
                }
            }
            // Any kind other than 0 lands here.
            default: {
                BillingDao_Impl dao = this.dao;
                SupportSQLiteStatement statement = BillingDao_Impl.getSecondaryDeleteStatement(dao).acquire();
                BillingDao_Impl.getDatabase(dao).beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    BillingDao_Impl.getDatabase(dao).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BillingDao_Impl.getDatabase(dao).endTransaction();
                    BillingDao_Impl.getSecondaryDeleteStatement(dao).release(statement);
                }
            }
        }
    }
}
