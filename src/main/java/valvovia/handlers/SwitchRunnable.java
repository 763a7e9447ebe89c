/*
 * Defers a call that carries one int value to one of nineteen branches, chosen by type. Most
 * branches forward the target and value to a static method. The two audio-focus branches instead
 * apply a focus change to a focus manager: they update its stored state and pass its player
 * control, when present, a command code. Other branches check that an overlay view or a flush
 * callback holder exists before using it. The two-int constructor lets callers pick any type,
 * while the s1 constructor fixes the type.
 */
package valvovia.handlers;

import androidx.core.content.res.ResourcesCompat;

import com.applovin.impl.h2;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.exoplayer2.AudioFocusManager$PlayerControl;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.inmobi.media.D1;
import com.inmobi.media.D5;
import com.inmobi.media.s1;
import com.inmobi.media.u_2;
import com.inmobi.media.w5;
import com.my.target.d5;
import com.my.tracker.obfuscated.i2;

import nsk.ads.sdk.library.adsmanagment.data.vast.VastView;

import valvovia.exofocus.AudioFocusListener;
import valvovia.exofocus.ExoAudioFocusManager;
import valvovia.exolog.ExoLog;
import valvovia.flush.FlushCallbackHolder;
import valvovia.flush.FlushHolder;
import valvovia.media3focus.Media3AudioFocusManager;
import valvovia.media3log.Media3Log;
import valvovia.vastui.VastViewHolder;

import tv.alnera.hbb.player.VpaidScriptInterface;

