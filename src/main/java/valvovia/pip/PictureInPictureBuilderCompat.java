package valvovia.pip;

import android.app.PictureInPictureParams;

import androidx.annotation.RequiresApi;

/**
 * Builder options of picture-in-picture that exist from API 31 on.
 */
public final class PictureInPictureBuilderCompat {

    private PictureInPictureBuilderCompat() {
    }

    /**
     * The player does not enter picture-in-picture by itself on leaving the app, and the video is
     * not resized seamlessly.
     */
    @RequiresApi(31)
    public static PictureInPictureParams.Builder configureForApi31(PictureInPictureParams.Builder builder) {
        return builder.setAutoEnterEnabled(false).setSeamlessResizeEnabled(false);
    }
}
