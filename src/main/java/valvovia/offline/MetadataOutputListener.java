/*
 * Receives metadata and hands it straight to a static DownloadHelper method; the listener keeps no
 * state of its own.
 */
package valvovia.offline;

import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.offline.DownloadHelper;

public final class MetadataOutputListener implements MetadataOutput {
    @Override // androidx.media3.exoplayer.metadata.MetadataOutput
    public final void onMetadata(Metadata metadata) {
        DownloadHelper.f(metadata);
    }
}
