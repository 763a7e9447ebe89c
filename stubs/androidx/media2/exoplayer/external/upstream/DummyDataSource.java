// Stand-in for androidx.media2.exoplayer.external.upstream.DummyDataSource (media2-exoplayer, not
// served): the DataSource with nothing behind it, shared by every caller.
package androidx.media2.exoplayer.external.upstream;

public final class DummyDataSource implements DataSource {
    public static final DummyDataSource INSTANCE = new DummyDataSource();

    private DummyDataSource() {
    }

    /** The factory method callers use: every factory call returns the shared instance. */
    public static DataSource bridge$lambda$0$DummyDataSource() {
        return INSTANCE;
    }
}
