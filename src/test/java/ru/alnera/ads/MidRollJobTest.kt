package ru.alnera.ads

import alnera.ru.ctv.AppRun
import android.os.Looper
import android.view.KeyEvent
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 43: channel 104 has mid-roll blocks; opening it opens the mid-roll slot, and each ad mark (cue-out) of its
 * stream plays a break there, which asks its block.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppRun.PhoneWithWebView::class)
class MidRollJobTest {
    @Test
    fun theAdMarksOfAChannelWithMidRollsPlayBreaks() {
        val activity = AppRun.startMain()
        AppRun.advance(30000) { AppRun.backend.received().any { it.path.startsWith("/streams/") } && AppRun.configStored() }
        val mark = AppRun.backend.received().size
        activity.onKeyDown(KeyEvent.KEYCODE_4, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_4))
        val events = { AppRun.backend.received().drop(mark).filter { it.path == "/events" }.map { it.body } }
        val slots = { events().filter { it.contains("midroll") && it.contains("slot") } }
        AppRun.advance(45000) { events().any { it.contains("10:midroll-phone") } }
        assertTrue(events().toString(), slots().isNotEmpty())
        assertTrue(events().toString(), events().any { it.contains("10:midroll-phone") && it.contains("request") })
        // the break ends when its VPAID page never answers; the stream's next ad mark plays in the slot again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        AppRun.advance(40000) { slots().size >= 2 }
        assertEquals(events().toString(), 2, slots().size)
        assertTrue(slots().toString(), slots().all { it.contains("\"104:") })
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
