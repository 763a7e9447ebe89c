/*
 * Wraps a StandaloneAd built from an AndroidAdsFactory and forwards player, channel and banner
 * calls to it. On construction it starts two collectors in the activity's lifecycleScope. One
 * turns ad state changes into isPlayingAds callbacks, and the other relays each ad event to
 * onStandaloneEvent. It also observes nskActivate to recompute the value passed to setMuteNskDat.
 * Callbacks reach standaloneAdInterface only after it has been assigned, since both collectors
 * call it null-safely.
 */
package alnera.ru.ctv.Advert

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import alnera.ru.ctv.Advert.VitrinaAds.AdsModuleManager
import alnera.ru.ctv.Advert.zenreFen.ZenreFenData
import alnera.ru.ctv.Others.LogD
import alnera.ru.domain.ManualDI
import alnera.ru.domain.models.playlist.ChannelData

import ru.alnera.ads.StandaloneAd
import ru.alnera.ads.StandaloneFactory
import ru.alnera.ads.events.typeslot.TypeSlotEvent
import ru.alnera.ads.slots.base.standalonestate.StandaloneState

class AndroidAdsManager(factory: AndroidAdsFactory) {

    /**
     * Null when the factory has no activity; the context-dependent steps in setInstallNskMute and
     * openRoll are then skipped.
     */
    private val context = factory.appCompatActivity?.applicationContext

    private val nskActivate: LiveData<Long> = factory.nskActivate
    private val observerDateActivateN: Observer<Long> = Observer { setInstallNskMute(it) }

    /**
     * Built once per manager; the ad host comes from the ctv.ads.domain system property, with a
     * fixed fallback when that property is unset.
     */
    @JvmField
    val standaloneAd: StandaloneAd = StandaloneFactory(
        appCompatActivity = factory.appCompatActivity,
        adContainer = factory.adContainer,
        headers = factory.headers,
        adsLabelStr = factory.adsLabel,
        adsButtonStr = factory.adsButton,
        adsVHost = System.getProperty("ctv.ads.domain") ?: "ads.media.example",
    ).apply {
        // Language and time zone are forwarded only when set on the factory; otherwise these
        // setters are not called.
        factory.lang?.let { setLanguage(it) }
        factory.userTz?.let { setUserTz(it) }
    }.build()
    private var zenreFenData: ZenreFenData? = null

    var standaloneAdInterface: StandaloneAdInterface? = null

    /**
     * The activity's lifecycle; AutoPauseManager follows it.
     */
    val lifecycle: Lifecycle = (factory.appCompatActivity as LifecycleOwner).lifecycle

    @JvmField
    val standaloneState: SharedFlow<StandaloneState> = standaloneAd.standaloneStateFlow

    /**
     * Without an activity there is no lifecycleScope, so neither collector starts; with one, both
     * stop when the activity's lifecycle is destroyed.
     */
    init {
        factory.appCompatActivity?.lifecycleScope?.launch {
            standaloneAd.standaloneStateFlow.collect {
                when (it) {
                    // START reports ads as playing, while CLOSED and NONE both report them as
                    // stopped, each with the slot type read when the state arrives.
                    StandaloneState.START -> standaloneAdInterface?.isPlayingAds(
                        true,
                        standaloneAd.getTypeSlotEvent()
                    )

                    StandaloneState.CLOSED -> standaloneAdInterface?.isPlayingAds(
                        false,
                        standaloneAd.getTypeSlotEvent()
                    )

                    StandaloneState.NONE -> standaloneAdInterface?.isPlayingAds(
                        false,
                        standaloneAd.getTypeSlotEvent()
                    )
                }
            }
        }
        factory.appCompatActivity?.lifecycleScope?.launch {
            standaloneAd.eventSharedFlow.collect {
                standaloneAdInterface?.onStandaloneEvent(it)
            }
        }

        // Observing with the activity as owner ties delivery to its lifecycle, so no explicit
        // removeObserver call is needed.
        nskActivate.observe(
            factory.appCompatActivity as LifecycleOwner,
            observerDateActivateN
        )
    }

    /**
     * Returns 0 when converting the id throws, so openRoll still sends an event for that channel.
     */
    private fun getIdFromChannelData(channelData: ChannelData): Int {
        val channelId = try {
            channelData.getId().toInt()
        } catch (e: Exception) {
            0
        }
        return channelId
    }

    fun setSubscription(isSubscription: Boolean) {
        standaloneAd.setSubscription(isSubscription)
    }

