// Stand-in for the Smaato SDK (not served): the two rectangles of an MRAID resize.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.graphics.Rect;

public class ResizeParams {
    public final Rect first;
    public final Rect second;

    public ResizeParams(Rect first, Rect second) {
        this.first = first;
        this.second = second;
    }
}
