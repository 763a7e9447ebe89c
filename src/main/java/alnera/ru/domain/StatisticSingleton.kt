package alnera.ru.domain

import android.content.Context

import alnera.ru.domain.utils.ChannelsDisplayMods

/**
 * Hands statistics events of the domain layer to the app's reporter. Events sent before a
 * reporter is set are dropped.
 */
class StatisticSingleton private constructor(val context: Context) {

    /**
     * The app side that sends the events to the analytics services.
     */
    interface ReporterInterface {
        fun sendProfile(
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
        )
    }

    private var reporterInterface: ReporterInterface? = null

    fun setReporterInterface(reporterInterface: ReporterInterface) {
        this.reporterInterface = reporterInterface
    }

    fun sendProfile(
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
        reporterInterface?.sendProfile(
            adsDisabled, subscriptionName, region, moscowFlag, adaptiveTheme, quality,
            mobilePriority, userTimeZone, versionName, tvMode, locationAllow, profileType,
            isoLanguage, channelsDisplayMode
        )
    }

    companion object {
        @Volatile
        private var instance: StatisticSingleton? = null

        /**
         * Returns the one instance of the process; the first call creates it with the
         * application context.
         */
        @JvmStatic
        fun newInstance(context: Context): StatisticSingleton {
            return instance ?: synchronized(this) {
                instance ?: StatisticSingleton(context.applicationContext).also { instance = it }
            }
        }
    }
}
