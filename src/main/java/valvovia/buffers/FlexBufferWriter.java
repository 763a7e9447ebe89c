/*
 * Extends the reader with sequential appends of bytes, byte ranges and primitives, and reports the
 * current write position.
 */
package valvovia.buffers;

public interface FlexBufferWriter extends FlexBufferReader {
    void put(byte value);

    void put(byte[] bytes, int start, int length);

    void putDouble(double value);

    void putFloat(float value);

    void putInt(int value);

    void putLong(long value);

    void putShort(short value);

    int writePosition();
}
