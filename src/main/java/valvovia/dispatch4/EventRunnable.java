/*
 * Holds a target, a payload and a long value, and on run passes them to one static method picked
 * by opCode. Every branch casts the target, and all branches except 1 to 3 also cast the payload.
 * The caller must pair each opCode with matching types, because a mismatch shows up as
 * ClassCastException only when run is called, not at construction.
 */
package valvovia.dispatch4;

import android.content.Context;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.applovin.impl.h2;
import com.applovin.impl.z4;
import com.ironsource.gl;
import com.my.tracker.ads.AdEvent;
import com.my.tracker.miniapps.MiniAppEvent;
import com.unity3d.mediation.LevelPlayAdError;
import com.yandex.mobile.ads.impl.nf2;

// Runs one of several deferred (target, payload, time) calls, chosen by opCode.
public final class EventRunnable implements Runnable {
    /**
     * Cast per branch: LevelPlayAdError for 0, MiniAppEvent for 4, String for 5, AdEvent for 6,
     * Context for 7 and Thread for the default. OpCodes 1 to 3 pass it as a plain Object.
     */
    public final Object payload;
    public final Object target;
    /**
     * Passed unchanged as the long argument of whichever method runs; nothing here reads or alters
     * it.
     */
    public final long timestamp;
    public final int opCode;

    /**
     * Fixes opCode at 0, so the gl target and the error always reach gl.u together with the time
     * value.
     */
    public EventRunnable(gl target, long timestamp, LevelPlayAdError error) {
        this.opCode = 0;
        this.target = target;
        this.timestamp = timestamp;
        this.payload = error;
    }

    /**
     * Leaves the pairing of opCode and argument types to the caller. OpCode 0 through this
     * constructor still needs the gl and LevelPlayAdError types that the constructor above
     * enforces.
     */
    public EventRunnable(Object target, Object payload, long timestamp, int opCode) {
        this.opCode = opCode;
        this.target = target;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                gl.u((gl) this.target, this.timestamp, (LevelPlayAdError) this.payload);
                return;
            case 1:
                // Cases 1 and 3 make the same kind of call on the media3 and the exoplayer2
                // VideoRendererEventListener dispatchers respectively.
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) this.target, this.payload, this.timestamp);
                return;
            case 2:
                nf2.a_2.j((nf2.a_2) this.target, this.payload, this.timestamp);
                return;
            case 3:
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.d((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.target, this.payload,
                        this.timestamp);
                return;
            case 4:
                com.my.tracker.obfuscated.e0.I((com.my.tracker.obfuscated.e0) this.target, (MiniAppEvent) this.payload, this.timestamp);
                return;
            case 5:
                com.my.tracker.obfuscated.e0.n((com.my.tracker.obfuscated.e0) this.target, (String) this.payload, this.timestamp);
                return;
            case 6:
                com.my.tracker.obfuscated.e0.J((com.my.tracker.obfuscated.e0) this.target, (AdEvent) this.payload, this.timestamp);
                return;
            case 7:
                h2.d((h2) this.target, (Context) this.payload, this.timestamp);
                return;
            // Any opCode above 7, or any negative one, runs this branch, so the target must then
            // be a z4 and the payload a Thread.
            default:
                z4.a((z4) this.target, (Thread) this.payload, this.timestamp);
                return;
        }
    }
}
