/*
 * Declares settings toggles and choices; MetricaEvents sends each under the Settings group, with
 * Boolean states sent whether true or false.
 */
package tv.alnera.limemetrica.base

import tv.alnera.limemetrica.common.MetricaEnums

/**
 * Settings switched by the user.
 */
interface BaseSettingsEvents {
    fun reportOpenLastChannel(isEnabled: Boolean)
    fun reportTimeChange(isMoscow: Boolean)
    fun reportAdvancedVideoOptions(isEnabled: Boolean)
    fun reportEpgNotificationEvent()
    fun reportLastChannelSound(isEnabled: Boolean)
    fun reportOtherSource(isEnabled: Boolean)
    fun reportShowNewDesign(isEnabled: Boolean)
    fun reportFontSize(fontSize: FontSize)
    fun reportSleepTimer(isEnabled: Boolean)
    /**
     * Same name as the parameterless player event, but MetricaEvents files this one under Settings
     * together with isEnabled.
     */
    fun reportSwipeBrightness(isEnabled: Boolean)
    fun reportSwipeSound(isEnabled: Boolean)
    fun reportChannelList(isEnabled: Boolean)
    /**
     * regionCode is optional and left out when null; region is always sent.
     */
    fun reportRegion(region: String, regionCode: Int?)
    fun reportSaveTraffic(isEnabled: Boolean)
    fun reportUpdatePlaylist(isSuccess: Boolean)
    fun reportQualityChange(quality: MetricaEnums.Quality)
    fun reportThemeChange(theme: MetricaEnums.MetricaTheme)
    fun reportSaveQuality(isEnabled: Boolean)
    fun reportVideoRatio(isEnabled: Boolean)
    fun reportHighStability(isEnabled: Boolean)
    fun reportShowPaidChannels(isEnabled: Boolean)
}
