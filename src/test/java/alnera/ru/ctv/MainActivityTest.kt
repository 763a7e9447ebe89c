/*
 * Runs a single check driven by the backend's request log. streamRequested scans every received
 * path for channel 101's stream prefix; the same call serves first as the wait condition and then
 * as the assertion.
 */
package alnera.ru.ctv

import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app starts, MainActivity resumes, its player asks for the first channel's stream
 * and the screen shows that channel.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsAndPlaysTheFirstChannel() {
        val activity = AppRun.startMain()
        AppRun.settle(20000) { streamRequested() }

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        // The list of every received path is the failure message, so a failing run shows what was
        // asked instead.
        assertTrue(AppRun.backend.received().map { it.path }.toString(), streamRequested())
        val texts = AppRun.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.contains("Первый тестовый"))
    }

    /**
     * A prefix match, so any request under channel 101's stream counts, whether the playlist or a
     * file below it.
     */
    private fun streamRequested() = AppRun.backend.received().any { it.path.startsWith("/streams/101/") }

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
