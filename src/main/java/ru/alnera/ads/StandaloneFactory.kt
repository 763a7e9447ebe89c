package ru.alnera.ads

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import java.util.TimeZone

/**
 * Collects what the ads SDK needs and builds a StandaloneAd. adsVHost is the host of the ads
 * settings API.
 */
class StandaloneFactory(
    val appCompatActivity: AppCompatActivity?,
    val adContainer: ViewGroup,
    val headers: Map<String, String>,
    adsLabelStr: String,
    adsButtonStr: String,
    adsVHost: String
) {
    val adsLabel: String = adsLabelStr
    val adsButton: String = adsButtonStr
    val mainDomain: String = adsVHost

    var language: String = "ru"
        private set

    /**
     * Hours from UTC; the device's zone until setUserTz is called.
     */
    var userTimeZone: Int = TimeZone.getDefault().rawOffset / 3_600_000
        private set

    fun setLanguage(language: String): StandaloneFactory {
        this.language = language
        return this
    }

    fun setUserTz(userTimeZone: Int): StandaloneFactory {
        this.userTimeZone = userTimeZone
        return this
    }

    fun build(): StandaloneAd = StandaloneAd(this)
}
