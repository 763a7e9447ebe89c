package vast

import ads.config.AdsConfig
import android.app.Activity
import android.widget.RelativeLayout

/**
 * What the ads manager builds its mid-roll, pre-roll and pause-roll managers over: the ad container
 * they all show in (settings), which the DAT SDK hands to the host app, and their ad settings (params).
 */
class VastConfigurator(activity: Activity?) {
    val settings = RelativeLayout(activity!!)
    val params = AdsConfig()
}
