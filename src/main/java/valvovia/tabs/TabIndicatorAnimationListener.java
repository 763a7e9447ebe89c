/*
 * Listens to an animation on an f_2 view and, when the animation ends without having been
 * cancelled, copies field v into field e and sets field f to 0. The id picks between two variants
 * that differ only on cancel: id 0 just records the cancellation, while any other id also sets
 * field u to 1.0f. The cancelled flag is never reset, so once set it suppresses the end update for
 * this instance.
 */
package valvovia.tabs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.yandex.div.internal.widget.tabs.f_2;

public final class TabIndicatorAnimationListener extends AnimatorListenerAdapter {
    public final int id;
    public final f_2 indicator;

    /**
     * Needed because Android calls onAnimationEnd after onAnimationCancel as well. This flag keeps
     * a cancelled run from applying the end state.
     */
    public boolean cancelled = false;

    public TabIndicatorAnimationListener(f_2 indicator, int i) {
        this.id = i;
        this.indicator = indicator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.id) {
            case 0:
                this.cancelled = true;
                return;
            default:
                this.cancelled = true;
                this.indicator.u = 1.0f;
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Both branches are identical, so the id matters only in onAnimationCancel.
        switch (this.id) {
            case 0:
                if (!this.cancelled) {
                    f_2 view = this.indicator;
                    view.e = view.v;
                    view.f = 0.0f;
                    return;
                }
                return;
            default:
                if (!this.cancelled) {
                    f_2 view2 = this.indicator;
                    view2.e = view2.v;
                    view2.f = 0.0f;
                    return;
                }
                return;
        }
    }
}
