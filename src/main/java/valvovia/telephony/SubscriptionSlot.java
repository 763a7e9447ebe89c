/*
 * Maps a subscription id to its SIM slot index through SubscriptionManager.getSlotIndex, from a
 * method marked not to be inlined.
 */
package valvovia.telephony;

import android.telephony.SubscriptionManager;

import androidx.annotation.DoNotInline;

public abstract class SubscriptionSlot {
    @DoNotInline
    public static int getSlotIndex(int i) {
        return SubscriptionManager.getSlotIndex(i);
    }
}
