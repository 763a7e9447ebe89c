// Stand-in for the Smaato SDK (not served): the in-app browser of an ad's landing page. The network is not served, so no page is loaded and its steps have no work.
package com.smaato.sdk.core.browser;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SmaatoSdkBrowserActivity extends Activity {
    public static boolean a(SmaatoSdkBrowserActivity activity, View view) {
        return false;
    }

    public static void c(int value, TextView textView) {
    }

    public static void e(int value, ProgressBar progressBar) {
    }

    public static void b(ProgressBar progressBar) {
    }

    public static void i(ProgressBar progressBar) {
    }

    public static void g(String url, Object presenter) {
    }

    public static void j(String title, TextView textView) {
        textView.setText(title);
    }
}
