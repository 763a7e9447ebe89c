/*
 * Turns the profile settings passed to sendProfile into one LimeMetrica profile event, converting
 * each domain enum to its metrics-library counterpart along the way. Two values come from the
 * context at call time rather than from the arguments: whether notifications are enabled, and,
 * when the adaptive theme is on, whether the current configuration is in night mode.
 */
package alnera.ru.ctv

import android.content.Context
import android.content.res.Configuration

import androidx.core.app.NotificationManagerCompat

import alnera.ru.domain.ProfileType
import alnera.ru.domain.StatisticSingleton
import alnera.ru.domain.VideoQuality
import alnera.ru.domain.utils.ChannelsDisplayMods
import tv.alnera.limemetrica.LimeMetrica
import tv.alnera.limemetrica.base.ChannelDisplay
import tv.alnera.limemetrica.common.MetricaEnums

/**
 * Sends the domain layer's statistics through LimeMetrica. Properties the domain doesn't give are
 * left null, and so are not sent; push permission and the system theme are read from the context.
 */
class StatisticReporter(private val context: Context) : StatisticSingleton.ReporterInterface {

    override fun sendProfile(
        adsDisabled: Boolean,
        subscriptionName: String?,
        region: String?,
        moscowFlag: Boolean,
        adaptiveTheme: Boolean,
        quality: VideoQuality,
        mobilePriority: Boolean,
        userTimeZone: String?,
        versionName: String,
        tvMode: Boolean,
        locationAllow: Boolean,
        profileType: ProfileType,
        isoLanguage: String,
        channelsDisplayMode: ChannelsDisplayMods
    ) {
        // Any exception from the mapping or the send is printed and dropped, so a failed report
        // does not reach the domain caller.
        try {
            LimeMetrica.sendProfileEvent(
                userRegion = region,
                userTimeZone = userTimeZone,
                quality = when (quality) {
                    // This when is used as a value over an enum, so Kotlin requires it to cover
                    // every VideoQuality constant; adding a constant there stops compilation until
                    // it is mapped here.
                    VideoQuality.AUTO -> MetricaEnums.Quality.Auto
                    VideoQuality.HIGH -> MetricaEnums.Quality.High
                    VideoQuality.LOW -> MetricaEnums.Quality.Low
                },
                // A subscription counts as a purchase only while it turns the ads off.
                purchase = if (adsDisabled) listOfNotNull(subscriptionName) else emptyList(),
                isMoscowTime = moscowFlag,
                theme = if (adaptiveTheme) MetricaEnums.MetricaTheme.SystemTheme(systemTheme()) else MetricaEnums.MetricaTheme.DarkTheme(),
                isSaveTraffic = mobilePriority,
                isVpnActive = null,
                isAllowLocation = locationAllow,
                isAuthorized = null,
                isShowClosedChannel = null,
                isHideChannels = null,
                channelDisplay = when (channelsDisplayMode) {
                    // Like the quality mapping, this must cover every ChannelsDisplayMods
                    // constant: LINE is reported as a list and GRID as a grid.
                    ChannelsDisplayMods.LINE -> ChannelDisplay.List
                    ChannelsDisplayMods.GRID -> ChannelDisplay.Grid
                },
                saveVideoQuality = null,
                language = isoLanguage,
                isPushAllow = NotificationManagerCompat.from(context).areNotificationsEnabled(),
                email = null,
                profile = if (profileType == ProfileType.KIDS) MetricaEnums.Profile.Kids else MetricaEnums.Profile.Base,
                pincode = null,
                showNewDesign = null,
                loginByPINCode = null
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only called when the adaptive theme is on. For example, UI_MODE_NIGHT_YES gives Dark, while
     * UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED gives Light.
     */
    private fun systemTheme(): MetricaEnums.BaseEnumTheme {
        // uiMode packs the UI type bits together with the night bits, so the mask keeps only the
        // night part before it is compared.
        val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (nightMode == Configuration.UI_MODE_NIGHT_YES) MetricaEnums.BaseEnumTheme.Dark else MetricaEnums.BaseEnumTheme.Light
    }
}
