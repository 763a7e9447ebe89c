/*
 * Builds a rich media ad view once the BannerView is supplied. The markup, size and impression
 * counting mode are captured at construction. accept clears the banner, has the owner's
 * BannerViewDelegate create the content view from the markup, then adds whatever view that
 * delegate holds in adContentViewReference. The new view is read back from that reference, not
 * returned by the create call, so an empty reference leaves the banner with no child.
 */
package valvovia.en;

import android.view.View;

import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.api.ImpressionCountingType;
import com.smaato.sdk.core.util.fi.Consumer;

public final class RichMediaBannerConsumer implements Consumer {
    public final com.smaato.sdk.banner.view.a_2 owner;
    public final String markup;
    public final int width;
    public final int height;
    public final ImpressionCountingType impressionCounting;

    public RichMediaBannerConsumer(com.smaato.sdk.banner.view.a_2 owner, String markup, int width, int height, ImpressionCountingType impressionCounting) {
        this.owner = owner;
        this.markup = markup;
        this.width = width;
        this.height = height;
        this.impressionCounting = impressionCounting;
    }

    @Override
    public final void accept(Object obj) {
        BannerView bannerView = (BannerView) obj;
        com.smaato.sdk.banner.view.a_2 bannerOwner = this.owner;
        // getClass() throws NullPointerException on a null owner, so that failure happens before
        // the banner is cleared.
        bannerOwner.getClass();
        bannerView.removeAllViews();
        BannerViewDelegate bannerViewDelegate = bannerOwner.a;
        // The creator passed in is the delegate's own richMediaAdContentViewCreator, and this
        // consumer always passes false for the flag; the markup, size and counting mode are the
        // captured values.
        bannerViewDelegate.createRichMediaAdContentView(bannerViewDelegate.richMediaAdContentViewCreator, bannerView.getContext(), this.markup, this.width, this.height, false, this.impressionCounting);
        BannerViewDelegate currentDelegate = bannerOwner.a;
        // The field a is read again after creation; a null reference means the banner is left
        // empty rather than given a null child.
        if (currentDelegate.adContentViewReference.get() != null) {
            bannerView.addView((View) currentDelegate.adContentViewReference.get());
        }
    }
}
