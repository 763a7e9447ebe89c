// Stand-in for the Smaato SDK (not served): an internal owner of a rich media web view, named as the app uses it.
package com.smaato.sdk.richmedia.widget;

public class g_2 {
    public final RichMediaWebView a;

    public g_2(RichMediaWebView a) {
        this.a = a;
    }
}
