/*
 * Adapts five long-click handlers to View.OnLongClickListener. onLongClick casts the stored target
 * according to type and returns that handler's boolean, which tells the framework whether the long
 * click was consumed.
 */
package valvovia.handlers;

import android.view.View;

import androidx.core.view.DragStartHelper;

import com.mopub.common.CloseableLayout;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.yandex.div.core.view2.divs.DivActionBinder;

import kotlin.jvm.functions.Function1;

public final class LongClickListener implements View.OnLongClickListener {
    public final int type;
    public final Object target;

    public LongClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Any type outside 0 to 3 expects the target to be a kotlin Function1 and passes it to
        // DivActionBinder.g.
        switch (this.type) {
            case 0:
                return com.applovin.impl.adview.b_2.b((com.applovin.impl.adview.b_2) this.target, view);
            case 1:
                // The DragStartHelper handles the event itself, and its return value is passed
                // straight back.
                return ((DragStartHelper) this.target).onLongClick(view);
            case 2:
                return CloseableLayout.c((CloseableLayout) this.target, view);
            case 3:
                return SmaatoSdkBrowserActivity.a((SmaatoSdkBrowserActivity) this.target, view);
            default:
                return DivActionBinder.g((Function1) this.target, view);
        }
    }
}
