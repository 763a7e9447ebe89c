package alnera.ru.ctv

import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Jobs 1-3 and 14: the app starts, MainActivity resumes and its player asks for the first channel's stream. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsAndPlaysTheFirstChannel() {
        AppRun.device()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppRun.settle(20000) { streamRequested() }

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertTrue(AppRun.backend.received().map { it.path }.toString(), streamRequested())
    }

    private fun streamRequested() = AppRun.backend.received().any { it.path.startsWith("/streams/101/") }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppRun.backend
        }
    }
}
