// Stand-in for the myTarget SDK (not served): an image of an ad: its address and, once loaded, its bitmap.
package com.my.target.common.models;

import android.graphics.Bitmap;

public class ImageData {
    private final String url;

    private Bitmap bitmap;

    public ImageData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
