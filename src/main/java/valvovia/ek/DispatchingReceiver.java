/*
 * One BroadcastReceiver class serves many unrelated listeners. The type fixed at construction
 * picks a branch of onReceive, and target holds the object that branch casts and calls, so the two
 * must match. Most branches check the intent action or sticky state and then forward to the
 * target, often by posting work on the target's handler. Branches 1 and 4 are one-shot: they start
 * a sync, unregister themselves and clear target. register() is written for those two: type 1 has
 * its own path, and every other type casts target to MessagingClient with a FirebaseMessaging
 * owner.
 */
package valvovia.ek;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.util.ObjectsCompat;
import androidx.media.AudioAttributesCompat;
import androidx.media2.player.MediaPlayer;
import androidx.media2.session.e3;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.mediarouter.media.p0;
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker;

import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.zxing.client.android.InactivityTimer;

import valvovia.fj.MessagingClient;
import valvovia.g4.AudioFocusState;
import valvovia.j.DeferredAction;
import valvovia.media3.DisplayInfoNetworkListener;
import valvovia.no.OffsetRunnable;
import valvovia.pc.AdCallbacks;
import valvovia.dispatch6.RunnableDispatcher;

public final class DispatchingReceiver extends BroadcastReceiver {
    /**
     * Selects the onReceive branch: 0 to 14 are explicit cases, and any other value, negative or
     * 15 and up, takes the default network-type branch; in register() only 1 differs from the
     * rest.
     */
    public final int type;
    /**
     * Set to null by branches 1 and 4 after they unregister, so a later delivery returns early at
     * their null checks; the one-argument constructor leaves it null until it is assigned.
     */
    public Object target;

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                // Only battery broadcasts are handled; any other action reaching this type is
                // ignored.
                if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    // True when running on battery: the plugged extra is 0 when unplugged and
                    // defaults to -1 when missing, so both count as unplugged, while any charger
                    // value above 0 gives false.
                    boolean z = intent.getIntExtra("plugged", -1) <= 0;
                    ((InactivityTimer) this.target).handler.post(new FlatMapAdapter(this, z, 1));
                    return;
                }
                return;
            case 1:
                MessagingClient messagingClient = (MessagingClient) this.target;
                // Once an earlier sync has cleared target, further broadcasts stop here.
                if (messagingClient != null) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) messagingClient.getContext().getSystemService("connectivity");
                    // A missing ConnectivityManager and a missing active network both count as not
                    // connected, so nothing happens and the receiver stays registered for the next
                    // change.
                    NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        if (FirebaseInstanceId.isDebugLogEnabled()) {
                            Log.d("FirebaseInstanceId", "Connectivity changed. Starting background sync.");
                        }
                        // Starts the sync with zero delay, unregisters from the same client
                        // context register() used, and drops the target so the receiver acts only
                        // once.
                        MessagingClient messagingClient2 = (MessagingClient) this.target;
                        ((FirebaseInstanceId) messagingClient2.owner).enqueueTaskWithDelaySeconds(messagingClient2, 0L);
                        ((MessagingClient) this.target).getContext().unregisterReceiver(this);
                        this.target = null;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    AudioFocusState audioFocusState = (AudioFocusState) this.target;
                    int usage;
                    // The registered flag and attributes are read under the focus state's lock; if
                    // it is not registered or the attributes are null, the branch returns without
                    // touching the player, releasing the lock.
                    synchronized (audioFocusState.lock) {
                        AudioFocusState audioFocusState2 = (AudioFocusState) this.target;
                        Log.d("AudioFocusHandler", "Received noisy intent, intent=" + intent + ", registered=" + audioFocusState2.registered + ", attr=" + audioFocusState2.audioAttributes);
                        AudioFocusState audioFocusState3 = (AudioFocusState) this.target;
                        if (!audioFocusState3.registered) {
                            return;
                        }
                        AudioAttributesCompat attributes = audioFocusState3.audioAttributes;
                        if (attributes == null) {
                            return;
                        }
                        // Only the usage value leaves the lock, so the player calls below run
                        // without holding it.
                        usage = attributes.getUsage();
                    }
                    // Media playback pauses, game audio is ducked; other usages are left alone.
                    if (usage == 1) {
                        ((AudioFocusState) this.target).player.pause();
                    } else if (usage == 14) {
                        MediaPlayer mediaPlayer = ((AudioFocusState) this.target).player;
                        // Scales the current volume rather than setting a fixed level: 1.0 becomes
                        // 0.2 and 0.5 becomes 0.1, and each further noisy broadcast multiplies by
                        // 0.2 again.
                        mediaPlayer.setPlayerVolume(mediaPlayer.getPlayerVolume() * 0.2f);
                    }
                    return;
                }
                return;
            case 3:
                if ("android.intent.action.MEDIA_BUTTON".equals(intent.getAction())) {
                    Uri data = intent.getData();
                    e3 session = (e3) this.target;
                    // Acts only when the intent's data URI equals the session's c field;
                    // ObjectsCompat.equals treats two nulls as equal, so an intent with no data
                    // matches a null c.
                    if (ObjectsCompat.equals(data, session.c)) {
                        KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                        // A media-button intent without a key event is dropped.
                        if (keyEvent != null) {
                            session.i.getController().dispatchMediaButtonEvent(keyEvent);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                MessagingClient messagingClient3 = (MessagingClient) this.target;
                // Unlike type 1, connectivity is judged by the MessagingClient's own isConnected
                // rather than by querying ConnectivityManager.
                if (messagingClient3 != null && messagingClient3.isConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    // Same one-shot pattern as type 1, but it unregisters through the
                    // FirebaseMessaging owner's application context, the context register() uses
                    // for every type other than 1.
                    MessagingClient messagingClient4 = (MessagingClient) this.target;
                    ((FirebaseMessaging) messagingClient4.owner).enqueueTaskWithDelaySeconds(messagingClient4, 0L);
                    ((FirebaseMessaging) ((MessagingClient) this.target).owner).getApplicationContext().unregisterReceiver(this);
                    this.target = null;
                    return;
                }
                return;
            case 5:
                ((DeferredAction) this.target).onChange();
                return;
            case 6:
                // A null intent is ignored; otherwise the context and intent go unchanged to the
                // constraint tracker.
                if (intent != null) {
                    ((BroadcastReceiverConstraintTracker) this.target).onBroadcastReceive(context, intent);
                    return;
                }
                return;
            case 7:
                // Any value other than 5, and 5 below API 31, goes straight to the observer
                // through updateNetworkType.
                int networkTypeFromConnectivityManager = NetworkTypeObserver.getNetworkTypeFromConnectivityManager(context);
                // For 5 on API 31 and newer, the value is not reported here: a
                // DisplayInfoNetworkListener for this observer (variant 0) is registered on the
                // main executor and then unregistered, so any update must come from that listener.
                if (Util.SDK_INT >= 31 && networkTypeFromConnectivityManager == 5) {
                    try {
                        TelephonyManager telephonyManager = Assertions.checkNotNull((TelephonyManager) context.getSystemService("phone"));
                        DisplayInfoNetworkListener displayInfoNetworkListener = new DisplayInfoNetworkListener((NetworkTypeObserver) this.target, 0);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), displayInfoNetworkListener);
                        telephonyManager.unregisterTelephonyCallback(displayInfoNetworkListener);
                        return;
                    } catch (RuntimeException e) {
                        ((NetworkTypeObserver) this.target).updateNetworkType(5);
                        return;
                    }
                }
                ((NetworkTypeObserver) this.target).updateNetworkType(networkTypeFromConnectivityManager);
                return;
            case 8:
                // Fires the stored IntentSender with code 0 and no fill-in intent; a
                // SendIntentException is swallowed, so a failed send leaves no trace.
                try {
                    ((IntentSender) this.target).sendIntent(context, 0, null, null, null);
                    return;
                } catch (IntentSender.SendIntentException e2) {
                    return;
                }
            case 9:
                AdCallbacks adCallbacks = (AdCallbacks) this.target;
                // Types 9 and 11 both post to the AdCallbacks handler, with different runnable
                // classes and codes (22 and 12), so the work runs on that handler's thread.
                adCallbacks.handler.post(new OffsetRunnable(adCallbacks, 22));
                return;
            case 10:
                ((p0) this.target).a();
                return;
            case 11:
                AdCallbacks adCallbacks2 = (AdCallbacks) this.target;
                adCallbacks2.handler.post(new RunnableDispatcher(adCallbacks2, 12));
                return;
            case 12:
                // Types 12 to 14 skip the sticky broadcast replayed at registration and react only
                // to later changes, rebuilding capabilities from the intent for the exoplayer2,
                // Media3 and Media2 receivers respectively.
                if (!isInitialStickyBroadcast()) {
                    ((AudioCapabilitiesReceiver) this.target).onNewAudioCapabilities(AudioCapabilities.getCapabilities(context, intent));
                    return;
                }
                return;
            case 13:
                if (!isInitialStickyBroadcast()) {
                    ((androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver) this.target).onNewAudioCapabilities(androidx.media3.exoplayer.audio.AudioCapabilities.getCapabilities(context, intent));
                    return;
                }
                return;
            case 14:
                if (!isInitialStickyBroadcast()) {
                    ((androidx.media2.exoplayer.external.audio.AudioCapabilitiesReceiver) this.target).onNewAudioCapabilities(androidx.media2.exoplayer.external.audio.AudioCapabilities.getCapabilities(context, intent));
                    return;
                }
                return;
            default:
                // Repeats the type 7 logic for the exoplayer2 classes, using listener variant 1
                // instead of 0; it also catches every type value not listed above.
                int networkTypeFromConnectivityManager2 = com.google.android.exoplayer2.util.NetworkTypeObserver.getNetworkTypeFromConnectivityManager(context);
                int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
                com.google.android.exoplayer2.util.NetworkTypeObserver networkTypeObserver = (com.google.android.exoplayer2.util.NetworkTypeObserver) this.target;
                if (sdkInt >= 31 && networkTypeFromConnectivityManager2 == 5) {
                    try {
                        TelephonyManager telephonyManager2 = com.google.android.exoplayer2.util.Assertions.checkNotNull((TelephonyManager) context.getSystemService("phone"));
                        DisplayInfoNetworkListener displayInfoNetworkListener2 = new DisplayInfoNetworkListener(networkTypeObserver, 1);
                        telephonyManager2.registerTelephonyCallback(context.getMainExecutor(), displayInfoNetworkListener2);
                        telephonyManager2.unregisterTelephonyCallback(displayInfoNetworkListener2);
                        return;
                    } catch (RuntimeException unused) {
                        networkTypeObserver.updateNetworkType(5);
                        return;
                    }
                }
                networkTypeObserver.updateNetworkType(networkTypeFromConnectivityManager2);
                return;
        }
    }

    /**
     * Leaves target null, so it must be assigned before a broadcast arrives for any branch that
     * casts and uses it without a null check.
     */
    public DispatchingReceiver(int i2) {
        this.type = i2;
    }

    public DispatchingReceiver(Object obj, int i2) {
        this.type = i2;
        this.target = obj;
    }

    /**
     * Subscribes to connectivity-change broadcasts through the same context that onReceive later
     * unregisters from: the MessagingClient's own context for type 1, and the FirebaseMessaging
     * owner's application context for any other type.
     */
    public void register() {
        switch (this.type) {
            case 1:
                if (FirebaseInstanceId.isDebugLogEnabled()) {
                    Log.d("FirebaseInstanceId", "Connectivity change received registered");
                }
                IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                ((MessagingClient) this.target).getContext().registerReceiver(this, intentFilter);
                return;
            default:
                if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
                    Log.d("FirebaseMessaging", "Connectivity change received registered");
                }
                IntentFilter intentFilter2 = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                ((FirebaseMessaging) ((MessagingClient) this.target).owner).getApplicationContext().registerReceiver(this, intentFilter2);
                return;
        }
    }
}
