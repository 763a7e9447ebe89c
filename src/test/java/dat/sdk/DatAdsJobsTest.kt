package dat.sdk

import alnera.ru.ctv.AppRun
import android.app.Activity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import dat.sdk.interfaces.DatAdsListener
import dat.sdk.library.configurator.enums.AdType
import dat.sdk.library.configurator.enums.TrackerEnum
import dat.sdk.libsettings.globalparams.StaticDatParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The DAT SDK as a host app drives it (see DatExample), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DatAdsJobsTest {
    private var videoUrl: String? = null
    private val heard = mutableListOf<TrackerEnum>()
    private var mark = 0
    private lateinit var ads: DatAds
    private val blockEvents = listOf(TrackerEnum.CLIENT_AD_BLOCK_START, TrackerEnum.CLIENT_CREATIVE_START, TrackerEnum.CLIENT_CREATIVE_END, TrackerEnum.CLIENT_AD_BLOCK_END)

    private val listener = object : DatAdsListener {
        override fun onConfigPrepared(videoUrl: String) { this@DatAdsJobsTest.videoUrl = videoUrl }
        override fun onConfigError(error: String) {}
        override fun onAdsBlockPlaying() {}
        override fun onErrorMessage(message: String) {}
        override fun onDatEvent(trackerEvent: TrackerEnum, message: String) { heard += trackerEvent }
    }

    /** Builds the SDK over an activity and loads the config of the stand-in's stream "first-test". */
    private fun configured() {
        mark = AppRun.backend.received().size
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ads = DatAds.Builder(StaticDatParams(null, null, "0", "gaid", "phone", "alnera.ru.ctv", "test-user", false)).build()
        activity.setContentView(ads.getDatSdkAdsContainer(activity))
        ads.setDatAdsListener(listener)
        ads.getDatConfig("first-test")
        AppRun.settle(15000) { videoUrl != null }
        ads.organizeAdsData()
    }

    private fun events(name: String) = AppRun.backend.received().drop(mark).filter { it.path == "/dat/event" && it.query.startsWith("name=$name&") }

    /**
     * The configurator asks the stand-in for the host's stream; the host hears the stream it names, and INIT_END is tracked.
     * The stream's pause-roll, a Yandex instream ad, plays the stand-in's clip on ExoPlayer to its end, and its frequency limit holds.
     */
    @Test
    fun configuratorLoadsTheStreamsConfigAndThePauseRollPlaysItsYandexAd() {
        configured()
        val config = AppRun.backend.received().drop(mark).single { it.path == "/api/v1/config" }
        assertTrue(config.query, "stream_id=first-test" in config.query && "bundle_id=alnera.ru.ctv" in config.query)
        assertEquals(AppRun.backend.baseUrl() + "/streams/101/index.m3u8", videoUrl)
        AppRun.advance(3000) { events("INIT_END").isNotEmpty() }
        assertEquals(1, events("INIT_END").size)

        assertTrue(ads.preloadZenreFenAds())
        AppRun.advance(3000) { AppRun.backend.received().any { it.path == "/media/ad.mp4" } }
        assertNull(ads.isAdsPlaying())
        ads.onPauseState()
        assertTrue(ads.startZenreFenAds())
        AppRun.advance(5000) { ads.isAdsPlaying() != null }
        assertEquals(AdType.PAUSE_ROLL, ads.isAdsPlaying())
        AppRun.advance(15000) { ads.isAdsPlaying() == null && events("CLIENT_CREATIVE_END").isNotEmpty() }
        assertEquals(1, events("CLIENT_CREATIVE_START").size)
        assertEquals(1, events("CLIENT_CREATIVE_END").size)
        assertNull(ads.isAdsPlaying())
        assertFalse(ads.startZenreFenAds())
    }

    /**
     * The pre-roll asks its block, plays the stand-in's ad to its end (the host hears the block start and end), and
     * its frequency limit refuses the next one.
     */
    @Test
    fun preRollPlaysItsAdToItsEndAndItsFrequencyLimitHolds() {
        configured()
        assertTrue(ads.startingPreRolls())
        AppRun.advance(15000) { TrackerEnum.CLIENT_AD_BLOCK_END in heard && ads.isAdsPlaying() == null }
        assertEquals(blockEvents, heard.filter { it in blockEvents })
        assertEquals(1, events("AD_REQUEST_NO_WRAPPER").count { it.query.endsWith("vast_id=1") })
        assertTrue(AppRun.backend.received().drop(mark).any { it.path == "/vast/track" && "event=complete" in it.query })
        assertNull(ads.isAdsPlaying())
        assertFalse(ads.startingPreRolls())
    }

    /**
     * The registered player's playlists carry ad marks; the mark ahead of the player's position plays a mid-roll,
     * its VAST ad to its end, and the host hears the block start and end. The stand-in serves no segments, so the player
     * is prepared again after each source error until the mid-roll is asked.
     */
    @Test
    fun midRollPlaysAtTheAdMarkOfTheRegisteredPlayersStream() {
        configured()
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        ads.registerExoPlayer(player)
        val midroll = { AppRun.backend.received().drop(mark).filter { it.path == "/vast/midroll" } }
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) { if (midroll().isEmpty()) player.prepare() }
        })
        player.setMediaItem(MediaItem.fromUri(videoUrl!!))
        player.prepare()
        AppRun.advance(60000) { TrackerEnum.CLIENT_AD_BLOCK_END in heard }
        assertEquals(blockEvents.toSet(), heard.filter { it in blockEvents }.toSet())
        assertTrue(midroll().single().query.startsWith("channel_id=101&upid="))
        assertTrue(AppRun.backend.received().drop(mark).any { it.path == "/vast/track" && "event=complete" in it.query })
        player.release()
    }
}
