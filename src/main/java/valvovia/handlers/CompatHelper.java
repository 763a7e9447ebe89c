/*
 * Static pass-throughs to Android framework calls that take newer API types, covering
 * back-callback registration, package-query flag objects and typed Intent extras. Each method
 * makes a single call with a fixed argument and keeps no state, so the methods can be called in
 * any order.
 */
package valvovia.handlers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.inmobi.media.Z5;

import valvovia.backpress.BackCallback;

public abstract class CompatHelper {
    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        // Registers at priority 0. A dispatcher offers back events to higher priorities first, so
        // a tracker added through registerPriorityBackCallback is consulted before this callback.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, onBackInvokedCallback);
    }

    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(128);
    }

    public static PackageManager.ComponentInfoFlags componentInfoFlags() {
        return PackageManager.ComponentInfoFlags.of(8);
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        // Uses the typed getParcelableExtra overload, which returns null when the extra is absent.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void registerPriorityBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallback tracker) {
        // Priority 1000000 is above the 0 used by registerBackCallback, so this tracker receives
        // back events ahead of callbacks registered there.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, tracker);
    }

    public static Object getTelemetryControlInfo(Intent intent) {
        return intent.getParcelableExtra("lpTelemetryControlInfo", Z5.class);
    }
}
