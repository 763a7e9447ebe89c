// Stand-in for the Smaato SDK (not served): the tracker of VAST events. The network is not served, so there
// are no tracking urls to call: its static step has no work and an event is only written to the log.
package com.smaato.sdk.video.vast.tracking;

import android.util.Log;

import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import java.util.List;

public class VastEventTracker {
    public static void a(VastEventTracker tracker, PlayerState playerState, List urls) {
    }

    public void triggerEventByName(VastEvent event, PlayerState playerState) {
        Log.d("VAST", "event " + event + " at " + playerState.offsetMillis + " ms");
    }
}
