/*
 * Holds the per-frame animation state that PostFrameCallback reads: the listener list, delayed
 * start times, a pending-compaction flag and a frame provider built lazily.
 */
package valvovia.animation;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class AnimationHandler
{
    public static final ThreadLocal threadLocal = new ThreadLocal();
    public final ArrayList callbacks = new ArrayList();
    public final SimpleArrayMap startTimes = new SimpleArrayMap();
    /**
     * When true, the next frame removes the null slots from callbacks and then clears this flag.
     */
    public boolean hasPendingRemoval = false;
    public final valvovia.billing.AdLoadCallback frameHolder = new valvovia.billing.AdLoadCallback(this, 3);
    public valvovia.po.BillingContext provider;
}
