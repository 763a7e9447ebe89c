/*
 * Exposes a platform MediaParser input reader as a media3 DataReader; inputReader must be assigned
 * before read, which returns whatever count the reader gives.
 */
package valvovia.mediaparser;

import android.media.MediaParser;

import androidx.media3.common.DataReader;
import androidx.media3.common.util.Util;

import java.io.IOException;

public final class MediaParserDataReader implements DataReader {
    public MediaParser.InputReader inputReader;

    @Override // androidx.media3.common.DataReader
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return Util.castNonNull(this.inputReader).read(buffer, offset, readLength);
    }
}
