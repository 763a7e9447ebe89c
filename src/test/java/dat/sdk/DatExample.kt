package dat.sdk

import alnera.ru.ctv.AppRun
import android.app.Activity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import dat.sdk.interfaces.DatAdsListener
import dat.sdk.library.configurator.enums.TrackerEnum
import dat.sdk.libsettings.globalparams.StaticDatParams
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The DAT SDK's example (`bash scripts/start.sh dat.sdk.DatExample`): the part of a host app and no more, under
 * Robolectric against the backend stand-in. It builds DatAds, shows its container, asks the config of the
 * stand-in's stream "first-test", starts the pre-rolls (their VAST ad plays to its end), plays the stream the config
 * names on a registered ExoPlayer (its HLS playlists carry ad marks: a mid-roll plays at one), preloads the pause-roll
 * and pauses for it,
 * printing after each step what the SDK asked the stand-in and what it reported to the host. Surefire leaves this
 * class out: it is an example, not a test.
 */
@RunWith(RobolectricTestRunner::class)
class DatExample {
    private val heard = mutableListOf<String>()
    private var seen = 0
    private var videoUrl: String? = null

    private val listener = object : DatAdsListener {
        override fun onConfigPrepared(videoUrl: String) { heard += "config prepared: $videoUrl"; this@DatExample.videoUrl = videoUrl }
        override fun onConfigError(error: String) { heard += "config error: $error" }
        override fun onAdsBlockPlaying() { heard += "ads block playing" }
        override fun onErrorMessage(message: String) { heard += "message: $message" }
        override fun onDatEvent(trackerEvent: TrackerEnum, message: String) { heard += "event $trackerEvent $message" }
    }

    private fun report(step: String) {
        val asked = AppRun.backend.received()
        println("== $step")
        asked.drop(seen).filterNot { it.path.startsWith("/streams/") }.forEach { println("  asked: ${it.method} ${it.path}?${it.query}") }
        heard.forEach { println("  reported: $it") }
        seen = asked.size
        heard.clear()
    }

    @Test
    fun run() {
        println("== backend stand-in at ${AppRun.backend.baseUrl()}")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ads = DatAds.Builder(StaticDatParams(null, null, "0", "gaid", "phone", "alnera.ru.ctv", "example-user", false)).build()
        activity.setContentView(ads.getDatSdkAdsContainer(activity))
        ads.setDatAdsListener(listener)
        ads.getDatConfig("first-test")
        AppRun.settle(15000) { videoUrl != null }
        report("getDatConfig(\"first-test\")")

        ads.organizeAdsData()
        println("startingPreRolls: ${ads.startingPreRolls()}")
        AppRun.advance(15000) { ads.isAdsPlaying() == null && heard.any { "CLIENT_AD_BLOCK_END" in it } }
        AppRun.advance(1000)
        report("startingPreRolls")
        println("isAdsPlaying: ${ads.isAdsPlaying()}")

        val player = ExoPlayer.Builder(activity).build()
        ads.registerExoPlayer(player)
        // The stand-in serves no segments, so the player stops with a source error after each playlist; the host
        // prepares it again until the mid-roll is asked (a playlist's ad mark lies ahead of the player's position).
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                if (AppRun.backend.received().none { it.path == "/vast/midroll" }) player.prepare()
            }
        })
        player.setMediaItem(MediaItem.fromUri(videoUrl!!))
        player.prepare()
        AppRun.advance(60000) { heard.any { "CLIENT_AD_BLOCK_END" in it } }
        AppRun.advance(1000)
        report("registerExoPlayer, the stream's playlists: a mid-roll at their ad mark")

        println("preloadZenreFenAds: ${ads.preloadZenreFenAds()}")
        AppRun.advance(3000)
        report("preloadZenreFenAds (the pause-roll's ad is a Yandex instream one)")
        ads.onPauseState()
        println("startZenreFenAds: ${ads.startZenreFenAds()}")
        AppRun.advance(5000) { ads.isAdsPlaying() != null }
        println("isAdsPlaying: ${ads.isAdsPlaying()}")
        AppRun.advance(15000) { ads.isAdsPlaying() == null }
        AppRun.advance(1000)
        report("onPauseState, startZenreFenAds (the Yandex ad plays its clip to the end)")
        println("isAdsPlaying: ${ads.isAdsPlaying()}, startZenreFenAds again: ${ads.startZenreFenAds()}")
        ads.onResumeState()
        ads.freeDatSdk()
        player.release()
    }
}
