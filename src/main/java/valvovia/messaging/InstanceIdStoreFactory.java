/*
 * Builds a TokenRefresher when run as a Callable. It first finds or creates the process-wide
 * InstanceIdStore held in InstanceIdStore.cache. The lookup and creation happen under the
 * InstanceIdStore class lock, so concurrent calls share one store and none sees it before
 * initStore has run. Because the cache is a weak reference, the store may be garbage-collected. A
 * later call then builds a new store over the same preferences file.
 */
package valvovia.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * The raw Callable returns a TokenRefresher typed as Object, so callers must cast it.
 */
public final class InstanceIdStoreFactory implements Callable {
    private final Context context;
    private final ScheduledExecutorService executor;
    private final FirebaseMessaging messaging;
    private final SyncHelper syncHelper;
    private final TokenHelper tokenHelper;

    /**
     * The executor is kept as its ScheduledExecutorService supertype and cast back in call, so
     * that cast cannot fail.
     */
    public InstanceIdStoreFactory(Context context, ScheduledThreadPoolExecutor executor, FirebaseMessaging messaging, SyncHelper syncHelper, TokenHelper tokenHelper) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.syncHelper = syncHelper;
        this.tokenHelper = tokenHelper;
    }

    @Override 
    public final Object call() {
        Context context = this.context;
        ScheduledExecutorService executor = this.executor;
        FirebaseMessaging firebaseMessaging = this.messaging;
        SyncHelper syncHelper = this.syncHelper;
        TokenHelper tokenHelper = this.tokenHelper;
        InstanceIdStore instanceIdStore;
        synchronized (InstanceIdStore.class) {
            Reference reference = InstanceIdStore.cache;
            // The cache is null before the first call, and get() returns null once the store has
            // been collected; both cases fall through to creation.
            if (reference != null) {
                instanceIdStore = (InstanceIdStore) reference.get();
            } else {
                instanceIdStore = null;
            }
            if (instanceIdStore == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                InstanceIdStore createdStore = new InstanceIdStore(sharedPreferences, (ScheduledThreadPoolExecutor) executor);
                instanceIdStore = createdStore;
                instanceIdStore.initStore();
                // Published only after initStore, so a cached store always has its queue.
                InstanceIdStore.cache = new WeakReference<>(instanceIdStore);
            }
        }
        return new TokenRefresher(firebaseMessaging, syncHelper, instanceIdStore, tokenHelper, context, (ScheduledThreadPoolExecutor) executor);
    }
}
