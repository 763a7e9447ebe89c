// Stand-in for the Smaato SDK (not served): the web view of rich media ads. It keeps whether the user tapped
// it; its touches go to its gesture detector; its callback hears of its urls and of ads that break the rules.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class RichMediaWebView extends WebView {
    public interface Callback {
        void onUrlClicked(String url);

        void handleMraidUrl(String url, boolean clicked);

        void onAdViolation(String violationType, String detail);
    }

    public boolean clicked;

    public RichMediaWebView(Context context) {
        super(context);
    }

    public static boolean a(GestureDetector gestureDetector, View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
