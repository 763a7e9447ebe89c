/*
 * Defines a click listener that hands its x0 target and the clicked view to x0.d when mode is 0,
 * and to x0.c for any other mode.
 */
package valvovia.dispatch2;

import android.view.View;

public final class ViewClickHandler implements View.OnClickListener {
    public final int mode;
    public final com.yandex.mobile.ads.impl.x0 target;

    public ViewClickHandler(com.yandex.mobile.ads.impl.x0 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode){
            case 0:
                com.yandex.mobile.ads.impl.x0.d(this.target, view);
                break;
            default:
                com.yandex.mobile.ads.impl.x0.c(this.target, view);
        }
    }
}
