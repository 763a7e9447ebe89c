package tv.alnera.limemetrica

import java.util.concurrent.CopyOnWriteArrayList

import tv.alnera.limemetrica.base.BaseMetrica
import tv.alnera.limemetrica.base.ChannelDisplay
import tv.alnera.limemetrica.common.MetricaEnums

/**
 * Fans every report out to the metricas added at start-up, in the order they were added.
 */
object LimeMetrica {

    private val metricas = CopyOnWriteArrayList<BaseMetrica>()

    @JvmStatic
    fun addMetrica(metrica: BaseMetrica) {
        metricas.add(metrica)
    }

    @JvmStatic
    fun reportEvent(eventName: String, map: Map<String, *>) {
        metricas.forEach { it.reportEvent(eventName, map) }
    }

    /**
     * Reaches only the metricas that take own-metrica events; the others drop them.
     */
    @JvmStatic
    fun reportEventOwnMetrica(eventName: String, map: Map<String, *>) {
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
            it.sendProfileEvent(
                userRegion, userTimeZone, quality, purchase, isMoscowTime, theme, isSaveTraffic,
                isVpnActive, isAllowLocation, isAuthorized, isShowClosedChannel, isHideChannels,
                channelDisplay, saveVideoQuality, language, isPushAllow, email, profile, pincode,
                showNewDesign, loginByPINCode
            )
        }
    }
}
