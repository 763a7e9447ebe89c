// Stand-in for the NSK ad SDK (not served): the base of the SDK's ads managers, one per kind of ad block.
package nsk.ads.sdk.library.adsmanagment.ads.parent;

import android.content.Context;

public abstract class BaseAds {
    protected final Context context;

    public BaseAds(Context context) {
        this.context = context;
    }

    public abstract void pauseAds(boolean needCallListener);

    public abstract void resumeAds(boolean needCallListener);

    public abstract void forceCloseAds(boolean sentCloseAd);

    public abstract void setIsBlockPlaying(boolean value);
}
