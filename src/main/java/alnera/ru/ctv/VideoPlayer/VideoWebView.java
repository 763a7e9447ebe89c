package alnera.ru.ctv.VideoPlayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

/**
 * WebView that runs a channel's external player code. It reports the start and the end of each
 * page load to its listener, and applies the crop mode to the page's video elements, again after
 * every load.
 */
public class VideoWebView extends WebView {

    @Nullable
    private VideoWebViewListener videoWebViewListener;
    private CropWebView crop = CropWebView.HEIGHT;

    @SuppressLint("SetJavaScriptEnabled")
    public VideoWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);

        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                notifyListener();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                attachCropWebView(VideoWebView.this, crop);
                notifyListener();
            }
        });
    }

    public void setVideoWebViewListener(@Nullable VideoWebViewListener videoWebViewListener) {
        this.videoWebViewListener = videoWebViewListener;
    }

    public void setCrop(CropWebView crop) {
        this.crop = crop;
        post(() -> updateCropView(this, crop, this));
    }

    private void notifyListener() {
        if (videoWebViewListener != null) {
            videoWebViewListener.onSuccess();
        }
    }

    /**
     * Stores the mode and sets object-fit on every video element of the loaded page.
     */
    public static void attachCropWebView(VideoWebView webView, CropWebView crop) {
        webView.crop = crop;
        webView.evaluateJavascript(
                "(function(){var v=document.getElementsByTagName('video');for(var i=0;i<v.length;i++){"
                        + "v[i].style.objectFit='" + crop.objectFit + "';v[i].style.width='100%';v[i].style.height='100%';}})();",
                null);
    }

    /**
     * Applies the mode once the view is attached to a window; a detached view keeps it for the
     * next page load.
     */
    public static void updateCropView(View view, CropWebView crop, VideoWebView webView) {
        if (view.isAttachedToWindow()) {
            attachCropWebView(webView, crop);
        } else {
            webView.crop = crop;
        }
    }
}
