// Stand-in for the Yandex DivKit library (not served): the tab strip of a div layout, with the size of its indicator.
package com.yandex.div.internal.widget.tabs;

import android.content.Context;

public class BaseIndicatorTabLayout extends android.widget.HorizontalScrollView {
    private int indicatorSize;

    public BaseIndicatorTabLayout(Context context) {
        super(context);
    }

    public static int b(BaseIndicatorTabLayout layout) {
        return layout.indicatorSize;
    }
}
