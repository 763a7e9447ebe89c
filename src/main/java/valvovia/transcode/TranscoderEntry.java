/*
 * Immutable holder that pairs a Glide ResourceTranscoder with the class it takes in (dataClass)
 * and the class it produces (resourceClass).
 */
package valvovia.transcode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class TranscoderEntry<Z, R> {
    public final Class<Z> dataClass;
    public final ResourceTranscoder<Z, R> transcoder;
    public final Class<R> resourceClass;

    /**
     * The parameters come in the order source class, target class, transcoder.
     */
    public TranscoderEntry(Class<Z> dataClass, Class<R> resourceClass,
                    ResourceTranscoder<Z, R> transcoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcoder = transcoder;
    }
}
