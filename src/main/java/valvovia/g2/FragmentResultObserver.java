/*
 * Lifecycle observer that delivers a pending fragment result for one request key when its owner
 * starts, and unregisters itself when the owner is destroyed. It reads and updates the
 * FragmentManager's mResults and mResultListeners maps directly.
 */
package valvovia.g2;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentResultObserver implements LifecycleEventObserver {
    public final FragmentManager fragmentManager;

    public final Lifecycle lifecycle;

    public final FragmentResultListener listener;

    public final String requestKey;

    public FragmentResultObserver(FragmentManager fragmentManager, String str, FragmentResultListener fragmentResultListener, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
        this.requestKey = str;
        this.listener = fragmentResultListener;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Lifecycle.Event event2 = Lifecycle.Event.ON_START;
        FragmentManager fragmentManager = this.fragmentManager;
        String str = this.requestKey;
        Bundle bundle;
        // Delivery happens only on ON_START and only if a Bundle is stored under the key. The
        // result is cleared after delivery, so a later start does not deliver the same Bundle
        // twice.
        if (event == event2 && (bundle = (Bundle) fragmentManager.mResults.get(str)) != null) {
            this.listener.onFragmentResult(str, bundle);
            fragmentManager.clearFragmentResult(str);
        }
        // On ON_DESTROY the observer detaches from the lifecycle and removes the entry for this
        // key from mResultListeners.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.lifecycle.removeObserver(this);
            fragmentManager.mResultListeners.remove(str);
        }
    }
}
