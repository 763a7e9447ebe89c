// Stand-in for the Smaato SDK (not served): turns a rectangle in density-independent pixels into screen pixels.
package com.smaato.sdk.richmedia.util;

import android.content.Context;
import android.graphics.Rect;

public class RectUtils {
    public static Rect mapToPx(Context context, Rect rect) {
        float density = context.getResources().getDisplayMetrics().density;
        return new Rect(Math.round(rect.left * density), Math.round(rect.top * density),
                Math.round(rect.right * density), Math.round(rect.bottom * density));
    }
}
