package valvovia.messaging;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * What InstanceIdStoreFactory builds: the messaging client, its helpers and the shared
 * InstanceIdStore, with the context and executor the refresh work runs on.
 */
public final class TokenRefresher {
    public final FirebaseMessaging messaging;
    public final SyncHelper syncHelper;
    public final InstanceIdStore store;
    public final TokenHelper tokenHelper;
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;

    public TokenRefresher(FirebaseMessaging messaging, SyncHelper syncHelper, InstanceIdStore store, TokenHelper tokenHelper, Context context, ScheduledThreadPoolExecutor executor) {
        this.messaging = messaging;
        this.syncHelper = syncHelper;
        this.store = store;
        this.tokenHelper = tokenHelper;
        this.context = context;
        this.executor = executor;
    }
}
