/*
 * Shows TVIS creatives through an Hbb player, trying a queue of TvisBlock entries one at a time.
 * start checks WebView availability and requires a listener, then builds the player, sets the
 * vitrina channel and launches the block loader on IO. tvisBlocks holds the full set;
 * tempTvisBlocks is the working queue whose head is loaded. VPAID callbacks drive the queue: load
 * errors and empty responses drop the head and try the next, while a stop or show error refills
 * the queue from the full set and restarts with a delayed request.
 */
package ru.alnera.ads

import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import valvovia.adtasks.TvisBlocksLoader

import ru.alnera.ads.models.tvisData.TvisBlock
import ru.alnera.ads.models.tvisData.TvisSlotData
import ru.alnera.ads.slots.tvisroll.TvisRollManager
import ru.alnera.ads.statistic.TvisReporter
import ru.alnera.ads.utils.AdsLogger
import ru.alnera.ads.utils.WebViewValidator

import tv.alnera.hbb.Hbb
import tv.alnera.hbb.listeners.VpaidListener
import tv.alnera.hbb.player.PlayerConfig

class TvisManager(
    private val appCompatActivity: AppCompatActivity,
    private val idfa: String,
    private val standaloneAd: StandaloneAd,
) {
    /**
     * Read through the getter on every access, so it always follows standaloneAd's current
     * manager.
     */
    private val repositoryManager get() = standaloneAd.repositoryManager
    private var hbb: Hbb? = null
    private var tvisListener: TvisListener? = null
    private var tvisSlotData: TvisSlotData? = null
    var tvisRollManager: TvisRollManager? = null
    /**
     * Full block set, used to refill tempTvisBlocks after a creative stops or fails to show.
     */
    val tvisBlocks = mutableListOf<TvisBlock>()
    /**
     * Working queue; startLoading always loads its first element.
     */
    val tempTvisBlocks = mutableListOf<TvisBlock>()

    private var tvisRollJob: Job? = null

    @Throws(ClassNotFoundException::class)
    private fun initHbb(tvisContainer: FrameLayout, fragmentManager: FragmentManager, pageUrl: String) {
        hbb = Hbb
            .Builder(appCompatActivity, idfa)
            .fragmentManager(fragmentManager)
            .frameLayout(tvisContainer.id)
            .playerConfig(
                PlayerConfig.Builder()
                    .pageUrl(pageUrl)
                    .backgroundColor("#00000000")
                    .build()
            )
            .setTvis(true)
            .setTvMode(false)
            .build()

        hbb?.setVpaidListener(vpaidListener)
        // A new TvisRollManager is created each time start reaches initHbb.
        tvisRollManager = TvisRollManager(repositoryManager)
    }

    /**
     * Empty queue: nothing happens. A block with an empty URL is removed from both lists, so later
     * refills skip it, and the next head is tried as a non-delayed request. With a null hbb the
     * setUrl and load calls are skipped.
     */
    internal fun startLoading(delayedRequest: Boolean = false) {
        try {
            tempTvisBlocks.firstOrNull()?.let { tvisBlock ->
                AdsLogger.e("ads_tvis", tvisBlock.tvisUrl)
                if (tvisBlock.tvisUrl.isEmpty()) {
                    tvisBlocks.remove(tvisBlock)
                    tempTvisBlocks.remove(tvisBlock)
                    startLoading()
                    return
                }
                hbb?.setUrl(tvisBlock.tvisUrl)
                hbb?.load(delayedRequest, true)
            }
        } catch (e: Exception) {
            // On failure the failing head is dropped from the queue, and loading resumes as a
            // delayed request only if anything is still queued.
            AdsLogger.e("ads_tvis", "start loading error: $e")
            if (tempTvisBlocks.isNotEmpty()) {
                tempTvisBlocks.removeFirst()
            }
            hbb?.stop(true)

            if (tempTvisBlocks.isNotEmpty()) {
                startLoading(true)
            }
        }

    }

    /**
     * Built at construction, so it is already non-null when initHbb, called only from start,
     * attaches it.
     */
    private val vpaidListener = object : VpaidListener {
        override fun vpaidExpanded(adExpanded: Boolean) {
            AdsLogger.e("ads_tvis", "expanded")
            tvisListener?.onExpanded()
            TvisReporter.sendTvisCreativeExpanded(tvisSlotData)
        }

        // Drops the failed head and tries the next; once the queue is empty, startLoading does
        // nothing until a refill.
        override fun vpaidLoadError(error: String?) {
            TvisReporter.sendTvisError(tvisSlotData, error ?: "load error")
            AdsLogger.e("ads_tvis", "load error")

            if (tempTvisBlocks.isNotEmpty()) {
                tempTvisBlocks.removeFirst()
            }
            startLoading()
        }

        override fun vpaidLoaded(delayedShow: Boolean) {
            AdsLogger.e("ads_tvis", "loaded")
            // A delayed-show load is not shown here.
            if (!delayedShow) hbb?.show(true)
        }

        override fun vpaidNoBanner() {
            AdsLogger.e("ads_tvis", "load no banner")

            if (tempTvisBlocks.isNotEmpty()) {
                tempTvisBlocks.removeFirst()
            }
            startLoading()
        }

        override fun vpaidOpenUrl() {
            AdsLogger.e("ads_tvis", "clicked")
            TvisReporter.sendTvisCreativeClicked(tvisSlotData)
        }

        override fun vpaidRequested() {
            AdsLogger.e("ads_tvis", "requested")
            TvisReporter.sendTvisRequestNoWrapper()
        }

        // Stops the player, refills the queue from the full set and restarts from the first block
        // with a delayed request.
        override fun vpaidShowError(error: String?) {
            tvisListener?.onError()
            TvisReporter.sendTvisError(tvisSlotData, error ?: "load error")
            AdsLogger.e("ads_tvis", "show error $error")

            hbb?.stop(true)
            tempTvisBlocks.clear()
            tempTvisBlocks.addAll(tvisBlocks)
            startLoading(true)
        }

        override fun vpaidStarted() {
            AdsLogger.e("ads_tvis", "started")
            TvisReporter.sendTvisCreativeStart(tvisSlotData)
            tvisListener?.onShow()
        }

        // Reports a creative start but, unlike vpaidStarted, does not call the listener's onShow.
        override fun vpaidStartedWithAdText(adText: String) {
            AdsLogger.e("ads_tvis", "started with ad text $adText")
            TvisReporter.sendTvisCreativeStart(tvisSlotData)
        }

        // After a creative ends, the queue is refilled so the cycle restarts from the first block
        // with a delayed request.
        override fun vpaidStopped() {
            AdsLogger.e("ads_tvis", "stopped")
            TvisReporter.sendTvisCreativeEnd(tvisSlotData)
            tvisListener?.onClose()

            tempTvisBlocks.clear()
            tempTvisBlocks.addAll(tvisBlocks)
            startLoading(true)
        }
    }

    fun isExpanded(): Boolean {
        return hbb?.isExpanded() == true
    }

    fun isShowing(): Boolean {
        return hbb?.isShowing() == true
    }

    @Throws(NullPointerException::class, ClassNotFoundException::class)
    fun start(
        tvisListener: TvisListener?,
        tvisContainer: FrameLayout,
        tvisSlotData: TvisSlotData,
        fragmentManager: FragmentManager,
        pageUrl: String,
    ) {
        // Without WebView, start returns without storing anything or throwing, even when the
        // listener is null.
        val isWebViewAvailable = WebViewValidator.isWebViewAvailable(appCompatActivity.applicationContext)

        if (isWebViewAvailable) {
            // Listener and slot data are stored before the null check, so a call with a null
            // listener still overwrites them before throwing.
            this.tvisListener = tvisListener
            this.tvisSlotData = tvisSlotData

            when (tvisListener) {
                null -> throw NullPointerException("Unable to show TVIS without its listener")
                else -> {
                    initHbb(tvisContainer, fragmentManager, pageUrl)
                    repositoryManager.setVitrinaChannel(tvisSlotData)
                    tvisRollJob = CoroutineScope(Dispatchers.IO).launch { TvisBlocksLoader() }
                }
            }
        }
    }

    fun dispose() {
        // The listener is detached before stop, so a vpaidStopped raised by that stop cannot
        // refill the queue and restart loading.
        tvisRollJob?.cancel()
        hbb?.setVpaidListener(null)
        hbb?.stop(true)
        tvisBlocks.clear()
        tempTvisBlocks.clear()
    }
}
