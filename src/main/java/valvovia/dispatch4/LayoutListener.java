/*
 * Global-layout callback shared by four unrelated view owners: the code chosen at construction
 * decides which class the untyped target is cast to and which static hook is called each time the
 * view tree reports a layout change. Codes 0 to 2 select the first three hooks, and any other code
 * goes to the LocationPermissionDialog hook.
 */
package valvovia.dispatch4;

import android.view.ViewTreeObserver;

import com.ironsource.tv_2;
import com.monetization.ads.nativeads.CustomizableMediaView;
import com.yandex.div.core.view2.AccessibilityListDelegate;

import alnera.ru.ctv.ui.dialogs.LocationPermissionDialog;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public final Object target;

    public LayoutListener(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // The code and the target's class must agree, for example code 1 needs a
        // CustomizableMediaView; a mismatch surfaces as a ClassCastException inside the layout
        // callback, not at construction.
        switch (this.type) {
            case 0:
                tv_2.b((tv_2) this.target);
                return;
            case 1:
                CustomizableMediaView.b((CustomizableMediaView) this.target);
                return;
            case 2:
                AccessibilityListDelegate.a((AccessibilityListDelegate) this.target);
                return;
            default:
                LocationPermissionDialog.onLayoutChanged((LocationPermissionDialog) this.target);
                return;
        }
    }
}
