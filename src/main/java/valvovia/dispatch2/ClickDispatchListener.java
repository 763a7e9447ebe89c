/*
 * A click listener that forwards each click and the clicked view to one of two static uz0 methods,
 * together with the owner and holder it was built with.
 */
package valvovia.dispatch2;

import android.view.View;

import com.yandex.mobile.ads.impl.fy;
import com.yandex.mobile.ads.impl.uz0;

public final class ClickDispatchListener implements View.OnClickListener {
    public final int mode;

    public ClickDispatchListener(uz0 owner, fy.g_2 holder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
    }

    public final fy.g_2 holder;
    public final uz0 owner;

    @Override
    public final void onClick(View view) {
        // Mode 0 routes to uz0.d. Every other value, including negatives, falls to uz0.c.
        switch (this.mode) {
            case 0:
                uz0.d(this.owner, this.holder, view);
                return;
            default:
                uz0.c(this.owner, this.holder, view);
                return;
        }
    }
}
