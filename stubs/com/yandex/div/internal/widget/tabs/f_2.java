// Stand-in for the Yandex DivKit library (not served): the tab indicator view, named as the app uses it: its bounds and animation state.
package com.yandex.div.internal.widget.tabs;

import android.content.Context;

public class f_2 extends android.view.View {
    public int k;

    public int l;

    public int e;

    public float f;

    public float u;

    public int v;

    public f_2(Context context) {
        super(context);
    }
}
