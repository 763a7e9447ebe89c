/*
 * Runs one stored call each time the view tree it is registered on reports a global layout.
 */
package valvovia.dispatch7;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.inmobi.ads.WatermarkData;

public final class LayoutWatermarkListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object first;
    public final Object target;
    public final Object second;
    public final int mode;
    
    public LayoutWatermarkListener(final Object target, final Object first, final int mode, final Object second) {
        super();
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void onGlobalLayout() {
        // Fields are cast only here: mode 0 needs a ya, a byte array and WatermarkData, and any
        // other mode needs an a1, a View and a FrameLayout; a mismatch throws ClassCastException.
        switch (mode) {
            case 0 -> com.inmobi.media.ya.a((com.inmobi.media.ya)target, (byte[])first, (WatermarkData)second);
            default -> com.applovin.impl.a1.j((com.applovin.impl.a1)target, (View)first, (FrameLayout)second);
        }
    }
}
