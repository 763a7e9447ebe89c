// Stand-in for the Smaato SDK (not served): the delegate that makes a banner's content view. The network is not served, so no content view is made and the reference stays empty.
package com.smaato.sdk.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.api.ImpressionCountingType;
import com.smaato.sdk.core.ui.AdContentView;
import java.lang.ref.WeakReference;
import java.util.List;

public class BannerViewDelegate {
    public final Object richMediaAdContentViewCreator = null;

    public final WeakReference<View> adContentViewReference = new WeakReference<>(null);

    public final BannerViewModel bannerViewModel = new BannerViewModel();

    public void createCsmImageAdContentView(View view, ImpressionCountingType impressionCounting) {
    }

    public static void e(BannerViewDelegate delegate, AdContentView view, BannerView bannerView) {
    }

    public void createImageAdContentView(Context context, Bitmap bitmap, int width, int height, List trackers, ImpressionCountingType impressionCounting) {
    }

    public void createRichMediaAdContentView(Object creator, Context context, String markup, int width, int height, boolean flag, ImpressionCountingType impressionCounting) {
    }
}
