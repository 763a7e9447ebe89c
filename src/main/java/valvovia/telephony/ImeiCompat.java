/*
 * Returns the IMEI from TelephonyManager.getImei, which may be null. The missing-permission lint
 * check is suppressed here, so callers must hold READ_PHONE_STATE.
 */
package valvovia.telephony;

import android.annotation.SuppressLint;
import android.telephony.TelephonyManager;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

public abstract class ImeiCompat {
    @DoNotInline
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    @Nullable
    @SuppressLint({"MissingPermission"})
    public static String getImei(TelephonyManager telephonyManager) {
        return telephonyManager.getImei();
    }
}
