/*
 * Adapts a myTarget ImageData to the AdMob native-ad image type. A bitmap already loaded becomes a
 * drawable, the image URL becomes a Uri, and the scale is always 1.
 */
package valvovia.mediation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;
import com.my.target.common.models.ImageData;

/**
 * Object that is used to display image inside native banner
 */
public final class NativeImage extends NativeAd.Image {

    public final Uri imageUri;
    public BitmapDrawable drawable;

    public NativeImage(ImageData imageData, Resources resources) {
        Bitmap bitmap = imageData.getBitmap();
        // With no bitmap, drawable stays null, so getDrawable returns null and only the Uri is
        // available.
        if (bitmap != null) {
            drawable = new BitmapDrawable(resources, bitmap);
        }
        imageUri = Uri.parse(imageData.getUrl());
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public Uri getUri() {
        return imageUri;
    }

    @Override
    public double getScale() {
        return 1;
    }
}
