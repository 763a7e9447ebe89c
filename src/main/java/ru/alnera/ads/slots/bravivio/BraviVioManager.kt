package ru.alnera.ads.slots.bravivio

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.hls.HlsManifest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.alnera.ads.RepositoryManager
import ru.alnera.ads.ad.players.base.AdState
import ru.alnera.ads.enums.LgType
import ru.alnera.ads.events.typeslot.PropertySlotEvent
import ru.alnera.ads.events.typeslot.TypeSlotEvent
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.models.patterns.slotsPatterns.BraviVioDataPattern
import ru.alnera.ads.slots.CacheStore
import ru.alnera.ads.slots.base.AdsManager
import ru.alnera.ads.slots.base.managerstate.NextEndAdManagerState
import ru.alnera.ads.slots.base.managerstate.NextPlayAdManagerState
import ru.alnera.ads.slots.base.managerstate.NextReadyAdManagerState
import ru.alnera.ads.slots.bravivio.manifestparser.enums.ManifestTypes
import ru.alnera.ads.slots.bravivio.manifestparser.parsers.hls.enums.CueTypes
import ru.alnera.ads.slots.bravivio.manifestparser.tools.CueDeterminator
import ru.alnera.ads.slots.bravivio.manifestparser.tools.ManifestDeterminator
import ru.alnera.ads.statistic.enums.BadSlotCause
import ru.alnera.ads.statistic.enums.BlockPalace
import ru.alnera.ads.utils.AdsLogger
import ru.alnera.ads.utils.SharedPref
import ru.alnera.ads.utils.WebViewValidator

/**
 * Mid-rolls: watches the ad breaks marked in the stream's manifest and plays one ad in each break,
 * the vitrina's blocks first and, when the pattern says so, the app's own blocks after them.
 *
 * An HLS break starts at an EXT-X-CUE-OUT tag, whose TYPE attribute is the break's cue code (a tag
 * without TYPE is a federal break); a DASH break is a new event of an scte35 event stream.
 */
