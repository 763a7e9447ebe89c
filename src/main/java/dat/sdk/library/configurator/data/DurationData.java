/*
 * Immutable value pairing a duration and a block id with an on-air label, compared on all three
 * fields so that equal instances hash alike and can serve as map keys or set members.
 */
package dat.sdk.library.configurator.data;

import j$.util.Objects;

public class DurationData {

    private final long duration;
    private final long blockId;
    private final String onAir;

    public DurationData(long duration, long blockId, String onAir) {
        this.duration = duration;
        this.blockId = blockId;
        this.onAir = onAir;
    }

    public long getBlockId() {
        return blockId;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DurationData that = (DurationData) o;
        // onAir may be null and is compared null-safely, as in hashCode.
        return this.duration == that.duration &&
                this.blockId == that.blockId &&
                Objects.equals(this.onAir, that.onAir);
    }

    public String getOnAir() {
        return onAir;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects share a hash code; a
        // null onAir is accepted.
        return Objects.hash(duration, blockId, onAir);
    }

    @Override
    public String toString() {
        return "DurationData{" +
                "durationStr='" + duration + '\'' +
                ", blockId='" + blockId + '\'' +
                ", onAir='" + onAir + '\'' +
                '}';
    }

}
