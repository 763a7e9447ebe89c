// Stand-in for androidx.media2.exoplayer.external.Format (media2-exoplayer, not served): the
// description of one media track; the callers read its average bitrate in bits per second.
package androidx.media2.exoplayer.external;

public final class Format {
    /** Bitrate in bits per second, or -1 when unknown. */
    public final int bitrate;

    public Format(int bitrate) {
        this.bitrate = bitrate;
    }
}
