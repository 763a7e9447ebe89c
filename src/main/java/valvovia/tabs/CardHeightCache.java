/*
 * Computes card heights for a fixed number of tabs on first request and keeps them. Each height
 * comes from BaseCardHeightCalculator.a, called with the payload, positionOne and value fields of
 * an AnalyticsEventDispatcher plus an index. Per-index heights are kept in an array, while the
 * first height and the maximum each have their own field. The single values use -1 to mean not yet
 * computed, and an array slot counts as empty while it is zero or less.
 */
package valvovia.tabs;

import com.yandex.div.internal.widget.tabs.BaseCardHeightCalculator;

import valvovia.dispatch2.AnalyticsEventDispatcher;

public final class CardHeightCache {

    public final int count;
    public final int[] heights;
    /**
     * Stays -1 until getMaxHeight first runs, after which that result is reused.
     */
    public int cachedMaxHeight = -1;

    public int cachedFirstHeight = -1;
    public final AnalyticsEventDispatcher dispatcher;

    public CardHeightCache(int count, AnalyticsEventDispatcher analyticsEventDispatcher) {
        this.count = count;
        this.dispatcher = analyticsEventDispatcher;
        // One slot per card. Java fills the array with zeros, which getHeightAt reads as not yet
        // computed.
        this.heights = new int[count];
    }

    public final int getFirstHeight() {
        if (this.cachedFirstHeight < 0) {
            AnalyticsEventDispatcher analyticsEventDispatcher = this.dispatcher;
            this.cachedFirstHeight = BaseCardHeightCalculator.a((BaseCardHeightCalculator) analyticsEventDispatcher.payload, analyticsEventDispatcher.positionOne, analyticsEventDispatcher.value, 0);
        }
        return this.cachedFirstHeight;
    }

    /**
     * With count 0 the result is 0 and the calculator is not called.
     */
    public final int getHeightAt(int index) {
        int total = this.count;
        if (total == 0) {
            return 0;
        }
        // Out-of-range indices are clamped to the first or last card.
        if (index < 0) {
            return getHeightAt(0);
        }
        // For example, with count 3 an index of 5 becomes getHeightAt(2) and an index of -2
        // becomes getHeightAt(0).
        if (index >= total) {
            return getHeightAt(total - 1);
        }
        int[] cached = this.heights;
        // A stored height of 0 counts as empty, so a card that really measures 0 is recomputed on
        // each call.
        if (cached[index] <= 0) {
            AnalyticsEventDispatcher analyticsEventDispatcher = this.dispatcher;
            cached[index] = BaseCardHeightCalculator.a((BaseCardHeightCalculator) analyticsEventDispatcher.payload, analyticsEventDispatcher.positionOne, analyticsEventDispatcher.value, index);
        }
        return cached[index];
    }

    /**
     * Index 0 comes from getFirstHeight, so the loop starts at 1. The loop calls the calculator
     * directly and does not fill the heights array. For heights 40, 70 and 55 it returns max(40,
     * 70, 55) = 70.
     */
    public final int getMaxHeight() {
        if (this.cachedMaxHeight < 0) {
            int firstHeight = getFirstHeight();
            for (int i = 1; i < this.count; i++) {
                AnalyticsEventDispatcher analyticsEventDispatcher = this.dispatcher;
                firstHeight = Math.max(firstHeight, BaseCardHeightCalculator.a((BaseCardHeightCalculator) analyticsEventDispatcher.payload, analyticsEventDispatcher.positionOne, analyticsEventDispatcher.value, i));
            }
            this.cachedMaxHeight = firstHeight;
        }
        return this.cachedMaxHeight;
    }
}
