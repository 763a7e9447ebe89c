// Stand-in for the Yandex DivKit library (not served): the view of one tab. The library is not served, so a tap has nothing to do.
package com.yandex.div.internal.widget.tabs;

import android.view.View;

public class TabView {
    public static void b(View view) {
    }
}
