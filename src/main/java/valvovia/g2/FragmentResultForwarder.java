/*
 * Wraps a FragmentResultListener together with its Lifecycle and the observer watching that
 * lifecycle, and passes each result straight to the wrapped listener.
 */
package valvovia.g2;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class FragmentResultForwarder implements FragmentResultListener {

    public final Lifecycle lifecycle;

    public final FragmentResultListener listener;

    /**
     * The constructor accepts only a FragmentResultObserver, but it is stored under the general
     * LifecycleEventObserver type. Nothing in this class calls it.
     */
    public final LifecycleEventObserver observer;

    public FragmentResultForwarder(Lifecycle lifecycle, FragmentResultListener fragmentResultListener, FragmentResultObserver fragmentResultObserver) {
        this.lifecycle = lifecycle;
        this.listener = fragmentResultListener;
        this.observer = fragmentResultObserver;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        this.listener.onFragmentResult(str, bundle);
    }
}
