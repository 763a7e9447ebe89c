package valvovia.timer;

/**
 * Keeps the task posted to run after a delay, or null when none is pending.
 */
public final class DelayedTaskHolder {
    public Runnable pendingRunnable;
}
