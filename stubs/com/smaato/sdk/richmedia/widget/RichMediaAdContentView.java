// Stand-in for the Smaato SDK (not served): the content view of a rich media ad. The network is not served, so its static steps have no work.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;

import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;

public class RichMediaAdContentView extends AdContentView {
    public RichMediaAdContentView(Context context) {
        super(context);
    }

    public static void b(RichMediaAdContentView view, RichMediaWebView webView, ResizeParams resizeParams) {
    }
}
