/*
 * Factory that hands out a DummyDataSource through its static bridge method, with a single shared
 * INSTANCE so callers need not create their own.
 */
package valvovia.media;

import androidx.media2.exoplayer.external.upstream.DataSource;
import androidx.media2.exoplayer.external.upstream.DummyDataSource;

public final class DummyDataSourceFactory implements DataSource.Factory {
    public static final DummyDataSourceFactory INSTANCE = new DummyDataSourceFactory();

    @Override // androidx.media2.exoplayer.external.upstream.DataSource.Factory
    public final DataSource createDataSource() {
        return DummyDataSource.bridge$lambda$0$DummyDataSource();
    }
}
