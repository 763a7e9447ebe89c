package valvovia.po;

import android.view.Choreographer;

import valvovia.animation.PostFrameCallback;

/**
 * Shared holder. As a frame provider it keeps the frame callback of an AnimationHandler, the
 * main thread Choreographer and the PostFrameCallback that runs the handler's next frame; as a
 * billing context it keeps the callback, the billing client and a flag, with flags saying which
 * values were left at their defaults.
 */
public final class BillingContext {
    public final Object callback;
    public final Object billing;
    public final Object choreographer;
    public final Object frameCallback;
    public final boolean enabled;
    public final int flags;

    public BillingContext(Object callback, Object billing, Object choreographer, boolean enabled, int flags) {
        this.callback = callback;
        this.billing = billing;
        this.choreographer = choreographer;
        this.frameCallback = null;
        this.enabled = enabled;
        this.flags = flags;
    }

    /** A frame provider: must be built on the thread whose Choreographer posts the frames. */
    public BillingContext(Object frameHolder) {
        this.callback = frameHolder;
        this.billing = null;
        this.choreographer = Choreographer.getInstance();
        this.frameCallback = new PostFrameCallback(this, 0);
        this.enabled = false;
        this.flags = 0;
    }
}
