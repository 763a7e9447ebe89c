/*
 * Turns Media3 artwork into Bitmap futures through a BitmapLoader supplied by the caller.
 */
package valvovia.media3;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.BitmapLoader;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class ArtworkBitmapLoader {

    /**
     * Embedded artworkData wins even when artworkUri is also set; with neither present, null is
     * returned instead of a future, so callers must check for null.
     */
    public static ListenableFuture<Bitmap> loadArtworkBitmap(BitmapLoader bitmapLoader, MediaMetadata mediaMetadata) {
        byte[] artworkData = mediaMetadata.artworkData;
        if (artworkData != null) {
            return bitmapLoader.decodeBitmap(artworkData);
        }
        Uri uri = mediaMetadata.artworkUri;
        if (uri != null) {
            return bitmapLoader.loadBitmap(uri);
        }
        return null;
    }

    /**
     * Passes the URI straight to the loader with no metadata lookup.
     */
    public static ListenableFuture<Bitmap> loadBitmapFromUri(BitmapLoader bitmapLoader, Uri uri) {
        return bitmapLoader.loadBitmap(uri);
    }
}
