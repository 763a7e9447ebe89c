/*
 * Updates an f_2 view on each frame of a ValueAnimator. It interpolates two integer pairs in a
 * straight line from start to end and writes the results into the view's k and l fields. It then
 * requests a redraw, so the view repaints while the animation runs.
 */
package valvovia.tabs;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import com.yandex.div.internal.widget.tabs.f_2;

public final class TabIndicatorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final f_2 indicator;
    public final int startPrimary;

    public final int endPrimary;
    public final int startSecondary;

    public final int endSecondary;

    public TabIndicatorAnimator(f_2 indicator, int startPrimary, int endPrimary, int startSecondary, int endSecondary) {
        this.indicator = indicator;
        this.startPrimary = startPrimary;
        this.endPrimary = endPrimary;
        this.startSecondary = startSecondary;
        this.endSecondary = endSecondary;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        f_2 view = this.indicator;
        float animatedFraction = valueAnimator.getAnimatedFraction();
        int primaryEnd = this.endPrimary;
        int primaryStart = this.startPrimary;
        // Each value is start + round(fraction × (end − start)). For example, start 10, end 50 and
        // fraction 0.25 give 10 + round(10.0) = 20. The difference is computed as an int.
        int primary = Math.round(animatedFraction * (primaryEnd - primaryStart)) + primaryStart;
        int secondaryEnd = this.endSecondary;
        int secondaryStart = this.startSecondary;
        int secondary = Math.round(animatedFraction * (secondaryEnd - secondaryStart)) + secondaryStart;
        // The fields are rewritten only when either value changed, but the call after this block
        // still posts an invalidation on every frame.
        if (primary != view.k || secondary != view.l) {
            view.k = primary;
            view.l = secondary;
            ViewCompat.postInvalidateOnAnimation(view);
        }
        ViewCompat.postInvalidateOnAnimation(view);
    }
}
