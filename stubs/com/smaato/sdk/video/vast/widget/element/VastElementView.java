// Stand-in for the Smaato SDK (not served): the view of a VAST element (an icon or a companion), showing its
// content in a web view. Its loads, errors and clicks go to its presenter; a tap is taken as a click after a
// short wait unless the web view navigates first. The network is not served, so its static steps have no work.
package com.smaato.sdk.video.vast.widget.element;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class VastElementView extends FrameLayout {
    public VastElementPresenter presenter;
    public boolean webViewClicked;
    public Runnable clickTask;
    public final Handler delayHandler = new Handler(Looper.getMainLooper());

    public VastElementView(Context context) {
        super(context);
    }

    public static boolean b(GestureDetector gestureDetector, View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public static void c(String value, VastElementPresenter presenter) {
    }

    public static void f(String value, VastElementPresenter presenter) {
    }

    public void onContentLoaded() {
        if (presenter != null) presenter.onContentLoaded();
    }

    public void onContentLoadingError(String message) {
        if (presenter != null) presenter.logError(new VastElementLoadingException(message));
    }

    public void onWebViewClicked(String url) {
        if (presenter != null) presenter.onClicked(url);
    }

    public void clickWithDelay() {
        clickTask = () -> {
            clickTask = null;
            webViewClicked = false;
            onWebViewClicked(null);
        };
        delayHandler.postDelayed(clickTask, ViewConfiguration.getTapTimeout());
    }
}
