/*
 * Per-frame animation callback, kept in AnimationHandler's listener list and called by
 * PostFrameCallback.
 */
package valvovia.animation;

public interface AnimationFrameListener
{
    /**
     * PostFrameCallback passes SystemClock.uptimeMillis() and ignores the returned boolean.
     */
    boolean doAnimationFrame(long paramLong);
}
