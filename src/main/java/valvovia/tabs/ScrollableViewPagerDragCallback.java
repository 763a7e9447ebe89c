/*
 * ViewDragHelper callback for a ScrollableViewPager that never captures a child view and uses edge
 * drags only to set the pager's mIsSwipeLocked flag.
 */
package valvovia.tabs;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.yandex.div.internal.widget.tabs.ScrollableViewPager;

public final class ScrollableViewPagerDragCallback extends ViewDragHelper.Callback {
    public final ScrollableViewPager pager;

    public ScrollableViewPagerDragCallback(ScrollableViewPager scrollableViewPager) {
        this.pager = scrollableViewPager;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onEdgeDragStarted(int edgeFlags, int pointerId) {
        super.onEdgeDragStarted(edgeFlags, pointerId);
        boolean z = true;
        // 1 and 2 are ViewDragHelper's EDGE_LEFT and EDGE_RIGHT. A drag from either side edge
        // locks swiping, and a drag from only the top or bottom edge (4 or 8) clears the lock.
        if ((edgeFlags & 2) == 0 && (edgeFlags & 1) == 0) {
            z = false;
        }
        this.pager.mIsSwipeLocked = z;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final boolean tryCaptureView(View view, int pointerId) {
        // Returning false means no child view is ever dragged, so only the edge callback has an
        // effect.
        return false;
    }
}