class BraviVioManager(
    appCompatActivity: AppCompatActivity,
    adsMainScope: CoroutineScope,
    repositoryManager: RepositoryManager,
    videoAdContainer: RelativeLayout?,
    language: String,
    cacheStore: CacheStore,
    adsLabel: String,
    adsButton: String,
    disableButtonListener: View.OnClickListener,
) : AdsManager(
    appCompatActivity,
    adsMainScope,
    repositoryManager,
    videoAdContainer,
    language,
    cacheStore,
    BlockPalace.MID35,
    adsLabel,
    adsButton,
    disableButtonListener
) {
    companion object {
        private const val LOG = "ads_MID_roll_manager"
        private const val HLS_CUE_OUT = "#EXT-X-CUE-OUT"
        private const val HLS_CUE_OUT_CONT = "#EXT-X-CUE-OUT-CONT"
        private const val SCTE35_SCHEME = "scte35"
    }

    private val _eventShowControls = MutableStateFlow(true)

    /**
     * False while a mid-roll plays, so the app hides its player controls.
     */
    val eventShowControls: StateFlow<Boolean> get() = _eventShowControls

    /**
     * The name of the manager's state, as the app reads it.
     */
    var currentStateName: String = "IDLE_NAME"

    private var braviVioDataPattern = BraviVioDataPattern()

    /**
     * True from the start of a break until its ad ends.
     */
    private var isInitialed = false

    /**
     * True while the slot is open on the channel, so its breaks carry ads.
     */
    private var isOpened = false

    /**
     * The marker of the last break, so one break plays once.
     */
    private var lastCueKey: String? = null

    /**
     * True once the break's ad started playing and until it fails.
     */
    private var isAdShown = false

    val isPlaying: Boolean get() = isInitialed

    override suspend fun loadAdsFromSlot(): Flow<List<FullScreenBlock>>? =
        repositoryManager.getAdsBravivioForChannel(dataSlot)

    override suspend fun loadVitrinaAdsFromSlot(): List<FullScreenBlock>? =
        repositoryManager.getBravivioVitrinaForChannel()

    /**
     * Returns true when the manifest marks a break that was not seen before.
     */
    fun isNewAdBreak(manifest: Any?): Boolean {
        val cueKey = when (ManifestDeterminator.getManifestType(manifest)) {
            ManifestTypes.HLS_MANIFEST -> hlsCueKey(manifest as HlsManifest)
            ManifestTypes.DASH_MANIFEST -> dashCueKey(manifest as DashManifest)
            ManifestTypes.UNSUPPORTED -> null
        } ?: return false
        if (cueKey == lastCueKey) return false
        lastCueKey = cueKey
        return true
    }

    /**
     * The last cue-out tag of the playlist, keyed by the media sequence of the segment it opens (a live
     * playlist's window moves on, the break stays), when its cue code is known.
     */
    private fun hlsCueKey(manifest: HlsManifest): String? {
        val playlist = manifest.mediaPlaylist
        val at = playlist.tags.indexOfLast { it.startsWith(HLS_CUE_OUT) && !it.startsWith(HLS_CUE_OUT_CONT) }
        if (at < 0) return null
        val tag = playlist.tags[at]
        val code = tag.substringAfter(':', "").split(',')
            .map { it.split('=') }
            .firstOrNull { it.size == 2 && it[0].trim().equals("TYPE", ignoreCase = true) }
            ?.get(1)?.trim()?.toIntOrNull()
            ?: CueTypes.FEDERAL.cueType
        if (CueDeterminator.getCueType(code) == CueTypes.UNDEFINED) return null
        val segment = playlist.mediaSequence + playlist.tags.subList(0, at).count { it.startsWith("#EXTINF") }
        return "$segment:$tag"
    }

    private fun dashCueKey(manifest: DashManifest): String? {
        for (periodIndex in manifest.periodCount - 1 downTo 0) {
            val period = manifest.getPeriod(periodIndex)
            period.eventStreams.filter { it.schemeIdUri.contains(SCTE35_SCHEME) }.forEach { stream ->
                stream.events.lastOrNull()?.let { return "${period.id}:${it.id}" }
            }
        }
        return null
    }

    fun initBraviVio(
        braviVioDataPattern: BraviVioDataPattern,
        interstitialTimeoutMillis: Int,
        typeSlotEvent: TypeSlotEvent.BraviVio
    ) {
        this.braviVioDataPattern = braviVioDataPattern
        when (typeSlotEvent.propertySlotEvent) {
            PropertySlotEvent.DEMO_SLOT,
            PropertySlotEvent.DEMO_ARCHIVE -> badSlot(BadSlotCause.DEMO, BlockPalace.MID35)

            else -> openSlotLogic(interstitialTimeoutMillis, typeSlotEvent)
        }
    }

    /**
     * The open slot waits for the breaks of the channel's stream ([startBreak]). Only the app's own
     * mid-rolls play here; a break sold by a partner SDK is left to it.
     */
    override fun openSlotLogic(interstitialTimeoutMillis: Int, typeSlotEvent: TypeSlotEvent?) {
        currentNameState = "IDLE_NAME"
        isOpened = false
        when {
            SharedPref.loadSubscription(appCompatActivity) -> badSlot(BadSlotCause.SUBSCRIPTION, BlockPalace.MID35)
            !WebViewValidator.isWebViewAvailable(appCompatActivity.applicationContext) ->
                badSlot(BadSlotCause.NOT_WEB_VIEW, BlockPalace.MID35)

            braviVioDataPattern.lgType != LgType.LIME -> badSlot(BadSlotCause.UNAVAILABLE, BlockPalace.MID35)
            else -> isOpened = true
        }
    }

    /**
     * A new break of the stream plays one ad in the open slot, unless one plays already.
     */
    fun startBreak() {
        if (!isOpened || isInitialed) return
        isInitialed = true
        isAdShown = false
        goodSlot(BlockPalace.MID35)
        recordAdPlayer.readyStartAd()
        managerScope.launch {
            delay(braviVioDataPattern.delay)
            loadAds(loadVitrinaAdsFromSlot())
        }
    }

    /**
     * Every block of the list was tried: the own blocks follow the vitrina ones when the pattern
     * allows, otherwise the break ends without an ad.
     */
    override fun onAdIndexFilled() {
        if (isVitrina && braviVioDataPattern.adsAfterVitrina) {
            startLoading()
        } else if (isInitialed) {
            endToPlaying()
        }
    }

    override fun onCacheStateChange(cacheState: AdState.CacheState) {
        when (cacheState) {
            is AdState.CacheState.Done -> recordAdPlayer.readyToPlay()
            is AdState.CacheState.Error -> loadAdsAfterBad()
            is AdState.CacheState.ReadyToPrepare -> recordAdPlayer.preparePlayer()
            else -> {}
        }
    }

    override fun onPlayingStateChange(playingState: AdState.PlayingState) {
        if (isInitialed) {
            AdsLogger.i(LOG, "playingState: $playingState")
            when (playingState) {
                is AdState.PlayingState.StartPlaying -> {
                    changeState(NextPlayAdManagerState())
                    isAdShown = true
                    _eventShowControls.value = false
                    Handler(Looper.getMainLooper()).post { showAdContainer() }
                }

                is AdState.PlayingState.Resume -> changeState(NextPlayAdManagerState())

                is AdState.PlayingState.CallStartToPlaying -> changeState(NextReadyAdManagerState())

                is AdState.PlayingState.Done -> endToPlaying()

                is AdState.PlayingState.Error -> {
                    isAdShown = false
                    endToPlaying()
                }

                else -> {}
            }
        }
    }

    private fun showAdContainer() {
        videoAdContainer?.let { container ->
            container.visibility = View.VISIBLE
            container.removeAllViews()
            recordAdPlayer.adContainer?.let { adContainer ->
                adContainer.bringToFront(false, adsLabel, adsButton)
                container.addView(adContainer.adView)
            }
        }
    }

    private fun endToPlaying() {
        isInitialed = false
        val shown = isAdShown
        managerScope.launch {
            withContext(Dispatchers.Main) {
                recordAdPlayer.dropPlayingPlayer()
                // the break's ad was the cached one: the next break caches its own
                recordAdPlayer.dropCachePlayer(false)
                videoAdContainer?.apply {
                    visibility = View.GONE
                    removeAllViews()
                }
                _eventShowControls.value = true
                changeState(NextEndAdManagerState(shown))
            }
        }
    }

    override fun closeRolls(isBackCall: Boolean) {
        isInitialed = false
        isOpened = false
        _eventShowControls.value = true
        super.closeRolls(isBackCall)
    }
}
