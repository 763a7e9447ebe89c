/*
 * Packs ten callback bodies into one Consumer. The type selects the branch, target, first and
 * second carry values captured at construction, and the accepted object is the value that arrives
 * later: a banner view, a listener, a parsed string or a content view. Cases 0, 8 and the default
 * do their work inline; cases 1 to 7 only forward to static methods on the SDK classes, casting
 * each field to the type that method expects. Each cast must match the stored values for that
 * type, or accept throws ClassCastException.
 */
package valvovia.en;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.api.ImpressionCountingType;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.util.RectUtils;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.ArrayList;

import valvovia.callbacks2.MultiDispatchConsumer;
import valvovia.mraid.MraidContext;
import valvovia.ol.MessageFormatter;

public final class MultiConsumer implements Consumer {

    /**
     * 0 to 8 are explicit cases; any other value takes the default MRAID expand branch.
     */
    public final int type;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * Fixes type 7 and stores the runnable in first and the counting type in second, the slots
     * case 7 reads them from.
     */
    public MultiConsumer(SmaatoSdkViewDelegate delegate, ImpressionCountingType impressionCountingType, Runnable runnable) {
        this.type = 7;
        this.target = delegate;
        this.second = impressionCountingType;
        this.first = runnable;
    }

    /**
     * Arguments come in the order target, first, type, second, with the type in third place.
     */
    public MultiConsumer(Object obj, Object obj2, int i, Object obj3) {
        this.type = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                BannerView bannerView = (BannerView) obj;
                com.smaato.sdk.banner.view.a_2 owner = (com.smaato.sdk.banner.view.a_2) this.target;
                // getClass() makes a null owner fail before the banner is cleared.
                owner.getClass();
                bannerView.removeAllViews();
                Object obj2 = this.first;
                BannerViewDelegate bannerViewDelegate = owner.a;
                // Only a View can be wrapped; anything else goes to the banner view model as an
                // IllegalStateException whose message is built by MessageFormatter.concat, and the
                // banner stays empty because its views were already removed.
                if (obj2 instanceof View) {
                    bannerViewDelegate.createCsmImageAdContentView((View) obj2, (ImpressionCountingType) this.second);
                    bannerView.addView((View) bannerViewDelegate.adContentViewReference.get());
                    return;
                }
                bannerViewDelegate.bannerViewModel.onFailedToCreateContentView(new IllegalStateException(MessageFormatter.concat(obj2, "Csm object is not of type View:")));
                return;
            case 1:
                // Captured strings come from first and second; the listener arrives through
                // accept.
                EventListenerNotifications.a((EventListenerNotifications) this.target, (String) this.first, (String) this.second, (EventListener) obj);
                return;
            case 2:
                // Cases 2 to 6 share one shape: the registry parser, a builder or list captured at
                // creation, an ArrayList, and the incoming string go to the matching parser's
                // static method.
                AdParser.e((RegistryXmlParser) this.target, (Ad.Builder) this.first, (ArrayList) this.second, (String) obj);
                return;
            case 3:
                CompanionAdsParser.d((RegistryXmlParser) this.target, (ArrayList) this.first, (ArrayList) this.second, (String) obj);
                return;
            case 4:
                CreativeParser.b((RegistryXmlParser) this.target, (Creative.Builder) this.first, (ArrayList) this.second, (String) obj);
                return;
            case 5:
                ExtensionParser.a((RegistryXmlParser) this.target, (Extension.Builder) this.first, (ArrayList) this.second, (String) obj);
                return;
            case 6:
                LinearParser.c((RegistryXmlParser) this.target, (Linear.Builder) this.first, (ArrayList) this.second, (String) obj);
                return;
            case 7:
                SmaatoSdkViewDelegate.d((SmaatoSdkViewDelegate) this.target, (ImpressionCountingType) this.second, (Runnable) this.first, (AdContentView) obj);
                return;
            case 8:
                RichMediaAdContentView richMediaAdContentView = (RichMediaAdContentView) obj;
                MraidContext mraidContext = (MraidContext) this.target;
                mraidContext.getClass();
                Context context = richMediaAdContentView.getContext();
                // Both rectangles are converted with RectUtils.mapToPx in the content view's
                // context; they reach MultiDispatchConsumer as second then first, the reverse of
                // how they are stored.
                Rect mapToPx = RectUtils.mapToPx(context, (Rect) this.first);
                Rect mapToPx2 = RectUtils.mapToPx(context, (Rect) this.second);
                // The presenter's resizeCallback is passed to Objects.onNotNull with a
                // MultiDispatchConsumer using code 23.
                Objects.onNotNull(mraidContext.presenter.resizeCallback, new MultiDispatchConsumer(mapToPx2, mapToPx, 23));
                return;
            default:
                RichMediaAdContentView richMediaAdContentView2 = (RichMediaAdContentView) obj;
                MraidContext mraidContext2 = (MraidContext) this.target;
                mraidContext2.getClass();
                Context context2 = richMediaAdContentView2.getContext();
                MraidPresenterImpl mraidPresenterImpl = mraidContext2.presenter;
                // Orientation properties are applied through the presenter's orientation manager
                // first; then expandCallback goes to Objects.onNotNull with a
                // MultiDispatchConsumer that holds this context, the string from second and code
                // 24.
                mraidPresenterImpl.orientationManager.applyOrientationProperties(context2, (MraidOrientationProperties) this.first);
                Objects.onNotNull(mraidPresenterImpl.expandCallback, new MultiDispatchConsumer(mraidContext2, (String) this.second, 24));
                return;
        }
    }
}
