/*
 * Base application class that hooks Hilt into the application: it owns one
 * ApplicationComponentManager built over this instance, exposes that component through
 * generatedComponent(), and in onCreate injects the concrete ApplicationCtv before the superclass
 * onCreate runs.
 */
package valvovia.ctv;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import alnera.ru.ctv.ApplicationCtv;
import alnera.ru.ctv.ApplicationCtv_GeneratedInjector;
import alnera.ru.ctv.ApplicationComponentSupplier;

public abstract class BaseApplication extends MultiDexApplication implements GeneratedComponentManagerHolder {

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ApplicationComponentSupplier(this));
    private boolean injected = false;

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        // The flag makes repeated calls inject at most once; the cast requires this object to be
        // an ApplicationCtv, otherwise it throws ClassCastException.
        if (!injected) {
            injected = true;
            ((ApplicationCtv_GeneratedInjector) generatedComponent()).injectApplicationCtv((ApplicationCtv) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }
}
