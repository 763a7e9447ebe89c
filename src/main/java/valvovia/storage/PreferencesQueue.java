package valvovia.storage;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * A queue of strings kept in SharedPreferences under one key, items joined by ",". The in-memory
 * copy is read at create; every change is written back on the executor.
 */
public final class PreferencesQueue {
    private static final String KEY = "token_queue";
    private static final String SEPARATOR = ",";

    private final SharedPreferences prefs;
    private final Executor executor;
    private final ArrayDeque<String> items = new ArrayDeque<>();

    private PreferencesQueue(SharedPreferences prefs, Executor executor) {
        this.prefs = prefs;
        this.executor = executor;
    }

    public static PreferencesQueue create(SharedPreferences prefs, Executor executor) {
        PreferencesQueue queue = new PreferencesQueue(prefs, executor);
        queue.load();
        return queue;
    }

    private synchronized void load() {
        items.clear();
        String stored = prefs.getString(KEY, "");
        if (TextUtils.isEmpty(stored)) {
            return;
        }
        for (String item : stored.split(SEPARATOR, -1)) {
            if (!TextUtils.isEmpty(item)) {
                items.add(item);
            }
        }
    }

    /** The head of the queue, or null when it is empty. */
    public synchronized String read() {
        return items.peek();
    }

    public synchronized boolean remove(String item) {
        boolean removed = items.remove(item);
        if (removed) {
            final String stored = TextUtils.join(SEPARATOR, items);
            executor.execute(() -> prefs.edit().putString(KEY, stored).commit());
        }
        return removed;
    }
}
