package valvovia.ctv;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Отладочный класс, позволяющий узнать ссылки на все предыдущие и новые view, на которых находился фокус.
 */
public final class FocusDebugListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Runs on every focus change in the tree. Either view may be null when focus enters or
        // leaves the window.
        Log.d("FocusDebugger", "oldFocus: " + oldFocus + " newFocus: " + newFocus);
    }
}