/** Runs one of several callbacks taking an int value, selected by {@code type}. */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values below 0 or above 17 reach the default, which calls h2.f.
     */
    public final int type;
    public final Object target;
    public final int value;

    /**
     * Fixes the type at 15, so run() passes the value and the s1 target to u_2.b. The int comes
     * first here, unlike in the other constructor.
     */
    public SwitchRunnable(int i, s1 target) {
        this.type = 15;
        this.value = i;
        this.target = target;
    }

    /**
     * The value comes before the type, so new SwitchRunnable(sheet, 3, 12) stores value 3 and runs
     * branch 12, the SideSheetBehavior call, with 3.
     */
    public SwitchRunnable(Object obj, int i, int i2) {
        this.type = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                com.applovin.impl.adview.a_2.q((com.applovin.impl.adview.a_2) this.target, this.value);
                return;
            case 1:
                com.applovin.impl.sdk.h_2.b((com.applovin.impl.sdk.h_2.a_2) this.target, this.value);
                return;
            case 2:
                ((player.AdPlayer) this.target).onPlayerEvent(this.value);
                return;
            case 3:
                MaxAdPlacer.a((MaxAdPlacer) this.target, this.value);
                return;
            case 4:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) this.target, this.value);
                return;
            case 5: {
                // Audio focus change: 1 = gain, -1 = loss, -2 = transient loss, -3 = transient loss, may duck
                ExoAudioFocusManager manager = (ExoAudioFocusManager) ((AudioFocusListener) this.target).focusManager;
                // Worked case, -1: it is neither -3 nor -2 and does equal -1. So the player
                // control, when set, gets command -1, and only then is abandonAudioFocus called.
                int focusChange = this.value;
                // Tests -3 and -2 first so that both share the block below. The -1 and 1 cases are
                // told apart only after that.
                if (focusChange != -3 && focusChange != -2) {
                    if (focusChange != -1) {
                        // A value other than 1, -1, -2 or -3 is only logged. It leaves both the
                        // manager's state and the player control untouched.
                        if (focusChange != 1) {
                            ExoLog.warnUnknown(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                        } else {
                            manager.setAudioFocusState(1);
                            AudioFocusManager$PlayerControl playerControl = manager.playerControl;
                            if (playerControl != null) {
                                playerControl.executePlayerCommand(1);
                            }
                        }
                    } else {
                        AudioFocusManager$PlayerControl playerControl = manager.playerControl;
                        if (playerControl != null) {
                            playerControl.executePlayerCommand(-1);
                        }
                        manager.abandonAudioFocus();
                    }
                } else {
                    // Only -3 enters this check. -2 skips it and goes straight to the command-0
                    // path.
                    if (focusChange != -2) {
                        AudioAttributes audioAttributes = manager.audioAttributes;
                        // Only speech content pauses when ducking is allowed; everything else ducks
                        if (audioAttributes == null || audioAttributes.contentType != 1) {
                            // Example: -3 with attributes whose contentType is 2 sets state 3 and
                            // returns without sending any player command.
                            manager.setAudioFocusState(3);
                            return;
                        }
                    }
                    // Reached for -2, and for -3 when contentType is 1. Both send command 0 and
                    // then set state 2.
                    AudioFocusManager$PlayerControl playerControl = manager.playerControl;
                    if (playerControl != null) {
                        playerControl.executePlayerCommand(0);
                    }
                    manager.setAudioFocusState(2);
                }
                return;
            }
            case 6:
                ((d5) this.target).b(this.value);
                return;
            case 7:
                com.my.target.x4.a_2.a((com.my.target.x4.a_2) this.target, this.value);
                return;
            case 8: {
                // Applies the same decision tree as branch 5, but to the media3 manager, media3
                // AudioAttributes and media3 player control, and logs through Media3Log. Any
                // change to one of the two branches needs the matching change in the other.
                Media3AudioFocusManager manager = (Media3AudioFocusManager) ((AudioFocusListener) this.target).focusManager;
                int focusChange = this.value;
                if (focusChange != -3 && focusChange != -2) {
                    if (focusChange != -1) {
                        if (focusChange != 1) {
                            Media3Log.warnUnknown(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                        } else {
                            manager.setAudioFocusState(1);
                            androidx.media3.exoplayer.AudioFocusManager$PlayerControl playerControl = manager.playerControl;
                            if (playerControl != null) {
                                playerControl.executePlayerCommand(1);
                            }
                        }
                    } else {
                        androidx.media3.exoplayer.AudioFocusManager$PlayerControl playerControl = manager.playerControl;
                        if (playerControl != null) {
                            playerControl.executePlayerCommand(-1);
                        }
                        manager.abandonAudioFocus();
                    }
                } else {
                    if (focusChange != -2) {
                        androidx.media3.common.AudioAttributes audioAttributes = manager.audioAttributes;
                        if (audioAttributes == null || audioAttributes.contentType != 1) {
                            manager.setAudioFocusState(3);
                            return;
                        }
                    }
                    androidx.media3.exoplayer.AudioFocusManager$PlayerControl playerControl = manager.playerControl;
                    if (playerControl != null) {
                        playerControl.executePlayerCommand(0);
                    }
                    manager.setAudioFocusState(2);
                }
                return;
            }
            case 9:
                // The overlay is fetched through the static accessor both for the check and for
                // the call. When the VAST view has no overlay, the value is dropped and nothing
                // else happens.
                VastViewHolder vastViewHolder = (VastViewHolder) this.target;
                VastView vastView = vastViewHolder.vastView;
                if (VastView.getOverlayView(vastView) != null) {
                    VastView.getOverlayView(vastView).setVisibility(this.value);
                    return;
                }
                return;
            case 10:
                FlushHolder flushHolder = (FlushHolder) this.target;
                int i3 = this.value;
                // When callbackHolder is null, the flush result is discarded and no callback runs.
                FlushCallbackHolder flushCallbackHolder = flushHolder.callbackHolder;
                if (flushCallbackHolder != null) {
                    flushCallbackHolder.callback.onFlushComplete(i3);
                    return;
                }
                return;
            case 11:
                VpaidScriptInterface.applyState((VpaidScriptInterface) this.target, this.value);
                return;
            case 12:
                SideSheetBehavior.b((SideSheetBehavior) this.target, this.value);
                return;
            case 13:
                D1.x((D1) this.target, this.value);
                return;
            case 14:
                D5.a((D5) this.target, this.value);
                return;
            case 15:
                // The only static call in this switch that takes the value before the target,
                // which matches the argument order of the dedicated s1 constructor.
                u_2.b(this.value, (s1) this.target);
                return;
            case 16:
                w5.a((w5) this.target, this.value);
                return;
            case 17:
                i2.d((i2) this.target, this.value);
                return;
            default:
                h2.f((h2) this.target, this.value);
                return;
        }
    }
}
