// Stand-in for androidx.media2.exoplayer.external.upstream.DataSource (media2-exoplayer, not
// served): a source of media data, and the Factory that makes one per load.
package androidx.media2.exoplayer.external.upstream;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
