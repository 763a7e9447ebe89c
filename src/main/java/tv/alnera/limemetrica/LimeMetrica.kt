/*
 * Holds the list of BaseMetrica instances and forwards each call to every one of them, passing the
 * arguments unchanged. Nothing is filtered or merged here, and with no metrica added every report
 * is dropped.
 */
package tv.alnera.limemetrica

import java.util.concurrent.CopyOnWriteArrayList

import tv.alnera.limemetrica.base.BaseMetrica
import tv.alnera.limemetrica.base.ChannelDisplay
import tv.alnera.limemetrica.base.ForeignStream
import tv.alnera.limemetrica.base.PlayerType
import tv.alnera.limemetrica.common.MetricaEnums

/**
 * Fans every report out to the metricas added at start-up, in the order they were added.
 */
object LimeMetrica {

    /**
     * Copy-on-write list: each forEach walks a snapshot, so a metrica added during a report gets
     * only the later reports.
     */
    private val metricas = CopyOnWriteArrayList<BaseMetrica>()

    @JvmStatic
    fun addMetrica(metrica: BaseMetrica) {
        // There is no duplicate check; a metrica added twice receives each report twice.
        metricas.add(metrica)
    }

    @JvmStatic
    fun reportEvent(eventName: String, map: Map<String, *>) {
        // Calls run in order on the caller's thread; an exception from one metrica stops delivery
        // to those after it.
        metricas.forEach { it.reportEvent(eventName, map) }
    }

    /**
     * Reaches only the metricas that take own-metrica events; the others drop them.
     */
    @JvmStatic
    fun reportEventOwnMetrica(eventName: String, map: Map<String, *>) {
        // Every metrica gets the call; whether it forwards or drops the event is up to its own
        // reportEventOwnMetricaOnly.
        metricas.forEach { it.reportEventOwnMetricaOnly(eventName, map) }
    }

    @JvmStatic
    fun sendProfileEvent(
        userRegion: String?,
        userTimeZone: String?,
        quality: MetricaEnums.Quality?,
        purchase: List<String>?,
        isMoscowTime: Boolean?,
        theme: MetricaEnums.MetricaTheme?,
        isSaveTraffic: Boolean?,
        isVpnActive: Boolean?,
        isAllowLocation: Boolean?,
        isAuthorized: Boolean?,
        isShowClosedChannel: Boolean?,
        isHideChannels: Boolean?,
        channelDisplay: ChannelDisplay?,
        saveVideoQuality: Boolean?,
        language: String?,
        isPushAllow: Boolean?,
        email: Boolean?,
        profile: MetricaEnums.Profile?,
        pincode: MetricaEnums.PinCode?,
        showNewDesign: Boolean?,
        loginByPINCode: MetricaEnums.LoginByPINCode?
    ) {
        metricas.forEach {
            // All 21 values go through in the declared order, nulls included; swapping two
            // parameters of the same type here would still compile.
            it.sendProfileEvent(
                userRegion, userTimeZone, quality, purchase, isMoscowTime, theme, isSaveTraffic,
                isVpnActive, isAllowLocation, isAuthorized, isShowClosedChannel, isHideChannels,
                channelDisplay, saveVideoQuality, language, isPushAllow, email, profile, pincode,
                showNewDesign, loginByPINCode
            )
        }
    }

    /**
     * The minutes watched in one session of a channel.
     */
    @JvmStatic
    fun sendTimeWatching(
        elapsedTime: Int,
        channelId: String?,
        channelName: String?,
        playerType: PlayerType,
        foreignStream: ForeignStream?,
        isPIP: Boolean,
        isCastPlaying: Boolean,
        isOnlySound: Boolean,
        timeZoneUser: String?,
        channelTimeZone: String?,
        quality: String,
        isPortrait: Boolean,
        isOnline: Boolean,
        isMiniPlayer: Boolean,
        haveSubscriptions: Boolean,
        mediascope: Boolean?,
        isDemo: Boolean
    ) {
        metricas.forEach {
            // The 17 values are forwarded by position in the declared order with no checks, so
            // elapsedTime reaches each metrica as given.
            it.sendTimeWatching(
                elapsedTime, channelId, channelName, playerType, foreignStream, isPIP, isCastPlaying, isOnlySound,
                timeZoneUser, channelTimeZone, quality, isPortrait, isOnline, isMiniPlayer, haveSubscriptions,
                mediascope, isDemo
            )
        }
    }
}
