package alnera.ru.ctv

import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's resume from a pause opens the pause roll, whose slot is reported to the metrics backend. */
@RunWith(RobolectricTestRunner::class)
class PauseRollJobTest {
    @Test
    fun showZenreFenOpensThePauseRoll() {
        val activity = AppRun.startMain()
        AppRun.settle(20000) { AppRun.backend.received().any { it.path.startsWith("/streams/") } }
        val before = pauseRollSlots()

        // What the player asks of its ads manager when the user resumes from a pause.
        activity.showZenreFen(false)
        AppRun.settle(15000) { pauseRollSlots() > before }

        assertTrue(AppRun.backend.received().map { it.path }.toString(), pauseRollSlots() > before)
    }

    private fun pauseRollSlots() = AppRun.backend.received().count { it.path == "/events" && it.body.contains("pauseroll") }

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
