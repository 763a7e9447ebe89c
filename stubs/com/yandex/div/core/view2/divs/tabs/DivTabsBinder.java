// Stand-in for the Yandex DivKit library (not served): the binder of tabs divs. The library is not served, so
// there are no tabs to lay out and the view it makes for them is a plain frame on the binder's context.
package com.yandex.div.core.view2.divs.tabs;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class DivTabsBinder {
    public final Context context;

    public DivTabsBinder(Context context) {
        this.context = context;
    }

    public static View d(DivTabsBinder binder) {
        return new FrameLayout(binder.context);
    }
}
