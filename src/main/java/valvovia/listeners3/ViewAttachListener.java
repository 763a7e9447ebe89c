/*
 * Sends view attach and detach events to one of several owners chosen by variant. Glide view
 * targets resume their request on attach and pause it on detach. One owner adds its
 * touch-exploration listener to its accessibility manager while attached and removes it on detach.
 * Another view requests insets once. Two popup types remove their global layout listener on
 * detach. Several cases unregister this listener after handling, so each of those reacts only
 * once.
 */
package valvovia.listeners3;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import androidx.appcompat.view.menu.h_2;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.ViewTarget;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    // Selects which kind of object the target is and how attach/detach events are handled.
    public final int variant;
    /**
     * Owner of the events, cast on each event to the type the variant names; a mismatched pair
     * throws ClassCastException at the first event whose case casts it.
     */
    public final Object target;

    public ViewAttachListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    private final void attachHandler(View view) {
    }

    private final void detachHandler(View view) {
    }

    private final void releaseHandler(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (this.variant) {
            case 0:
                com.smaato.sdk.video.ad.a_2 videoAd = (com.smaato.sdk.video.ad.a_2) this.target;
                // The skip interval is read at each attach, so a change made between attaches is
                // picked up on the next one.
                videoAd.a.onVideoViewAttached(videoAd.c, videoAd.d.skipInterval());
                return;
            case 1:
                com.google.android.material.textfield.b_2 owner = (com.google.android.material.textfield.b_2) this.target;
                AccessibilityManagerCompat.TouchExplorationStateChangeListener touchExplorationStateChangeListener = owner.v;
                if (touchExplorationStateChangeListener != null) {
                    AccessibilityManager accessibilityManager = owner.u;
                    // Registration needs a listener, an accessibility manager and the owner still
                    // attached; if any of these is missing, nothing happens.
                    if (accessibilityManager != null && ViewCompat.isAttachedToWindow(owner)) {
                        AccessibilityManagerCompat.addTouchExplorationStateChangeListener(accessibilityManager, touchExplorationStateChangeListener);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                View view2 = (View) this.target;
                // The listener removes itself first, so insets are requested on the first attach
                // only.
                view2.removeOnAttachStateChangeListener(this);
                ViewCompat.requestApplyInsets(view2);
                return;
            // Variants 3 and 4 resume the target's request when the view attaches, matching the
            // pause they perform on detach.
            case 3:
                ((CustomViewTarget) this.target).resumeMyRequest();
                return;
            case 4:
                ((ViewTarget) this.target).resumeMyRequest();
                return;
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (this.variant) {
            case 0:
                // The listener is removed before the detach is reported, so a later reattach of
                // the same view is not reported through this instance.
                view.removeOnAttachStateChangeListener(this);
                ((com.smaato.sdk.video.ad.a_2) this.target).a.onVideoViewDetached();
                return;
            case 1:
                com.google.android.material.textfield.b_2 owner = (com.google.android.material.textfield.b_2) this.target;
                AccessibilityManagerCompat.TouchExplorationStateChangeListener touchExplorationStateChangeListener = owner.v;
                if (touchExplorationStateChangeListener != null) {
                    AccessibilityManager accessibilityManager = owner.u;
                    // Unlike registration, removal does not check whether the owner is attached,
                    // because the view is leaving its window.
                    if (accessibilityManager != null) {
                        AccessibilityManagerCompat.removeTouchExplorationStateChangeListener(accessibilityManager, touchExplorationStateChangeListener);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                break;
            case 3:
                ((CustomViewTarget) this.target).pauseMyRequest();
                break;
            case 4:
                ((ViewTarget) this.target).pauseMyRequest();
                return;
            case 5:
                androidx.appcompat.view.menu.c_2 menuPopup = (androidx.appcompat.view.menu.c_2) this.target;
                ViewTreeObserver viewTreeObserver = menuPopup.z;
                if (viewTreeObserver != null) {
                    // A stored ViewTreeObserver that is no longer alive is replaced with the
                    // view's current one, because calling removeGlobalOnLayoutListener on a dead
                    // observer throws IllegalStateException.
                    if (!viewTreeObserver.isAlive()) {
                        menuPopup.z = view.getViewTreeObserver();
                    }
                    menuPopup.z.removeGlobalOnLayoutListener(menuPopup.k);
                }
                // The listener then unregisters itself, so this cleanup runs only once.
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                // Any variant above 5 is cast to h_2 and cleaned up the same way as variant 5,
                // using the fields q and k in place of z and k.
                h_2 popup = (h_2) this.target;
                ViewTreeObserver viewTreeObserver2 = popup.q;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        popup.q = view.getViewTreeObserver();
                    }
                    popup.q.removeGlobalOnLayoutListener(popup.k);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
