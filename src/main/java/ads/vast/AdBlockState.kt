package ads.vast

import android.content.Context
import android.os.Handler
import listeners.AdsEventListener

/**
 * Playback state of one ad block (pre-roll, pause-roll) and the listener told about it.
 * isAdsPlaying and isAllowed are kept opposite by the blocks.
 */
abstract class AdBlockState(@JvmField val context: Context) {
    @JvmField
    var listener: AdsEventListener? = null
    @JvmField
    var isAdsPlaying = false
    @JvmField
    var isAllowed = true
    @JvmField
    var canPause = false
    @JvmField
    var pendingResume = false
    @JvmField
    var handler: Handler? = null
    @JvmField
    var pendingRunnable: Runnable? = null
}
