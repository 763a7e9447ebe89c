/*
 * Deletes rows through one of three DAO statements picked by an action code, or logs an event
 * through the target for any other code. call casts target to the type that code expects and binds
 * the long as the statement's only parameter. It then runs the delete inside that DAO's database
 * transaction. The DAO branches return Unit.INSTANCE, while the event branch returns null.
 */
package valvovia.epg;

import android.os.Bundle;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import alnera.ru.storage.database.dao.EpgCacheDao_Impl;
import alnera.ru.storage.database.dao.EpgDao_Impl;
import alnera.ru.storage.database.dao.playlist.FavouriteChannelDao_Impl;

public final class DeleteCallable implements Callable {
    /**
     * Branch selector read by call: 0, 1 and 2 pick a DAO, and any other value, negatives
     * included, takes the event branch.
     */
    public final int action;
    /**
     * Must have the type the action expects, or the cast in call throws ClassCastException.
     */
    public final Object target;
    /**
     * Bound to parameter 1 of the DAO statement, or stored as the event's timestamp in the default
     * branch.
     */
    public final long argument;

    /**
     * Parameters come in the order target, argument, action, which differs from the field order.
     */
    public DeleteCallable(Object target, long argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    // Runs a one-argument statement in a transaction, or logs a fatal analytics event.
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.action) {
            case 0:
                {
                    EpgCacheDao_Impl dao = (EpgCacheDao_Impl) this.target;
                    // The statement is acquired before the transaction opens and released in
                    // finally only after endTransaction, so it returns to the DAO's shared pool
                    // even when the delete throws.
                    SupportSQLiteStatement statement = EpgCacheDao_Impl.getKeyedStatement(dao).acquire();
                    // SQLite parameter indexes start at 1, so this fills the first placeholder.
                    statement.bindLong(1, this.argument);
                    EpgCacheDao_Impl.getDb(dao).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Marking success before the return lets endTransaction commit; if
                        // executeUpdateDelete throws, this is skipped and the finally block rolls
                        // back.
                        EpgCacheDao_Impl.getDb(dao).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        EpgCacheDao_Impl.getDb(dao).endTransaction();
                        EpgCacheDao_Impl.getKeyedStatement(dao).release(statement);
                    }
                }
            case 1:
                {
                    EpgDao_Impl dao = (EpgDao_Impl) this.target;
                    SupportSQLiteStatement statement = EpgDao_Impl.getKeyedStatement(dao).acquire();
                    statement.bindLong(1, this.argument);
                    EpgDao_Impl.getDb(dao).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        EpgDao_Impl.getDb(dao).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        EpgDao_Impl.getDb(dao).endTransaction();
                        EpgDao_Impl.getKeyedStatement(dao).release(statement);
                    }
                }
            case 2:
                {
                    FavouriteChannelDao_Impl dao = (FavouriteChannelDao_Impl) this.target;
                    SupportSQLiteStatement statement = FavouriteChannelDao_Impl.getKeyedStatement(dao).acquire();
                    statement.bindLong(1, this.argument);
                    FavouriteChannelDao_Impl.getDb(dao).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        FavouriteChannelDao_Impl.getDb(dao).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        FavouriteChannelDao_Impl.getDb(dao).endTransaction();
                        FavouriteChannelDao_Impl.getKeyedStatement(dao).release(statement);
                    }
                }
            default:
                {
                    // Any action other than 0 to 2 ends here; the bundle carries a fatal flag of 1
                    // and the argument as its timestamp.
                    Bundle bundle = new Bundle();
                    bundle.putInt("fatal", 1);
                    bundle.putLong("timestamp", this.argument);
                    ((com.google.firebase.crashlytics.internal.common.c_2) this.target).k.logEvent("_ae", bundle);
                    // Returns null rather than the Unit.INSTANCE the DAO branches give.
                    return null;
                }
        }
    }
}
