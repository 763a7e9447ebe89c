/*
 * Orders items by their on-screen bounds for focus traversal: top edge first, then left, bottom
 * and right. For each pair, the bounds adapter fills two reused Rect fields. The reversed flag
 * flips only the left and right comparisons, so horizontal order swaps while vertical order stays.
 */
package valvovia.focus;

import android.graphics.Rect;

import androidx.customview.widget.FocusStrategy$BoundsAdapter;

import java.util.Comparator;

public final class FocusOrderComparator implements Comparator {
    public final FocusStrategy$BoundsAdapter boundsAdapter;
    public final boolean reversed;
    /**
     * Both scratch rectangles are overwritten on every compare call, so two sorts running at once
     * on one instance would share them.
     */
    public final Rect firstBounds = new Rect();
    public final Rect secondBounds = new Rect();

    public FocusOrderComparator(boolean reversed, FocusStrategy$BoundsAdapter focusStrategy$BoundsAdapter) {
        this.reversed = reversed;
        this.boundsAdapter = focusStrategy$BoundsAdapter;
    }

    @Override // java.util.Comparator
    public final int compare(Object firstItem, Object secondItem) {
        Rect first = this.firstBounds;
        Rect second = this.secondBounds;
        FocusStrategy$BoundsAdapter focusStrategy$BoundsAdapter = this.boundsAdapter;
        focusStrategy$BoundsAdapter.obtainBounds(firstItem, first);
        focusStrategy$BoundsAdapter.obtainBounds(secondItem, second);
        int firstTop = first.top;
        int secondTop = second.top;
        if (firstTop < secondTop) {
            return -1;
        }
        if (firstTop > secondTop) {
            return 1;
        }
        int firstLeft = first.left;
        int secondLeft = second.left;
        if (firstLeft < secondLeft) {
            // Example: with equal tops, lefts of 10 and 20 give -1, or 1 when reversed, so the
            // item further right comes first.
            return this.reversed ? 1 : -1;
        }
        if (firstLeft > secondLeft) {
            return this.reversed ? -1 : 1;
        }
        int firstBottom = first.bottom;
        int secondBottom = second.bottom;
        if (firstBottom < secondBottom) {
            return -1;
        }
        if (firstBottom > secondBottom) {
            return 1;
        }
        int firstRight = first.right;
        int secondRight = second.right;
        if (firstRight < secondRight) {
            return this.reversed ? 1 : -1;
        }
        if (firstRight > secondRight) {
            return this.reversed ? -1 : 1;
        }
        // Zero only when all four edges are equal.
        return 0;
    }
}
