package valvovia.app;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import javax.inject.Provider;

/**
 * Provider of the retained component's lifecycle. Every get() makes a new lifecycle; the
 * component wraps it in DoubleCheck to keep one.
 */
public final class SwitchingProvider implements Provider<ActivityRetainedLifecycle> {

    @Override
    public ActivityRetainedLifecycle get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
