/*
 * Holds a mutable long timestamp paired with an int count.
 */
package valvovia.holder2;

public final class TimestampedCount {
    public long timestamp;
    public int count;
}
