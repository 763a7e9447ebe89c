/*
 * Choreographer frame callback whose kind picks one of two jobs. Kind 0 runs one animation frame
 * for the AnimationHandler reached through the target's callback. Any other kind runs a
 * data-binding rebind runnable. An animation frame calls every listener that is due, compacts null
 * slots if a removal is pending, and reposts itself while listeners remain.
 */
package valvovia.animation;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

public final class PostFrameCallback implements Choreographer.FrameCallback
{
    public final Object target;

    public PostFrameCallback(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    public final void doFrame(long frameTimeNanos)
    {
      switch (kind) {
          default:
              ((ViewDataBinding)target).mRebindRunnable.run();
              return;
          case 0:
          {
              valvovia.billing.AdLoadCallback callback = (valvovia.billing.AdLoadCallback) ((valvovia.po.BillingContext) target).callback;
              // Listeners get uptime milliseconds read here, not the choreographer's nanosecond
              // frameTimeNanos.
              long frameTime = SystemClock.uptimeMillis();
              AnimationHandler animationhandler = (AnimationHandler) callback.target;
              long currentTime = SystemClock.uptimeMillis();
              ArrayList callbacks;
              // Delayed listeners only run once their start time has passed
              for (int i = 0; i < (callbacks = animationhandler.callbacks).size(); i++) {
                  // size() is read again on each pass, so listeners added during this frame also
                  // run in it.
                  AnimationFrameListener listener = (AnimationFrameListener) callbacks.get(i);
                  if (listener != null) {
                      SimpleArrayMap startTimes = animationhandler.startTimes;
                      Long startTime = (Long) startTimes.get(listener);
                      if (startTime != null) {
                          // Only a start time strictly earlier than now counts. With a start of
                          // 1000 and now at 1000, the listener waits. At 1016 it runs and its
                          // entry is removed, so later frames call it without checking.
                          if (startTime < currentTime) {
                              startTimes.remove(listener);
                              listener.doAnimationFrame(frameTime);
                          }
                      } else {
                          listener.doAnimationFrame(frameTime);
                      }
                  }
              }
              // Removed listeners leave null slots behind; compact them now
              if (animationhandler.hasPendingRemoval) {
                  // The walk goes backwards so that removing index j never shifts a slot not yet
                  // visited. A forward walk would skip the element after each removal.
                  for (int j = callbacks.size() - 1; j >= 0; j--) {
                      if (callbacks.get(j) == null) {
                          callbacks.remove(j);
                      }
                  }
                  animationhandler.hasPendingRemoval = false;
              }
              // The frame is reposted only while listeners remain; with an empty list no further
              // frame is requested.
              if (animationhandler.callbacks.size() > 0)
              {
                  // The provider is built once from frameHolder, on the first frame that needs a
                  // repost.
                  if (animationhandler.provider == null) {
                      animationhandler.provider = new valvovia.po.BillingContext(animationhandler.frameHolder);
                  }
                  valvovia.po.BillingContext provider = animationhandler.provider;
                  PostFrameCallback frameCallback = (PostFrameCallback) provider.frameCallback;
                  ((Choreographer) provider.choreographer).postFrameCallback(frameCallback);
              }
              return;
          }
      }
    }

    public final int kind;
}
