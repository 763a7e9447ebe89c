// Stand-in for the Smaato SDK (not served): the model of the VAST video player, named as the app uses it. It
// holds the event tracker (a), the listener (c), the link handler (d), whether the ad is clickable (e), the
// click position (i, j) and the playback position and sound state that tracking reads. The network is not
// served, so beacons and listener events are only written to the log.
package com.smaato.sdk.video.vast.vastplayer;

import android.util.Log;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import java.lang.ref.WeakReference;

public class a_2 {
    public final VastEventTracker a;
    public final WeakReference<VastVideoPlayer.EventListener> c;
    public final LinkHandler d;
    public final boolean e;
    public float i;
    public float j;
    public long positionMillis;
    public boolean isMuted;

    public a_2(VastEventTracker tracker, VastVideoPlayer.EventListener listener, LinkHandler linkHandler, boolean clickable) {
        this.a = tracker;
        this.c = new WeakReference<>(listener);
        this.d = linkHandler;
        this.e = clickable;
    }

    public PlayerState a() {
        return new PlayerState(positionMillis, isMuted);
    }

    public void b(VastPlayerListenerEvent event) {
        Log.d("VAST", "player event " + event);
    }

    public void c(VastBeaconEvent event) {
        Log.d("VAST", "beacon " + event + " at " + i + "," + j);
    }

    public void d(int errorCode) {
        Log.d("VAST", "player error " + errorCode);
    }
}
