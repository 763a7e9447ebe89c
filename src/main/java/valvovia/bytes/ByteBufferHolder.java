package valvovia.bytes;

import java.nio.ByteBuffer;

/**
 * Holds a ByteBuffer that readers slice from its current position.
 */
public final class ByteBufferHolder {
    public final ByteBuffer buffer;

    public ByteBufferHolder(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
