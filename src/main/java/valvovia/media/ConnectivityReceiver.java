/*
 * Broadcast receiver with two behaviours chosen by mode at construction. In mode 0 it keeps weak
 * references to bandwidth meters and, on each connectivity broadcast, tells every meter still
 * alive about the change; registerMeter adds meters, and the main-thread handler gives each new
 * one an immediate notification. In mode 1 it holds a pending sync job and registers itself for
 * connectivity changes through the owner's context. On the first broadcast seen while the device
 * is connected, it schedules the job, unregisters itself and drops the job. The meters and target
 * fields change type with the mode, so each public method works in only one mode.
 */
package valvovia.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.media2.exoplayer.external.upstream.DefaultBandwidthMeter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import valvovia.messaging.FirebaseSyncJob;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public static ConnectivityReceiver instance;
    /**
     * 0 selects the meter path in onReceive; any other value selects the sync path.
     */
    public final int mode;
    /**
     * Mode 0: list of WeakReference to DefaultBandwidthMeter. Mode 1: the owning FirebaseSyncJob
     * whose context registers the receiver.
     */
    public final Object meters;
    /**
     * Mode 0: main-looper Handler. Mode 1: the job to schedule, set to null once it has been
     * scheduled so later broadcasts return early.
     */
    public Object target;

    public ConnectivityReceiver() {
        this.mode = 0;
        this.target = new Handler(Looper.getMainLooper());
        this.meters = new ArrayList();
    }

    private synchronized void onConnectivityChanged(Context context, Intent intent) {
        // Skips the sticky broadcast delivered at registration, so meters only hear real changes.
        if (isInitialStickyBroadcast()) {
            return;
        }
        removeClearedMeters();
        for (int i = 0; i < ((ArrayList) this.meters).size(); i++) {
            DefaultBandwidthMeter defaultBandwidthMeter = (DefaultBandwidthMeter) ((WeakReference) ((ArrayList) this.meters).get(i)).get();
            if (defaultBandwidthMeter != null) {
                defaultBandwidthMeter.onConnectivityAction();
            }
        }
    }

    private synchronized void onConnectivityChangedForSync(Context context, Intent intent) {
        boolean isLoggable;
        FirebaseSyncJob syncJob = (FirebaseSyncJob) this.target;
        if (syncJob == null) {
            return;
        }
        // While the device is disconnected the receiver stays registered, and the job waits for a
        // later broadcast.
        if (!syncJob.isDeviceConnected()) {
            return;
        }
        isLoggable = Log.isLoggable("FirebaseMessaging", 3);
        if (!isLoggable) {
            if (Build.VERSION.SDK_INT == 23) {
                isLoggable = Log.isLoggable("FirebaseMessaging", 3);
            } else {
                isLoggable = false;
            }
        }
        if (isLoggable) {
            Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
        }
        FirebaseSyncJob pendingJob = (FirebaseSyncJob) this.target;
        pendingJob.messaging.syncExecutor.schedule(pendingJob, 0L, TimeUnit.SECONDS);
        // Unregistering and clearing target together make the job start at most once per receiver.
        context.unregisterReceiver(this);
        this.target = null;
    }

    /**
     * Mode 0 only. The posted task is kind 0 with the meter as its target, so the new meter gets
     * onConnectivityAction on the main thread without waiting for a broadcast.
     */
    public synchronized void registerMeter(DefaultBandwidthMeter defaultBandwidthMeter) {
        removeClearedMeters();
        ((ArrayList) this.meters).add(new WeakReference(defaultBandwidthMeter));
        ((Handler) this.target).post(new TaskRunnable(this, defaultBandwidthMeter, 0));
    }

    /**
     * Mode 1 only: meters must hold the owning job, otherwise the cast fails.
     */
    public void registerReceiver() {
        boolean isLoggable;
        isLoggable = Log.isLoggable("FirebaseMessaging", 3);
        if (!isLoggable) {
            if (Build.VERSION.SDK_INT == 23) {
                isLoggable = Log.isLoggable("FirebaseMessaging", 3);
            } else {
                isLoggable = false;
            }
        }
        if (isLoggable) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        ((FirebaseSyncJob) this.meters).context.registerReceiver(this, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public void removeClearedMeters() {
        // Walks from the end so that removing by index never skips the next entry.
        for (int size = ((ArrayList) this.meters).size() - 1; size >= 0; size--) {
            if (((DefaultBandwidthMeter) ((WeakReference) ((ArrayList) this.meters).get(size)).get()) == null) {
                ((ArrayList) this.meters).remove(size);
            }
        }
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                onConnectivityChanged(context, intent);
                return;
            default:
                onConnectivityChangedForSync(context, intent);
                return;
        }
    }

    /**
     * The owner supplies the context for registerReceiver, and syncJob is the job that gets
     * scheduled.
     */
    public ConnectivityReceiver(FirebaseSyncJob owner, FirebaseSyncJob syncJob) {
        this.mode = 1;
        this.meters = owner;
        this.target = syncJob;
    }
}
