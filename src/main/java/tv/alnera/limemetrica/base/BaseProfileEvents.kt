/*
 * Declares user profile reports; MetricaEvents sends them under the Profile group and converts
 * gender through MetricaMethods before sending.
 */
package tv.alnera.limemetrica.base

import alnera.ru.common.models.enums.UserGender
import tv.alnera.limemetrica.common.MetricaEnums

/**
 * User profile properties.
 */
interface BaseProfileEvents {
    /**
     * Every argument is nullable, so a caller can pass only the fields it knows; null ones are
     * left out, and purchase is joined into one string.
     */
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
    )
    fun reportUserGender(userGender: UserGender)
    fun reportUserAge(userAge: Int)
}
