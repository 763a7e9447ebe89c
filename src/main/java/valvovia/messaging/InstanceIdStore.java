/*
 * Stores and reads a token pair kept as one string in a SharedPreferences-backed queue. A single
 * instance can be shared through a static weak reference. Each public method is synchronized on
 * the instance, and initStore must run before the other methods because they use the queue it
 * creates.
 */
package valvovia.messaging;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

import valvovia.storage.PreferencesQueue;

public final class InstanceIdStore {

    /**
     * Filled and read by InstanceIdStoreFactory under the InstanceIdStore class lock, never
     * through this instance.
     */
    public static WeakReference<InstanceIdStore> cache;
    /**
     * Stays null until initStore runs.
     */
    public PreferencesQueue queue;

    public final SharedPreferences prefs;
    public final Executor executor;

    public InstanceIdStore(SharedPreferences prefs, ScheduledThreadPoolExecutor executor) {
        this.executor = executor;
        this.prefs = prefs;
    }

    public synchronized void initStore() {
        this.queue = PreferencesQueue.create(prefs, executor);
    }

    public synchronized TokenPair getToken() {
        final String value = queue.read();
        Pattern pattern = TokenPair.PATTERN;

        TokenPair tokenPair = null;
        // Limit -1 keeps trailing empties, so "a!" gives ["a", ""] and yields a pair with an empty
        // second part, while "a!b!c" gives three parts and returns null.
        if (!TextUtils.isEmpty(value)) {
            String[] parts = value.split("!", -1);
            if (parts.length == 2) {
                tokenPair = new TokenPair(parts[0], parts[1]);
            }
        }
        return tokenPair;
    }

    public synchronized void deleteToken(TokenPair pair) {
        queue.remove(pair.serialized);
    }

}
