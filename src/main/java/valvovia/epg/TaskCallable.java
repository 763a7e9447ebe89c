/*
 * Runs one of twelve no-argument branches picked by an action code on a single target object. The
 * branches clear a DAO table in a transaction, build a replaying Rx stream, run a Runnable, wrap a
 * WebView boundary interface, or drop all user writes from a Firebase Realtime Database sync tree.
 * The caller must supply a target of the type its code expects, because call casts it without
 * checking. Table clears return Unit.INSTANCE and case 7 returns null; the other branches return
 * the object they build.
 */
package valvovia.epg;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebViewRenderProcessImpl;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.SyncTree;
import com.google.firebase.database.core.operation.AckUserWrite;
import com.google.firebase.database.core.utilities.ImmutableTree;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import alnera.ru.storage.database.dao.EpgCacheDao_Impl;
import alnera.ru.storage.database.dao.playlist.ChannelCacheDao_Impl;
import alnera.ru.storage.database.dao.playlist.FavouriteChannelDao_Impl;
import alnera.ru.storage.database.dao.playlist.PlaylistDao_Impl;
import alnera.ru.storage.database.dao.playlist.category.CategoryDao_Impl;
import alnera.ru.storage.database.dao.vod.VodViewHistoryDao_Impl;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

public final class TaskCallable implements Callable {
    /**
     * Codes 0 through 10 have their own branch; every other value runs the sync-tree branch.
     */
    public final int action;
    /**
     * Cast to a different type per branch, so a mismatched pairing throws ClassCastException in
     * call.
     */
    public final Object target;

    /**
     * Parameters come in the order target, action, the reverse of the field order.
     */
    public TaskCallable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    // Cases 0 and 2-6 clear a table inside a transaction.
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Assigned only in the default branch.
        List list;
        switch (this.action) {
            case 0:
                {
                    EpgCacheDao_Impl dao = (EpgCacheDao_Impl) this.target;
                    // Acquired before the transaction and released in finally after
                    // endTransaction, so the shared statement goes back to the DAO even when the
                    // delete throws.
                    SupportSQLiteStatement statement = EpgCacheDao_Impl.getClearStatement(dao).acquire();
                    EpgCacheDao_Impl.getDb(dao).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Without this mark endTransaction rolls back; it is skipped when
                        // executeUpdateDelete throws.
                        EpgCacheDao_Impl.getDb(dao).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        EpgCacheDao_Impl.getDb(dao).endTransaction();
                        EpgCacheDao_Impl.getClearStatement(dao).release(statement);
                    }
                }
            case 1:
                // replay() returns a connectable Flowable that caches every item for later
                // subscribers; it subscribes upstream only once connect is called.
                return ((Flowable) this.target).replay();
            case 2:
                {
                    ChannelCacheDao_Impl dao = (ChannelCacheDao_Impl) this.target;
                    SupportSQLiteStatement statement = ChannelCacheDao_Impl.getClearStatement(dao).acquire();
                    ChannelCacheDao_Impl.getDb(dao).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ChannelCacheDao_Impl.getDb(dao).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ChannelCacheDao_Impl.getDb(dao).endTransaction();
                        ChannelCacheDao_Impl.getClearStatement(dao).release(statement);
                    }
                }
            case 3:
                {
                    FavouriteChannelDao_Impl dao = (FavouriteChannelDao_Impl) this.target;
                    SupportSQLiteStatement statement = FavouriteChannelDao_Impl.getClearStatement(dao).acquire();
                    FavouriteChannelDao_Impl.getDb(dao).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        FavouriteChannelDao_Impl.getDb(dao).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        FavouriteChannelDao_Impl.getDb(dao).endTransaction();
                        FavouriteChannelDao_Impl.getClearStatement(dao).release(statement);
                    }
                }
            case 4:
                {
                    PlaylistDao_Impl dao = (PlaylistDao_Impl) this.target;
                    SupportSQLiteStatement statement = PlaylistDao_Impl.getClearStatement(dao).acquire();
                    PlaylistDao_Impl.getDb(dao).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        PlaylistDao_Impl.getDb(dao).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PlaylistDao_Impl.getDb(dao).endTransaction();
                        PlaylistDao_Impl.getClearStatement(dao).release(statement);
                    }
                }
            case 5:
                {
                    CategoryDao_Impl dao = (CategoryDao_Impl) this.target;
                    SupportSQLiteStatement statement = CategoryDao_Impl.getClearStatement(dao).acquire();
                    CategoryDao_Impl.getDb(dao).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        CategoryDao_Impl.getDb(dao).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        CategoryDao_Impl.getDb(dao).endTransaction();
                        CategoryDao_Impl.getClearStatement(dao).release(statement);
                    }
                }
            case 6:
                {
                    VodViewHistoryDao_Impl dao = (VodViewHistoryDao_Impl) this.target;
                    SupportSQLiteStatement statement = VodViewHistoryDao_Impl.getClearStatement(dao).acquire();
                    VodViewHistoryDao_Impl.getDb(dao).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        VodViewHistoryDao_Impl.getDb(dao).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        VodViewHistoryDao_Impl.getDb(dao).endTransaction();
                        VodViewHistoryDao_Impl.getClearStatement(dao).release(statement);
                    }
                }
            case 7:
                ((Runnable) this.target).run();
                return null;
            case 8:
                // Same replay behaviour as case 1, for an Observable.
                return ((Observable) this.target).replay();
            case 9:
                // Wraps the boundary interface in the androidx.webkit type; a new wrapper is built
                // on each call.
                return new JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) this.target);
            case 10:
                // Builds a new androidx.webkit wrapper around the renderer boundary interface each
                // time.
                return new WebViewRenderProcessImpl((WebViewRendererBoundaryInterface) this.target);
            default:
                // Action 11 and every other unlisted code reach here; the target must be a
                // SyncTree.
                SyncTree syncTree = (SyncTree) this.target;
                // User writes are removed from persistence and then purged from the in-memory
                // pending write tree before any events are computed.
                syncTree.persistenceManager.removeAllUserWrites();
                // If the purge removed nothing, there is nothing to undo and no events are
                // produced.
                if (syncTree.pendingWriteTree.purgeAllWrites().isEmpty()) {
                    list = Collections.emptyList();
                } else {
                    // A tree holding TRUE at its root marks the whole database as affected.
                    ImmutableTree immutableTree = new ImmutableTree(Boolean.TRUE);
                    // The final true marks this acknowledgement as a revert, so the sync points
                    // roll back the purged writes from the root path and return the resulting
                    // events.
                    list = syncTree.applyOperationToSyncPoints(new AckUserWrite(Path.getEmptyPath(), immutableTree, true));
                }
                return list;
        }
    }
}
