/*
 * Static helpers that read the media URI from a MediaDescription and set one on its builder. They
 * are marked @DoNotInline so callers keep them as separate methods.
 */
package valvovia.media2;

import android.media.MediaDescription;
import android.net.Uri;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

import valvovia.compat.ApiCompat;

public abstract class MediaDescriptionUriHelper {
    @DoNotInline
    @Nullable
    public static Uri getUri(MediaDescription mediaDescription) {
        // This may return null, as the annotation states.
        return mediaDescription.getMediaUri();
    }

    @DoNotInline
    public static void setUri(MediaDescription.Builder builder, @Nullable Uri uri) {
        ApiCompat.setMediaUri(builder, uri);
    }
}
