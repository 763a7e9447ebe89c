/*
 * Runs the DAO's shared update statement with position bound to its one argument, inside a
 * database transaction.
 */
package valvovia.tasks;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import alnera.ru.storage.database.dao.playlist.FavouriteChannelDao_Impl;

/**
 * Kind 1 shifts the favourites after a removed position down by one, in a transaction.
 */
public final class PositionUpdateCallable implements Callable {
    public final int kind;
    public final FavouriteChannelDao_Impl dao;
    public final int position;

    public PositionUpdateCallable(FavouriteChannelDao_Impl dao, int position, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.position = position;
    }

    @Override
    public final Object call() {
        // Acquired from the DAO's shared statement holder and released back to it in finally, so
        // the statement is reused across calls.
        SupportSQLiteStatement statement = FavouriteChannelDao_Impl.getUpdatePositionStatement(this.dao).acquire();
        statement.bindLong(1, this.position);
        FavouriteChannelDao_Impl.getDb(this.dao).beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marked successful only after the update returns; if it throws, endTransaction rolls
            // the change back.
            FavouriteChannelDao_Impl.getDb(this.dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            FavouriteChannelDao_Impl.getDb(this.dao).endTransaction();
            // Released even when the update fails, so the next acquire can reuse it.
            FavouriteChannelDao_Impl.getUpdatePositionStatement(this.dao).release(statement);
        }
    }
}
