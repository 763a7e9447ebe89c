package valvovia.callbacks;

import com.google.firebase.inject.Provider;

/**
 * The placeholder a LazyProvider holds until its real provider is set. It has no value, so get
 * returns null. kind tells shared instances apart.
 */
public final class UnsetProvider implements Provider {
    public final int kind;

    public UnsetProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return null;
    }
}
