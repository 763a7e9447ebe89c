package valvovia.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import alnera.ru.ctv.BaseMainActivity;

/**
 * Registered by BaseMainActivity2's constructor: once the activity has a context, its fields are
 * injected.
 */
public final class ActivityContextListener implements OnContextAvailableListener {

    private final BaseMainActivity activity;

    /**
     * Which activity step the listener runs; 1 is the injection.
     */
    private final int kind;

    public ActivityContextListener(BaseMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
