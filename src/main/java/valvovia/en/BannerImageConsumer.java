/*
 * Builds an image ad view once the BannerView is supplied. The delegate, bitmap, size, trackers
 * and impression counting mode are captured at construction. accept clears the banner, has the
 * owner's BannerViewDelegate create the image content view, then adds whatever view that delegate
 * now holds. The view is read back from adContentViewReference, not returned by the create call,
 * so creation and lookup must go through the same delegate.
 */
package valvovia.en;

import android.graphics.Bitmap;
import android.view.View;

import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.api.ImpressionCountingType;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class BannerImageConsumer implements Consumer {
    public final com.smaato.sdk.banner.view.a_2 delegate;
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final List trackers;
    public final ImpressionCountingType impressionCounting;

    public BannerImageConsumer(com.smaato.sdk.banner.view.a_2 delegate, Bitmap bitmap, int width, int height, List trackers, ImpressionCountingType impressionCounting) {
        this.delegate = delegate;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.trackers = trackers;
        this.impressionCounting = impressionCounting;
    }

    @Override
    public final void accept(Object obj) {
        BannerView bannerView = (BannerView) obj;
        com.smaato.sdk.banner.view.a_2 owner = this.delegate;
        // getClass() throws NullPointerException on a null delegate, so that failure happens
        // before the banner is cleared.
        owner.getClass();
        // Old content is removed first so that, after this call, the banner holds at most the one
        // new view.
        bannerView.removeAllViews();
        owner.a.createImageAdContentView(bannerView.getContext(), this.bitmap, this.width, this.height, this.trackers, this.impressionCounting);
        BannerViewDelegate bannerViewDelegate = owner.a;
        // If the reference is still empty after creation, the banner stays empty instead of
        // receiving a null child.
        if (bannerViewDelegate.adContentViewReference.get() != null) {
            bannerView.addView((View) bannerViewDelegate.adContentViewReference.get());
        }
    }
}
