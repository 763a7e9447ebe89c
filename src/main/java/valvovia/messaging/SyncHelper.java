package valvovia.messaging;

import android.content.Context;

/**
 * Context holder handed by InstanceIdStoreFactory to the TokenRefresher it builds.
 */
public final class SyncHelper {
    public final Context context;

    public SyncHelper(Context context) {
        this.context = context;
    }
}
