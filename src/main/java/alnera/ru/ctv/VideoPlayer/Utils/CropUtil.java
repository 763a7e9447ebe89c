package alnera.ru.ctv.VideoPlayer.Utils;

import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Tells whether cropping changes the picture: a WebView player can always be cropped, a video
 * only when its aspect ratio differs from the screen's.
 */
public class CropUtil {

    private final MutableLiveData<Boolean> cropAvailable = new MutableLiveData<>(false);
    private boolean webViewPlayer = false;

    public LiveData<Boolean> getCropAvailable() {
        return cropAvailable;
    }

    public void setWebViewPlayer(boolean webViewPlayer) {
        boolean wasWebViewPlayer = this.webViewPlayer;
        this.webViewPlayer = webViewPlayer;
        if (webViewPlayer) {
            cropAvailable.setValue(true);
        } else if (wasWebViewPlayer) {
            cropAvailable.setValue(false);
        }
    }

    /**
     * Compares the video's aspect ratio (pixel ratio applied) with the display's. Example: a 4:3
     * video on a 16:9 screen can be cropped, a 16:9 one cannot (1% tolerance).
     */
    public void setVideoSize(@Nullable ExoPlayer player, @Nullable DisplayMetrics metrics) {
        if (webViewPlayer) {
            cropAvailable.setValue(true);
            return;
        }
        if (player == null || metrics == null) return;

        VideoSize videoSize = player.getVideoSize();
        if (videoSize.width == 0 || videoSize.height == 0 || metrics.widthPixels == 0 || metrics.heightPixels == 0) return;

        float videoRatio = videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height;
        float screenRatio = (float) Math.max(metrics.widthPixels, metrics.heightPixels) / Math.min(metrics.widthPixels, metrics.heightPixels);

        cropAvailable.setValue(Math.abs(videoRatio - screenRatio) / screenRatio > 0.01f);
    }
}
