/*
 * An output buffer tied to the decoder that produced it; release hands the buffer back to that
 * decoder through releaseOutputBuffer instead of freeing it.
 */
package valvovia.subtitle;

import androidx.media3.extractor.text.SimpleSubtitleDecoder;
import androidx.media3.extractor.text.SubtitleOutputBuffer;

public final class SimpleSubtitleOutputBuffer extends SubtitleOutputBuffer {
    public final SimpleSubtitleDecoder decoder;

    public SimpleSubtitleOutputBuffer(SimpleSubtitleDecoder decoder) {
        super();
        this.decoder = decoder;
    }

    @Override // androidx.media3.extractor.text.SubtitleOutputBuffer, androidx.media3.decoder.OutputBuffer
    public void release() {
        this.decoder.releaseOutputBuffer(this);
    }
}
