package valvovia.media;

import android.media.MediaParser;

import androidx.media3.common.C;
import androidx.media3.common.DataReader;

import java.io.IOException;

/**
 * Lets MediaParser read from a media3 DataReader. The reader and its length are set before each
 * advance; the position counts the bytes read. A seek MediaParser asks for is kept in
 * pendingSeekPosition for the caller, which reopens the reader there.
 */
public final class InputReaderAdapter implements MediaParser.SeekableInputReader {
    public DataReader dataReader;
    public long currentPosition;
    public long resourceLength = C.LENGTH_UNSET;
    public long pendingSeekPosition = C.INDEX_UNSET;

    public void setDataReader(DataReader dataReader, long length) {
        this.dataReader = dataReader;
        this.resourceLength = length;
        this.pendingSeekPosition = C.INDEX_UNSET;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        int read = dataReader.read(buffer, offset, readLength);
        if (read != C.RESULT_END_OF_INPUT) {
            currentPosition += read;
        }
        return read;
    }

    @Override
    public long getPosition() {
        return currentPosition;
    }

    @Override
    public long getLength() {
        return resourceLength;
    }

    @Override
    public void seekToPosition(long position) {
        pendingSeekPosition = position;
    }
}
