package tv.alnera.limemetrica

import alnera.ru.ctv.AppRun
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The metrics that ApplicationCtv adds at start send the app's events to its own metrics backend. */
@RunWith(RobolectricTestRunner::class)
class LimeMetricaTest {
    @Test
    fun anEventReachesTheMetricsBackend() {
        LimeMetrica.reportEvent("channel_open", mapOf("channel_id" to "101"))
        AppRun.settle(10000) { sent().isNotEmpty() }

        val body = sent().first().body
        assertTrue(body, body.contains("channel_open") && body.contains("101"))
    }

    /**
     * Matches on the event name, so other events posted to /events are ignored.
     */
    private fun sent() = AppRun.backend.received().filter { it.path == "/events" && it.body.contains("channel_open") }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppRun.backend
        }
    }
}
