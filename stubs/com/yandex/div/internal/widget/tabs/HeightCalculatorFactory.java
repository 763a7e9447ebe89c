// Stand-in for the Yandex DivKit library (not served): the maker of card height calculators, with the functions they measure through.
package com.yandex.div.internal.widget.tabs;

import android.view.ViewGroup;

public interface HeightCalculatorFactory {
    interface MeasureTabHeightFn {
        int apply(ViewGroup viewGroup, int widthMeasureSpec, int heightMeasureSpec, int position);
    }

    interface GetTabCountFn {
        int apply();
    }
}
