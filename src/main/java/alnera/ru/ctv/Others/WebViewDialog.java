/*
 * Shows a modal dialog holding a WebView that loads the given URL, with a progress bar driven by
 * ProgressWebViewClient and an OK button that only dismisses. The back key walks the page history
 * first, and the shown dialog is returned so the caller can dismiss it.
 */
package alnera.ru.ctv.Others;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import alnera.ru.ctv.R;

import valvovia.web.ProgressWebViewClient;

public class WebViewDialog {

    public Dialog show(@NonNull Context context, @NonNull String url, @NonNull String title) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.dialog_web_view, null);

        ProgressBar progressBar = view.findViewById(R.id.webview_loading);

        WebView webView = view.findViewById(R.id.webview);
        webView.setWebViewClient(new ProgressWebViewClient(progressBar));
        WebSettings settings = webView.getSettings();
        // Fixes text zoom at 100% so the system font scale does not resize pages; pages may run
        // JavaScript and open windows themselves.
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(url);

        webView.setOnKeyListener((v, keyCode, event) -> handleBackKey(webView, v, keyCode, event));

        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(view)
                .setTitle(title)
                .setPositiveButton(R.string.text_ok, null)
                .create();
        alertDialog.show();

        return alertDialog;
    }

    // Back key navigates the web history instead of closing the dialog
    private static boolean handleBackKey(WebView webView, View v, int keyCode, KeyEvent event) {
        // 0 is ACTION_DOWN and 4 is KEYCODE_BACK; returning false when there is no history lets
        // the dialog handle back and close.
        if (event.getAction() == 0 && keyCode == 4 && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Exposes the same back handling for key listeners on other WebViews.
     */
    public static boolean onBackKeyPressed(WebView webView, View v, int keyCode, KeyEvent event) {
        return handleBackKey(webView, v, keyCode, event);
    }
}
