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
    /** The first non-empty day of the channel's programmes that the repository gives. */
    private fun programmesOf(channel: QueueChannelData): List<alnera.ru.common.models.epg.EpgData> {
        AppRun.device()
        val repository = AppRun.graph().epgRepositoryProvider.get()
        var programmes: Result<List<alnera.ru.common.models.epg.EpgData>>? = null
        CoroutineScope(Dispatchers.IO).launch {
            programmes = runCatching { repository.getEpg(channel).first { it.isNotEmpty() } }
        }
        AppRun.settle(15000) { programmes != null }
        return programmes!!.getOrThrow()
    }

    @Test
    fun givesTheProgrammesOfAChannelAroundNow() {
        val list = programmesOf(QueueChannelData(101, 3))

        assertTrue(list.isNotEmpty())
        assertTrue(AppRun.backend.received().any { it.path == "/v4/epg" && it.query.contains("101") })
    }

    /** A channel west of GMT (a negative whole-hour zone) gets its day's programmes too. */
    @Test
    fun givesTheProgrammesOfAChannelWestOfGmt() {
        assertTrue(programmesOf(QueueChannelData(101, -5)).isNotEmpty())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppRun.backend
        }
    }
}
