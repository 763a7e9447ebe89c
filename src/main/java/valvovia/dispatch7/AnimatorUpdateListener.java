/*
 * Forwards each animation frame to an N0 helper, passing the stored target and view along with the
 * animator that fired; the mode chosen at construction picks which helper runs.
 */
package valvovia.dispatch7;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final com.inmobi.media.s7 target;
    public final View view;
    
    public AnimatorUpdateListener(final com.inmobi.media.s7 target, final View view, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.view = view;
    }
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // Mode 0 calls N0.a; every other value, such as 1 or -1, falls to N0.b.
        switch (mode) {
            case 0 -> com.inmobi.media.N0.a(target, view, valueAnimator);
            default -> com.inmobi.media.N0.b(target, view, valueAnimator);
        }
    }
}
