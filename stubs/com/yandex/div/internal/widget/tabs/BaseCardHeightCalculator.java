// Stand-in for the Yandex DivKit library (not served): the calculator of tabbed card heights. The library is not served, so there are no cards to measure.
package com.yandex.div.internal.widget.tabs;

public class BaseCardHeightCalculator {
    public static int a(BaseCardHeightCalculator calculator, int widthMeasureSpec, int heightMeasureSpec, int position) {
        return 0;
    }
}
