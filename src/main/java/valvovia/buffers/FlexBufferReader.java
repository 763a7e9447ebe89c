/*
 * Read access to a byte store by absolute index, plus its backing array, limit and strings given
 * by start and size.
 */
package valvovia.buffers;

public interface FlexBufferReader {
    byte[] data();

    byte get(int index);

    double getDouble(int index);

    float getFloat(int index);

    int getInt(int index);

    long getLong(int index);

    short getShort(int index);

    String getString(int start, int size);

    int limit();
}
