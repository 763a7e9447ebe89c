package ru.alnera.ads

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import alnera.ru.ctv.AppRun
import alnera.ru.ctv.MainActivity
import alnera.ru.ctv.VideoPlayer.Fragments.PlayerEventListener
import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment
import alnera.ru.ctv.ui.fragments.viewmodels.VideoViewModel
import com.google.android.exoplayer2.Player
import androidx.lifecycle.ViewModelProvider
import org.robolectric.annotation.Config
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.alnera.ads.events.typeslot.PropertySlotEvent
import ru.alnera.ads.events.typeslot.TypeSlotEvent
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.utils.AdsTuning
import ru.alnera.ads.utils.SharedPref

/**
 * The ads SDK the app builds at start, its rolls and ad loaders, and the
 * targeting data it keeps, against the backend stand-in (whose VAST ads play through IMA and whose ad networks give a
 * plain ad), on a phone with a WebView.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppRun.PhoneWithWebView::class)
class AdsJobsTest {
    private lateinit var activity: MainActivity
    private var mark = 0

    /** Starts the app and waits until the player asks for its first channel's stream. */
    private fun start() {
        mark = AppRun.backend.received().size
        activity = AppRun.startMain()
        AppRun.advance(30000) { player()?.let { VideoFragment.currentChannelOf(it) } != null && asked("/streams/") }
        assertTrue(AppRun.backend.received().toString(), asked("/streams/"))
    }

    private fun player(): VideoFragment? = MainActivity.getVideoFragment(activity)

    private fun channel() = VideoFragment.currentChannelOf(player()!!).id

    /** Steps to channel 102, whose pre-roll pattern starts with an IMA block. */
    private fun openChannel(id: String, step: () -> Unit = { player()!!.onNextClicked() }) {
        AppRun.openChannel(player()!!, id, step)
        assertEquals(id, channel())
    }

    private fun asked(path: String) = AppRun.backend.received().drop(mark).any { it.path.startsWith(path) }

    /** The ads statistics the metrics backend got since the mark, its JSON's escaped = and & read back. */
    private fun events() = AppRun.backend.received().drop(mark).filter { it.path == "/events" }.joinToString("\n") { it.body }
        .replace(Regex("\\\\+u003d"), "=").replace(Regex("\\\\+u0026"), "&")

    /** The app builds the SDK over its ad container; the SDK loads its settings and the start channel's pre-roll asks its first block. */
    @Test
    fun adsSdkIsBuiltAtStartAndOpensThePreRollSlot() {
        start()
        assertNotNull(MainActivity.getStandaloneAd(activity))
        assertNotNull(MainActivity.getAdContainer(activity).findViewById<View>(alnera.ru.android_ads.R.id.video_ad_container))
        val settings = AppRun.backend.received().drop(mark).first { it.path == "/ads-settings" }
        assertTrue(settings.query, settings.query.contains("tz="))
        assertNotNull(settings.header("X-LHD-Agent"))
        AppRun.advance(15000) { events().contains("1:preroll-phone:vpaid_ads") }
        assertTrue(events(), events().contains("request") && events().contains("1:preroll-phone:vpaid_ads"))
    }

    /** The backend's mute mode comes with the config; the channel's view model is muted and the pre-roll opens in mute mode. */
    @Test
    fun backendMuteModeMutesTheChannelAndThePreRoll() {
        AppRun.backend.setMuteMode(1, 3, false)
        try {
            start()
            val videoViewModel = ViewModelProvider(player()!!)[VideoViewModel::class.java]
            AppRun.advance(15000) { videoViewModel.isMuted && events().contains("1:preroll-phone") }
            assertTrue(asked("/v4/user/mute"))
            assertTrue(videoViewModel.isMuted)
            assertTrue(AdsTuning.muteMode)
        } finally {
            AppRun.backend.setMuteMode(0, 0, false)
        }
    }

    /**
     * A pre-roll tries its blocks, closes and the channel plays: on the start channel no block has an ad; on
     * channel 102 its IMA block plays the stand-in's ad to its end first. A post-roll the channel's pattern does not
     * allow is reported unavailable.
     */
    @Test
    fun preRollClosesAfterItsAdOrWithoutOneAndThePostRollIsReportedUnavailable() {
        start()
        val closed = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Unconfined).launch { MainActivity.getSlotClosedFlow(activity).collect { closed += it!! } }
        AppRun.advance(15000) { events().contains("request") }
        // the loaders give up after their timeout
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); AppRun.advance(500) }
        AppRun.advance(10000) { closed.any { it is TypeSlotEvent.PreRoll } }
        assertTrue(closed.toString(), closed.any { it is TypeSlotEvent.PreRoll })
        assertFalse(events(), events().lines().any { it.contains("\"shown\"") && it.contains("preroll") })
        assertFalse(VideoFragment.isPlayingAdsOf(player()!!))
        assertTrue(VideoFragment.playerOf(player()!!)?.getPlayWhenReady() == true)

        closed.clear()
        mark = AppRun.backend.received().size
        openChannel("102")
        AppRun.advance(20000) { closed.any { it is TypeSlotEvent.PreRoll } && events().contains("\"complete\"") && !VideoFragment.isPlayingAdsOf(player()!!) }
        assertTrue(closed.toString(), closed.any { it is TypeSlotEvent.PreRoll })
        assertTrue(events(), events().contains("\"shown\"") && events().contains("\"complete\""))
        assertFalse(VideoFragment.isPlayingAdsOf(player()!!))
        assertTrue(VideoFragment.playerOf(player()!!)?.getPlayWhenReady() == true)

        mark = AppRun.backend.received().size
        activity.showPostRoll()
        AppRun.advance(10000) { events().contains("postroll") }
        assertTrue(events(), events().contains("postroll") && events().contains("unavailable"))
    }

    /**
     * A subscriber (set here, by the test) gets no roll and no banner: the slot is reported as a subscription's
     * and no ad is asked for.
     */
    @Test
    fun subscriberGetsNoPreRoll() {
        start()
        AppRun.advance(15000) { events().contains("request") }
        MainActivity.getStandaloneAd(activity)!!.setSubscription(true)
        try {
            assertEquals(View.GONE, activity.findViewById<View>(alnera.ru.ctv.R.id.banner_ad_container).visibility)
            mark = AppRun.backend.received().size
            activity.showPreRoll(false)
            val preRoll = { line: String -> line.contains("subscription") && line.contains("preroll") }
            AppRun.advance(10000) { events().lines().any(preRoll) }
            // a request of the roll that ran before may still land just after the mark; none comes after the slot
            // (a mid-roll slot may come first: it is skipped for the subscription too)
            val slot = events().lines().indexOfFirst(preRoll)
            assertTrue(events(), slot >= 0)
            AppRun.advance(2000)
            assertFalse(events(), events().lines().drop(slot + 1).any { it.contains("request") })
        } finally {
            MainActivity.getStandaloneAd(activity)!!.setSubscription(false)
        }
    }

    /**
     * Channel 102's first pre-roll block goes through IMA with its tag's macros filled; IMA plays the stand-in's
     * ad to its end: the stand-in records its impression and tracking, and the show and quartiles are reported.
     */
    @Test
    fun imaBlockAsksWithTheFilledTagAndPlaysTheAdToItsEnd() {
        start()
        openChannel("102")
        val vast = { AppRun.backend.received().drop(mark).filter { it.path.startsWith("/vast/") }.map { it.path + "?" + it.query } }
        val ima = { events().lines().filter { it.contains("4:preroll-ima:ima") }.joinToString("\n") }
        AppRun.advance(20000) { vast().any { "event=complete" in it } && ima().contains("\"complete\"") }
        val tag = vast().first()
        assertTrue(tag, tag.startsWith("/vast/preroll?channel_id=102&") && !tag.contains("{session_id}") && !tag.contains("{rnd-5-6}"))
        listOf("impression?", "event=start&", "event=firstQuartile&", "event=midpoint&", "event=thirdQuartile&", "event=complete&").forEach { hit ->
            assertTrue(vast().toString(), vast().any { it.contains(hit) && it.contains("channel_id=102") })
        }
        listOf("shown", "first_quartile", "midpoint", "third_quartile", "complete").forEach { assertTrue(ima(), ima().contains("\"$it\"")) }
    }

    /**
     * A VPAID block is asked through the VPAID page of the settings; a page that never answers
     * counts as a load error after the timeout and the next block is asked.
     */
    @Test
    fun vpaidBlockThatNeverAnswersTimesOutAndTheNextBlockIsAsked() {
        start()
        AppRun.advance(15000) { events().contains("1:preroll-phone:vpaid_ads") }
        assertTrue(events(), events().contains("request"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        AppRun.advance(10000) { events().contains("2:preroll-tv:vpaid_ads_tv") }
        val first = events().lines().filter { it.contains("1:preroll-phone:vpaid_ads") }.joinToString("\n")
        assertTrue(first, first.contains("error_load") && first.contains("TIMEOUT"))
        assertTrue(events(), events().contains("2:preroll-tv:vpaid_ads_tv"))
    }

    /**
     * The settings' untargeted interstitials are cached ahead: the first one's unit is unfilled, which is reported, and the
     * next one loads. When the pause-roll slot opens, its placeholder is shown over the player; closing it ends the slot.
     */
    @Test
    fun untargetedInterstitialIsCachedAheadShownInThePauseRollAndClosed() {
        start()
        val interstitial = { events().lines().filter { it.contains("5:interstitial-yandex:yandex_interstitial") }.joinToString("\n") }
        AppRun.advance(15000) { interstitial().contains("received") }
        assertTrue(events(), events().lines().any { it.contains("7:1475601:mytarget_interstitial") && it.contains("no_ads") })
        val closed = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Unconfined).launch { MainActivity.getSlotClosedFlow(activity).collect { closed += it!! } }
        activity.showZenreFen(false)
        AppRun.advance(5000) { interstitial().contains("shown") }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(interstitial(), dialog.isShowing && AppRun.visibleTexts(dialog.window!!.decorView).contains("Реклама"))
        dialog.onBackPressed()
        AppRun.advance(5000) { closed.any { it is TypeSlotEvent.ZenreFen } }
        assertTrue(closed.toString(), !dialog.isShowing && closed.any { it is TypeSlotEvent.ZenreFen })
    }

    /** Channel 103's pre-roll block is a Yandex instream one; its ad plays the stand-in's clip to the end, then the channel plays. */
    @Test
    fun yandexPreRollPlaysItsAdToTheEnd() {
        start()
        // back, past 104 (whose VPAID page never answers): 102's IMA ad would hold the next pre-roll back for its timeout
        openChannel("103") { player()!!.onPrevClicked() }
        val yandex = { events().lines().filter { it.contains("6:preroll-yandex:yandex") }.joinToString("\n") }
        AppRun.advance(20000) { yandex().contains("complete") }
        assertTrue(yandex(), yandex().contains("shown") && yandex().contains("complete") && asked("/media/ad.mp4"))
        AppRun.advance(5000) { !VideoFragment.isPlayingAdsOf(player()!!) }
        assertFalse(VideoFragment.isPlayingAdsOf(player()!!))
        assertTrue(VideoFragment.playerOf(player()!!)?.getPlayWhenReady() == true)
    }

    /**
     * Channels 101 and 102 have a teletarget page for their time zone; when the channel's stream is ready (told here to the
     * listener the app puts on its player, as the player does on a device) the page is laid over the video.
     */
    @Test
    fun teletargetPageIsLaidOverTheReadyPlayer() {
        start()
        val frame = player()!!.requireView().findViewById<ViewGroup>(alnera.ru.ctv.R.id.teletarget_frame_layout)
        val viewModel = VideoFragment::class.java.getDeclaredField("viewModel").apply { isAccessible = true }.get(player()) as VideoViewModel
        AppRun.advance(20000) { viewModel.teletargetAdsBlockList.isNotEmpty() && viewModel.adsTeletargetList.isNotEmpty() }
        PlayerEventListener(player()!!, false).onPlayerStateChanged(true, Player.STATE_READY)
        AppRun.settle()
        assertEquals(AppRun.backend.baseUrl() + "/www/teletarget.html?channel=" + channel(), shadowOf(frame.getChildAt(0) as WebView).lastLoadedUrl)
    }

    /**
     * From the start the SDK opens the banner slot and loads a banner for each banner block of the
     * settings; each network's banner is shown in the banner layout, which the SDK reports per block.
     */
    @Test
    fun bannersOfTheSettingsAreShownFromTheStart() {
        start()
        val blocks = listOf("20:banner-yandex:yandex", "21:794557:mytarget")
        val shown = { blocks.all { block -> events().lines().any { it.contains(block) && it.contains("shown") } } }
        AppRun.advance(30000) { shown() }
        assertTrue(events(), shown() && events().lines().any { it.contains("\"banner\"") && it.contains("orientation") })
        val banners = activity.findViewById<View>(alnera.ru.ctv.R.id.banner_ad_container)
        assertEquals(listOf("Реклама", "Реклама"), AppRun.visibleTexts(banners))
    }

    /**
     * The ads DB holds the channel's blocks and patterns from the settings, and the vitrina's
     * soc-dem service is asked, with its token, for the start channel's values, which are kept. A subscriber's
     * slots load no ad, so only the targeting data's own loading asks for them.
     */
    @Test
    fun channelTargetingDataIsLoadedAndKept() {
        SharedPref.saveSubscription(RuntimeEnvironment.getApplication(), true)
        start()
        val repository = MainActivity.getStandaloneAd(activity)!!.repositoryManager
        AppRun.advance(40000) { asked("/soc-dem") }
        runBlocking {
            val blocks = repository.getAdsForChannel(DataSlot(PropertySlotEvent.DEFAULT_SLOT, 101), false)!!.first()
            assertEquals(listOf("1", "2"), blocks.map { it.id })
            assertTrue(repository.getPreRollPattern(DataSlot(PropertySlotEvent.DEFAULT_SLOT, 101))!!.allowFirstStart)
            assertFalse(repository.getPreRollPattern(DataSlot(PropertySlotEvent.DEFAULT_SLOT, 103))!!.allowFirstStart)
        }
        val socDem = AppRun.backend.received().drop(mark).first { it.path == "/soc-dem" }
        assertTrue(socDem.query, socDem.query.contains("channel_id=101") && socDem.query.contains("version_id=3"))
        assertEquals("Bearer socdem-bearer", socDem.header("Authorization"))
        AppRun.advance(5000) { runBlocking { repository.getSocDem(101) }?.socioDemographics?.isNotEmpty() == true }
        assertTrue(runBlocking { repository.getSocDem(101) }?.socioDemographics?.isNotEmpty() == true)
    }

    @After
    fun finish() = AppRun.finishMain()

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppRun.backend
        }
    }
}
