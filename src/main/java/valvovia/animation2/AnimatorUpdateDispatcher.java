/*
 * Routes each ValueAnimator frame to one of seven update handlers, chosen by an integer kind fixed
 * at construction, so one listener class serves several animations. The two Object fields carry
 * that handler's arguments and are cast to the types each case expects. A kind paired with objects
 * of the wrong types fails with a ClassCastException on the first frame. Every case except 5 hands
 * the animator to a static method. Case 5 does its work inline.
 */
package valvovia.animation2;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

import alnera.ru.ctv.ui.fragments.epg.views.epg.EpgViewHolder;
import alnera.ru.ctv.ui.player.controls.MiniMobilePlayerControls;
import alnera.ru.ctv.ui.viewholders.ChannelsViewHolder;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    // Selects which animation update the listener forwards to.
    public final int kind;
    /**
     * First argument for the chosen handler, such as layout params, a helper or a drawable; its
     * required type depends on kind, and second works the same way.
     */
    public final Object first;
    public final Object second;

    public AnimatorUpdateDispatcher(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Any kind outside 0 to 5 falls to the default branch, which treats first as an
        // AppBarLayout and second as a MaterialShapeDrawable.
        switch (this.kind) {
            case 0:
                EpgViewHolder.onLayoutAnimationUpdate((ViewGroup.LayoutParams) this.first, (EpgViewHolder) this.second, valueAnimator);
                return;
            case 1:
                ViewPropertyAnimatorCompat.a((ViewPropertyAnimatorUpdateListener) this.first, (View) this.second, valueAnimator);
                return;
            case 2:
                MiniMobilePlayerControls.updateTimelineWidth((ViewGroup.LayoutParams) this.first, (MiniMobilePlayerControls) this.second, valueAnimator);
                return;
            case 3:
                ChannelsViewHolder.onLayoutAnimationUpdate((ViewGroup.LayoutParams) this.first, (ChannelsViewHolder) this.second, valueAnimator);
                return;
            case 4:
                ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper) this.first, (Rect) this.second, valueAnimator);
                return;
            case 5:
                MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) this.first;
                // The value passed runs opposite to the animator: as the fraction rises from 0 to
                // 1 the interpolation goes from 1 to 0, so a fraction of 0.25 gives 0.75.
                materialShapeDrawable.setInterpolation(1.0f - valueAnimator.getAnimatedFraction());
                View view = (View) this.second;
                // The drawable is set as the view's background and the view is made fully opaque
                // on every frame, not only on the first one.
                ViewCompat.setBackground(view, materialShapeDrawable);
                view.setAlpha(1.0f);
                return;
            default:
                AppBarLayout.a((AppBarLayout) this.first, (MaterialShapeDrawable) this.second, valueAnimator);
                return;
        }
    }
}
