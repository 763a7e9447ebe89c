/*
 * Returns the subscription id of the given TelephonyManager from a separate method marked not to
 * be inlined.
 */
package valvovia.telephony;

import android.telephony.TelephonyManager;

import androidx.annotation.DoNotInline;

public abstract class SubscriptionIdCompat {
    @DoNotInline
    public static int getSubscriptionId(TelephonyManager telephonyManager) {
        return telephonyManager.getSubscriptionId();
    }
}
