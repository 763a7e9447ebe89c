package tv.alnera.vitrinaevents

import alnera.ru.ctv.AppRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.alnera.limemetrica.base.AdvertShowType
import tv.alnera.limemetrica.vitrina.MediascopeAndVitrinaEventsLhd
import tv.alnera.vitrinaevents.vitrinaAnalytics.VitrinaTv

/**
 * The vitrina metrica, switched on as its initVitrinaModule does, sends a channel's content
 * events to the channel's vitrina events URL and re-sends them to the RUM URL, those sent before the
 * RUM URL was known included. The app itself leaves the module off (its vitrina switch is off).
 */
@RunWith(RobolectricTestRunner::class)
class VitrinaEventsJobTest {
    private val metrica = MediascopeAndVitrinaEventsLhd("1.0", false)

    private fun init(on: Boolean) = metrica.initVitrinaModule(
        RuntimeEnvironment.getApplication(), false, "RU", "hard-1", "ctv-test", "agent-1", "gaid-1", false, on, on
    )

    /** Mediascope measures installs made from its activation date on (seconds; a zero date takes all), as the nsk mute does. */
    @Test
    fun mediascopeIsActiveForInstallsFromTheActivationDateOn() {
        metrica.setMediascopeActivate(0, 1_699_999_999)
        assertTrue(metrica.isMediascopeActivated())
        metrica.setMediascopeActivate(1_700_000_000, 1_699_999_999)
        assertFalse(metrica.isMediascopeActivated())
    }

    /** Content events go to the channel's vitrina URL; those sent before the RUM URL is known are re-sent there once it is. */
    @Test
    fun contentEventsReachTheVitrinaUrlAndAreResentToRum() {
        val base = AppRun.backend.baseUrl()
        init(true)
        metrica.setRumEventsUrl("")
        metrica.sendRequestWithChannel("Первый тестовый", "101", true, "$base/vitrina/events", null, null, AdvertShowType.PreRoll, null, false)
        AppRun.settle(10000) { hits("/vitrina/events", "content_start").isNotEmpty() }
        val sent = hits("/vitrina/events", "content_start").firstOrNull()
        assertTrue(AppRun.backend.received().toString(), sent != null && sent.query.contains("channel_id=101"))

        metrica.setRumEventsUrl("$base/rum/events")
        AppRun.settle(10000) { hits("/rum/events", "content_start").isNotEmpty() }
        val rum = hits("/rum/events", "content_start").firstOrNull()
        assertTrue(AppRun.backend.received().toString(), rum != null && rum.query.contains("channel_id=101"))
    }

    /** At start the config's RUM events URL reaches the measurement module, which re-sends content events there. */
    @Test
    fun theConfigsRumUrlReachesTheModuleAtStart() {
        AppRun.startMain()
        val rum = AppRun.backend.baseUrl().trimEnd('/') + "/rum/events"
        AppRun.settle(20000) { VitrinaTv.liveData.rumEventUrl == rum }
        assertEquals(rum, VitrinaTv.liveData.rumEventUrl)
    }

    @After
    fun finish() = AppRun.finishMain()

    private fun hits(path: String, event: String) =
        AppRun.backend.received().filter { it.path == path && it.query.contains("event=$event") }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppRun.backend
        }
    }
}
