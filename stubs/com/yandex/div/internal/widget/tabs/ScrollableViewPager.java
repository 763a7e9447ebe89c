// Stand-in for the Yandex DivKit library (not served): a view pager whose swipes can be locked.
package com.yandex.div.internal.widget.tabs;

import android.content.Context;

public class ScrollableViewPager extends androidx.viewpager.widget.ViewPager {
    public boolean mIsSwipeLocked;

    public ScrollableViewPager(Context context) {
        super(context);
    }
}
