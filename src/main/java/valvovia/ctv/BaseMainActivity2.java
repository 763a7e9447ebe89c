/*
 * Base activity that ties the activity to a Hilt activity component: componentManager() lazily
 * creates a single ActivityComponentManager, generatedComponent() reads the component from it, and
 * inject() uses it to inject the BaseMainActivity at most once. View models are obtained through
 * Hilt's activity factory.
 */
package valvovia.ctv;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import alnera.ru.ctv.BaseMainActivity;
import alnera.ru.ctv.BaseMainActivity_GeneratedInjector;

public abstract class BaseMainActivity2 extends AppCompatActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public BaseMainActivity2() {
        // The cast requires the concrete object to be a BaseMainActivity; registering in the
        // constructor puts the listener in place before the context becomes available.
        addOnContextAvailableListener(new valvovia.activity.ActivityContextListener((BaseMainActivity) this, 1));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // null check under the lock keeps two threads from both creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((BaseMainActivity_GeneratedInjector) generatedComponent()).injectBaseMainActivity((BaseMainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
