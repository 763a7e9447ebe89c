/*
 * Declares one call that maps a Glide ImageHeaderParser to an int and may throw IOException.
 */
package valvovia.imageorientation;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageOrientationReader {
    int getOrientation(ImageHeaderParser parser) throws IOException;
}
