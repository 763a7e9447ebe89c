/*
 * A transparent WebView laid over the player that loads a teletarget page and gives the page a
 * JavaScript bridge. load() stores the minute offset, the stream-time helper and the callback,
 * then loads the URL. resume() and pause() restart or stop the view and its timers, and destroy()
 * drops the callback, the helper and the bridge. Calls from the page are posted to the main thread
 * and reach the callback only if it is still set.
 */
package alnera.ru.ctv.hbbTeletarget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import tv.alnera.hbb.FtsHelper;

/**
 * Transparent WebView over the player that shows a teletarget (hbb) page. The page talks back
 * through the "HbbTeletarget" JavaScript object: it reads the stream time and the user's time
 * offset, and reports success, show, click, errors and play/pause requests for the video.
 */
public class HbbTeletarget extends WebView {

    public interface HbbTeletargetCallback {
        void onSuccess();

        void onShow();

        void onTouch();

        void videoPlay();

        void videoPause();

        void onClick();

        void onError(String errorCode, String errorMessage);
    }

    /**
     * Bridge methods run on a WebView thread, and this handler moves their callbacks onto the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    private HbbTeletargetCallback callback;
    @Nullable
    private FtsHelper ftsHelper;
    /**
     * The offset the page receives from getUserMinutes(); it is set by load() and refreshed by
     * resume().
     */
    private int userMinutes;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public HbbTeletarget(Context context) {
        super(context);
        // The transparent background lets the video underneath show through the parts the page
        // does not paint.
        setBackgroundColor(Color.TRANSPARENT);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // This lets the page start media without a tap from the user.
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        addJavascriptInterface(new Bridge(), "HbbTeletarget");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main-frame load is reported, and errors from images, scripts and
                // other sub-resources are ignored.
                if (request.isForMainFrame() && callback != null) {
                    callback.onError(String.valueOf(error.getErrorCode()), String.valueOf(error.getDescription()));
                }
            }
        });
    }

    /**
     * Loads the page. userMinutes is the user's clock offset in minutes, ftsHelper gives the stream
     * time.
     */
    public void load(String url, int userMinutes, FtsHelper ftsHelper, HbbTeletargetCallback callback) {
        this.userMinutes = userMinutes;
        this.ftsHelper = ftsHelper;
        this.callback = callback;
        // The fields are set before loading, so the page's earliest bridge calls already see the
        // offset, the helper and the callback.
        loadUrl(url);
    }

    public void resume(int userMinutes) {
        this.userMinutes = userMinutes;
        onResume();
        // pauseTimers and resumeTimers act on every WebView in the process, not only on this one.
        resumeTimers();
    }

    public void pause() {
        onPause();
        pauseTimers();
    }

    @Override
    public void destroy() {
        // Clearing the callback first turns any action still queued on the handler into a no-op,
        // because post() checks the callback when the action runs.
        callback = null;
        ftsHelper = null;
        removeJavascriptInterface("HbbTeletarget");
        stopLoading();
        super.destroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && callback != null) {
            callback.onTouch();
        }
        // The touch is passed on so the page still receives it; onTouch only observes the press.
        return super.onTouchEvent(event);
    }

    private void post(CallbackAction action) {
        mainHandler.post(() -> {
            // The callback is read when the action runs on the main thread, not when it is posted.
            if (callback != null) action.run(callback);
        });
    }

    private interface CallbackAction {
        void run(HbbTeletargetCallback callback);
    }

    /**
     * Methods the teletarget page calls; they run on a WebView thread, so callbacks are posted to
     * the main thread.
     */
    private final class Bridge {
        @JavascriptInterface
        public long getFts() {
            // The field is read once into a local, because destroy() may null it on the main
            // thread meanwhile.
            FtsHelper helper = ftsHelper;
            Long fts = helper != null ? helper.getFts() : null;
            // When there is no helper or it has no stream time, the method falls back to the
            // device clock in epoch milliseconds.
            return fts != null ? fts : System.currentTimeMillis();
        }

        @JavascriptInterface
        public int getUserMinutes() {
            return userMinutes;
        }

        @JavascriptInterface
        public void onSuccess() {
            post(HbbTeletargetCallback::onSuccess);
        }

        @JavascriptInterface
        public void onShow() {
            post(HbbTeletargetCallback::onShow);
        }

        @JavascriptInterface
        public void onClick() {
            post(HbbTeletargetCallback::onClick);
        }

        @JavascriptInterface
        public void videoPlay() {
            post(HbbTeletargetCallback::videoPlay);
        }

        @JavascriptInterface
        public void videoPause() {
            post(HbbTeletargetCallback::videoPause);
        }

        @JavascriptInterface
        public void onError(String errorCode, String errorMessage) {
            post(c -> c.onError(errorCode, errorMessage));
        }
    }
}
