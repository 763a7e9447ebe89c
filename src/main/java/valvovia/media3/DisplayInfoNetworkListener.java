/*
 * TelephonyCallback that reacts to display-info changes by reducing the override network type to
 * one of two codes and pushing that code into a NetworkTypeObserver. The observer is held as
 * Object and cast only when a callback arrives, to the androidx.media3 class when type is 0 and to
 * the com.google.android.exoplayer2 class otherwise. The observer and the type must therefore
 * match, or the cast fails inside the callback.
 */
package valvovia.media3;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import androidx.media3.common.util.NetworkTypeObserver;

public final class DisplayInfoNetworkListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final int type;
    public final Object observer;

    public DisplayInfoNetworkListener(Object observer, int type) {
        this.type = type;
        this.observer = observer;
    }

    @Override // android.telephony.TelephonyCallback.DisplayInfoListener
    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        int overrideNetworkType;
        int legacyOverrideNetworkType;
        switch (this.type) {
            case 0:
                overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
                boolean isFiveG = true;
                // Override types 3, 4 and 5 give 10, and anything else gives 5; for example 4
                // yields 10 and 0 yields 5.
                if (overrideNetworkType != 3 && overrideNetworkType != 4 && overrideNetworkType != 5) {
                    isFiveG = false;
                }
                ((NetworkTypeObserver) this.observer).updateNetworkType(isFiveG ? 10 : 5);
                return;
            default:
                legacyOverrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
                boolean isFiveGLegacy = true;
                if (legacyOverrideNetworkType != 3 && legacyOverrideNetworkType != 4 && legacyOverrideNetworkType != 5) {
                    isFiveGLegacy = false;
                }
                ((com.google.android.exoplayer2.util.NetworkTypeObserver) this.observer).updateNetworkType(isFiveGLegacy ? 10 : 5);
                return;
        }
    }
}