    fun setManifest(manifest: Any?, playerPosition: Long) {
        standaloneAd.setManifest(manifest, playerPosition)
    }

    fun setPlayerFts(playerFts: Long) {
        standaloneAd.setPlayerFts(playerFts)
    }

    fun setLastQuality(quality: String) {
        standaloneAd.setLastQuality(quality)
    }

    fun onVitrinaEpgChange(channelId: Int, epgId: Long) {
        standaloneAd.onVitrinaEpgChange(channelId, epgId)
    }

    /**
     * Mutes when the install time, read in seconds, is earlier than the observed value; e.g.
     * install 1000 and date 2000 give isMute true, while equal values give false.
     */
    private fun setInstallNskMute(date: Long) {
        context?.let {
            val installDate = ManualDI.provideInstallTsInSeconds(it)
            val isMute = installDate < date
            standaloneAd.setMuteNskDat(isMute)
        }
    }

    /**
     * Unlike openRoll, the id is converted without the 0 fallback, and a null channel is ignored
     * without logging.
     */
    fun tryToOpenMidrolls(isKids: Boolean, channelData: ChannelData?) {
        if (channelData != null) {
            standaloneAd.tryToOpenMidrolls(
                isKids = isKids,
                channelId = channelData.getId().toInt(),
                channelTz = channelData.getStreamTimeZone(),
                channelName = channelData.getRuName()
            )
        }
    }

    fun setTimeDiff(timeDiff: Long) {
        standaloneAd.setTimeDiff(timeDiff)
    }

    fun setAdCategoryCode(adCategoryCode: String) {
        standaloneAd.setAdCategoryCode(adCategoryCode)
    }

    fun openRoll(typeSlotEvent: TypeSlotEvent, channelData: ChannelData?, isMuted: Boolean) {
        if (channelData != null) {
            // Vitrina audio is muted for channels that AdsModuleManager does not report as
            // federal, and this is set before the roll event is opened.
            context?.let {
                standaloneAd.setMuteVitrina(
                    !AdsModuleManager.isFederalChannel(
                        context = it,
                        channelData = channelData
                    )
                )
            }
            standaloneAd.openRollEvent(
                typeSlotEvent = typeSlotEvent,
                channelId = getIdFromChannelData(channelData),
                channelTz = channelData.getStreamTimeZone(),
                channelName = channelData.getRuName()
            )
        } else {
            LogD.e("ads_app_log", "Channel data is null")
        }
    }

    fun isBravivioPlaying(): Boolean {
        return standaloneAd.isBravivioPlaying()
    }

    fun forceUpdateAds() {
        standaloneAd.forceUpdateAds()
    }

    fun setMuteMod(isMuteMode: Boolean) {
        standaloneAd.setMuteMode(isMuteMode)
    }

    /**
     * Closes the pre-roll, bravivio, post-roll, exit-roll and ZenreFen slots in that order,
     * whichever of them is showing.
     */
    fun closeAds() {
        standaloneAd.closePreRoll()
        standaloneAd.closeBraviVio()
        standaloneAd.closePostRoll()
        standaloneAd.closeExitRoll()
        standaloneAd.closeZenreFen()
    }

    fun closeBravivio() {
        standaloneAd.closeBraviVio()
    }

    /**
     * Stored here, not passed to standaloneAd; only isZenreFenAvailable reads it.
     */
    fun setZenreFenData(pauserRollData: ZenreFenData?) {
        zenreFenData = pauserRollData
    }

    fun isZenreFenAvailable(): Boolean {
        // A missing ZenreFenData means no pause roll is available.
        return zenreFenData != null && zenreFenData!!.checkZenreFenAvailable()
    }

    fun setIsPremiumEnabled(isPremiumEnabled: Boolean) {
        standaloneAd.setIsPremiumEnabled(isPremiumEnabled)
    }

    fun setTvMode(isTvMode: Boolean) {
        standaloneAd.setTvMode(isTvMode)
    }

    fun isAutoPaused(isPaused: Boolean) {
        standaloneAd.setAutoPaused(isPaused = isPaused)
    }

    fun showAdsBanners(orientation: Int) {
        standaloneAd.showBanners(orientation)
    }

    fun setVisibleBanners(visibility: Int) {
        standaloneAd.setVisibleBanners(visibility)
    }

    fun initBannersLogic(viewGroup: ViewGroup) {
        standaloneAd.initBannersLogic(viewGroup = viewGroup)
    }

}
