/*
 * Holds its own new UTF-8 encoder and decoder, plus text and bytes slots that start as null.
 * Charset coders keep state between calls, so each holder should stay with one thread at a time.
 */
package valvovia.buffers;

import java.nio.ByteBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

public final class Utf8CodecHolder {
    public final CharsetEncoder encoder;
    public final CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder();
    public CharSequence text = null;
    public ByteBuffer bytes = null;

    public Utf8CodecHolder() {
        this.encoder = StandardCharsets.UTF_8.newEncoder();
    }
}
