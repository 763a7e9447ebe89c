/*
 * Back-press callback that picks one of three actions on a stored target by an integer kind fixed
 * at construction. The actions are forwarding the press to a FragmentManager, starting an
 * AnimatorSet, or popping a NavController back stack.
 */
package valvovia.g2;

import android.animation.AnimatorSet;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    /**
     * Starts disabled through super(false), so it ignores back presses until the caller enables
     * it.
     */
    public BackPressCallback(Object obj, int i) {
        super(false);
        this.kind = i;
        this.target = obj;
    }

    /**
     * Starts enabled and always uses kind 1, so a back press starts the given animation.
     */
    public BackPressCallback(AnimatorSet animatorSet) {
        super(true);
        this.kind = 1;
        this.target = animatorSet;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0:
                FragmentManager fragmentManager = (FragmentManager) this.target;
                fragmentManager.handleOnBackPressed();
                return;
            case 1:
                ((AnimatorSet) this.target).start();
                return;
            // Any kind other than 0 or 1 treats target as a NavController, and a target of another
            // type throws ClassCastException here.
            default:
                ((NavController) this.target).popBackStack();
                return;
        }
    }
}
