/*
 * Serves two roles. As a wr0.a_2 callback, it forwards its stored flag and the invoked ld value to
 * one of three static bz methods. As a task success listener, it saves the flag to shared
 * preferences. target is cast to ld.a_2 in the first role and to Context in the second, so an
 * instance built for one role fails with ClassCastException if used in the other.
 */
package valvovia.dispatch2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;
import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.wr0;

import valvovia.preferences.PreferencesProvider;

public final class ProxyRetentionCallback implements wr0.a_2, OnSuccessListener {
    public final int mode;

    public ProxyRetentionCallback(Object target, boolean enabled, int mode) {
        this.mode = mode;
        this.target = target;
        this.enabled = enabled;
    }

    public final boolean enabled;
    public final Object target;

    @Override
    public void invoke(Object value) {
        // Modes 0 and 1 pick bz.L and bz.Y. Any other mode picks bz.Z.
        switch (this.mode) {
            case 0: {
                boolean enabled = this.enabled;
                ld receiver = (ld) value;
                bz.L((ld.a_2) this.target, enabled, receiver);
                return;
            }
            case 1: {
                boolean enabled = this.enabled;
                ld receiver = (ld) value;
                bz.Y((ld.a_2) this.target, enabled, receiver);
                return;
            }
            default: {
                boolean enabled = this.enabled;
                ld receiver = (ld) value;
                bz.Z((ld.a_2) this.target, enabled, receiver);
                return;
            }
        }
    }

    // Stores the proxy retention flag once the task has succeeded.
    @Override
    public void onSuccess(Object result) {
        // The result is cast to Void and not otherwise used. The cast fails on a non-null result
        // of any other type.
        Void voidResult = (Void) result;
        SharedPreferences.Editor editor = PreferencesProvider.getPreferences((Context) this.target).edit();
        // The value goes under the key proxy_retention. apply writes in the background and reports
        // no failure, unlike commit.
        editor.putBoolean("proxy_retention", this.enabled);
        editor.apply();
    }
}
