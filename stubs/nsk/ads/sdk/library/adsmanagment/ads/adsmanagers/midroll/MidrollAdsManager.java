// Stand-in for the NSK ad SDK (not served): the manager of mid-roll ad blocks. The ad network is not rebuilt:
// it stores no cue points, so a cue check finds none and no block starts.
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll;

import android.content.Context;

import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseAds;
import nsk.ads.sdk.library.common.logs.NLog;

public class MidrollAdsManager extends BaseAds {
    private boolean isBlockPlaying;
    private boolean isAllowStartMidrolls = true;
    private boolean isPaused;
    private boolean isNeedSentCloseAd;

    public MidrollAdsManager(Context context) {
        super(context);
    }

    @Override
    public void pauseAds(boolean needCallListener) {
        isPaused = true;
    }

    @Override
    public void resumeAds(boolean needCallListener) {
        isPaused = false;
    }

    @Override
    public void forceCloseAds(boolean sentCloseAd) {
        isNeedSentCloseAd = sentCloseAd;
        isBlockPlaying = false;
    }

    @Override
    public void setIsBlockPlaying(boolean value) {
        isBlockPlaying = value;
    }

    public void setIsAllowStartMidrolls(boolean value) {
        isAllowStartMidrolls = value;
    }

    public boolean isAllowStartMidrolls() {
        return isAllowStartMidrolls;
    }

    public void checkCueStorage() {
        NLog.printAdsLog("midroll cue storage: no cues, allowed = " + isAllowStartMidrolls);
    }
}
