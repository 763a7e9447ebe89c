/*
 * Presents a ByteBuffer as an InputStream, and every read advances the buffer's own position. Each
 * override switches on kind, which the chosen constructor fixes for the object's lifetime. Kind 1
 * serves available, mark, reset and bulk reads straight from the buffer. Kind 0 overrides only the
 * single-byte read, so the inherited InputStream bulk read reaches the buffer through that method
 * one byte at a time.
 */
package valvovia.buffers;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;

import valvovia.bytes.ByteBufferHolder;

// Kind 0 reads from a buffer set later and relies on InputStream defaults; kind 1 wraps a slice of a holder's buffer.
public final class ByteBufferInputStream extends InputStream {
    /**
     * Public and mutable. The no-argument constructor leaves it null, so it must be assigned
     * before the first read, or the get call throws NullPointerException.
     */
    public ByteBuffer buffer;
    public final int kind;

    public ByteBufferInputStream() {
        this.kind = 0;
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        switch (this.kind) {
            case 1:
                // This is the exact count of unread bytes, the distance from position to limit.
                return this.buffer.remaining();
            default:
                return super.available();
        }
    }

    @Override // java.io.InputStream
    public final void mark(int readLimit) {
        switch (this.kind) {
            case 1:
                ((Buffer) this.buffer).mark();
                return;
            default:
                super.mark(readLimit);
                return;
        }
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        switch (this.kind) {
            case 1:
                return true;
            default:
                return super.markSupported();
        }
    }

    @Override // java.io.InputStream
    public final int read() {
        switch (this.kind) {
            case 0:
                // This starts at -1 so that an underflow, which means the buffer is exhausted,
                // returns the end-of-stream marker.
                int i = -1;
                try {
                    // Masking with 255 maps the signed byte into 0..255. For example, byte -1
                    // becomes 255, so -1 can still mean the end of the stream.
                    i = this.buffer.get() & 255;
                } catch (BufferUnderflowException ignored) {
                }
                return i;
            default:
                // Checks hasRemaining first instead of catching the underflow, with the same
                // 0..255 masking.
                return this.buffer.hasRemaining() ? this.buffer.get() & 255 : -1;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        switch (this.kind) {
            case 1:
                // Reports -1 when nothing is left. Without this, an exhausted buffer would return
                // 0 here.
                if (!this.buffer.hasRemaining()) {
                    return -1;
                }
                // Copies no more than what remains. For example, a length of 100 with 30 bytes
                // remaining copies 30 and returns 30, and the next call returns -1.
                int min = Math.min(length, this.buffer.remaining());
                this.buffer.get(bytes, offset, min);
                return min;
            default:
                // InputStream's default bulk read calls read() once per byte.
                return super.read(bytes, offset, length);
        }
    }

    @Override // java.io.InputStream
    public final void reset() throws IOException {
        switch (this.kind) {
            case 1:
                try {
                    ((Buffer) this.buffer).reset();
                    return;
                } catch (InvalidMarkException e) {
                    throw new IOException(e);
                }
            default:
                // InputStream's default reset throws IOException.
                super.reset();
                return;
        }
    }

    public ByteBufferInputStream(ByteBufferHolder byteBufferHolder) {
        this.kind = 1;
        // The slice shares content with the holder's buffer from its current position but has its
        // own position and limit. Reading here therefore never moves the holder's position.
        this.buffer = byteBufferHolder.buffer.slice();
    }
}
