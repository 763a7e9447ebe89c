// Stand-in for androidx.media2.exoplayer.external.upstream.BandwidthMeter (media2-exoplayer, not
// served): the type of a bandwidth estimator; its callers only hold one.
package androidx.media2.exoplayer.external.upstream;

public interface BandwidthMeter {
}
