/*
 * A pre-draw listener whose answer to whether the pending frame is drawn comes straight from the
 * static m90.c().
 */
package valvovia.dispatch2;

import android.view.ViewTreeObserver;

import com.yandex.mobile.ads.impl.m90;

public final class AdPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    @Override
    public final boolean onPreDraw() {
        return m90.c();
    }
}
