/*
 * Holds a provider that starts as UNSET_PROVIDER and lets handlers wait for a real one.
 * whenAvailable calls a handler at once when a provider is set; otherwise it wraps the current
 * handler and the new one in a kind-0 ForwardingCallback, whose handle runs the earlier chain
 * first.
 */
package valvovia.callbacks;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import valvovia.listeners3.MediaCallbackHub;

/**
 * Provider whose value may be supplied later; handlers registered before then are chained.
 */
public final class LazyProvider implements Provider, Deferred {

    public static final MediaCallbackHub HANDLER_FACTORY = new MediaCallbackHub(4);
    public Deferred.DeferredHandler handler;
    /**
     * Volatile so that the unlocked read in whenAvailable sees a provider stored by another
     * thread.
     */
    public volatile Provider provider;
    public static final UnsetProvider UNSET_PROVIDER = new UnsetProvider(1);

    public LazyProvider(MediaCallbackHub mHandler, Provider provider) {
        handler = mHandler;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return provider.get();
    }

    @Override
    public final void whenAvailable(Deferred.DeferredHandler handler) {
        Provider currentProvider = provider;
        if (currentProvider != UNSET_PROVIDER) {
            handler.handle(currentProvider);
            return;
        }
        Provider delayed = null;
        // Checks again under the lock because the provider may have been set since the unlocked
        // read; the handler is then called after the lock is released.
        synchronized (this) {
            Provider p2 = provider;
            if (p2 != UNSET_PROVIDER) {
                delayed = p2;
            } else {
                this.handler = new ForwardingCallback(this.handler, handler, 0);
            }
        }
        if (delayed != null) {
            handler.handle(delayed);
        }
    }
}
