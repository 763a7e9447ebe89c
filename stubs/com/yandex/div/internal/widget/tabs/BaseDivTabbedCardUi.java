// Stand-in for the Yandex DivKit library (not served): the tabbed card of a div layout: its page bindings by page view.
package com.yandex.div.internal.widget.tabs;

import android.view.View;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.Map;

public class BaseDivTabbedCardUi {
    public boolean mInSetData;

    public final Map<View, c_2> mBindings = new HashMap<>();

    public static int a(BaseDivTabbedCardUi ui, ViewGroup viewGroup, int widthMeasureSpec, int heightMeasureSpec, int position) {
        viewGroup.measure(widthMeasureSpec, heightMeasureSpec);
        return viewGroup.getMeasuredHeight();
    }

    public static int b(BaseDivTabbedCardUi ui) {
        return ui.mBindings.size();
    }
}
