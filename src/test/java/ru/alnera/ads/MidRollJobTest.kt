package ru.alnera.ads

import alnera.ru.ctv.AppRun
import alnera.ru.ctv.MainActivity
import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment
import android.view.KeyEvent
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Channel 104 has mid-roll blocks; opening it opens the mid-roll slot, and each ad mark (cue-out) of its
 * stream plays a break there: its IMA block's ad plays over the player to its end, then the channel plays on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppRun.PhoneWithWebView::class)
class MidRollJobTest {
    @Test
    fun theAdMarksOfAChannelWithMidRollsPlayTheirAds() {
        val activity = AppRun.startMain()
        // Waits for the first stream request and the stored config, so the key press reaches a
        // started player.
        AppRun.advance(30000) { AppRun.backend.received().any { it.path.startsWith("/streams/") } && AppRun.configStored() }
        // Requests before this index belong to the start channel; every filter below drops them.
        val mark = AppRun.backend.received().size
        activity.onKeyDown(KeyEvent.KEYCODE_4, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_4))
        val received = { AppRun.backend.received().drop(mark) }
        val vast = { received().filter { it.path.startsWith("/vast/") }.map { it.path + "?" + it.query } }
        val events = { received().filter { it.path == "/events" }.map { it.body } }
        val ad = MainActivity.getAdContainer(activity).findViewById<ViewGroup>(alnera.ru.android_ads.R.id.video_ad_container)
        val player = MainActivity.getVideoFragment(activity)!!
        // The container is shown only during the break, so this flag latches on any step of the
        // wait where it was seen.
        var shownOverPlayer = false
        AppRun.advance(90000) {
            shownOverPlayer = shownOverPlayer || (ad.isShown && ad.childCount > 0 && VideoFragment.isPlayingAdsOf(player))
            vast().any { "event=complete" in it } && events().any { it.contains("12:midroll-ima") && it.contains("\"complete\"") }
        }
        assertTrue(vast().toString(), vast().any { it.startsWith("/vast/impression") && "channel_id=104" in it })
        assertTrue(vast().toString(), vast().any { "event=complete&" in it && "channel_id=104" in it })
        assertTrue(events().toString(), events().any { it.contains("12:midroll-ima") && it.contains("\"shown\"") })
        assertTrue(shownOverPlayer)
        // After the break the container hides and the fragment stops playing ads.
        AppRun.advance(5000) { !ad.isShown && !VideoFragment.isPlayingAdsOf(player) }
        assertEquals("104", VideoFragment.currentChannelOf(player).id)
        assertTrue(!ad.isShown && !VideoFragment.isPlayingAdsOf(player) && VideoFragment.playerOf(player)?.getPlayWhenReady() == true)
        val impressions = { vast().count { it.startsWith("/vast/impression") } }
        // A second impression can only come from a later cue-out of the same channel; exactly two
        // are expected.
        AppRun.advance(60000) { impressions() >= 2 }
        assertEquals(vast().toString(), 2, impressions())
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
