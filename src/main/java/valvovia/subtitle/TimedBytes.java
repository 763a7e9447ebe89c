/*
 * Orders byte payloads by timestamp alone; Long.compare avoids subtraction overflow, and equal
 * times compare as 0 whatever the data.
 */
package valvovia.subtitle;

public final class TimedBytes implements Comparable {
    public final byte[] data;
    public final long timeUs;

    public TimedBytes(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object o) {
        TimedBytes other = (TimedBytes) o;
        return Long.compare(this.timeUs, other.timeUs);
    }
}
