package alnera.ru.epg

import alnera.ru.ctv.AppRun
import alnera.ru.epg.models.QueueChannelData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A channel's programmes come from the backend through the Hilt graph's EPG repository. */
@RunWith(RobolectricTestRunner::class)
class EpgRepositoryTest {
    @Test
    fun givesTheProgrammesOfAChannelAroundNow() {
        AppRun.device()
        val repository = AppRun.graph().epgRepositoryProvider.get()
        var programmes: Result<List<alnera.ru.common.models.epg.EpgData>>? = null
        CoroutineScope(Dispatchers.IO).launch {
            programmes = runCatching { repository.getEpg(QueueChannelData(101, 3)).first { it.isNotEmpty() } }
        }
        AppRun.settle(15000) { programmes != null }

        val list = programmes!!.getOrThrow()
        assertTrue(list.isNotEmpty())
        assertTrue(AppRun.backend.received().any { it.path == "/v4/epg" && it.query.contains("101") })
    }

    /** A channel west of GMT (a negative whole-hour zone) gets its day's programmes too. */
    @Test
    fun givesTheProgrammesOfAChannelWestOfGmt() {
        AppRun.device()
        val repository = AppRun.graph().epgRepositoryProvider.get()
        var programmes: Result<List<alnera.ru.common.models.epg.EpgData>>? = null
        CoroutineScope(Dispatchers.IO).launch {
            programmes = runCatching { repository.getEpg(QueueChannelData(101, -5)).first { it.isNotEmpty() } }
        }
        AppRun.settle(15000) { programmes != null }

        assertTrue(programmes!!.getOrThrow().isNotEmpty())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppRun.backend
        }
    }
}
