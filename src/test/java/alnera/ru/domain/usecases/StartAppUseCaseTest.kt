/*
 * Runs the start use case on an Intent and returns the OpenData it emits. A plain MAIN intent is
 * expected to open channel 101. A VIEW intent whose path ends in 102 is expected to give an
 * OpenPushChannel for 102.
 */
package alnera.ru.domain.usecases

import alnera.ru.ctv.AppRun
import alnera.ru.domain.models.OpenData
import android.content.Intent
import android.net.Uri
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The channel the app opens at start, with and without a push link. */
@RunWith(RobolectricTestRunner::class)
class StartAppUseCaseTest {
    private fun start(intent: Intent): OpenData {
        AppRun.device()
        val useCase = AppRun.graph().startAppUseCaseProvider.get()
        val seen = mutableListOf<OpenData>()
        val subscription = useCase.get(intent).subscribeOn(Schedulers.io()).subscribe({ seen += it }, { throw it })
        // Emissions are collected on the io scheduler until one is an OpenChannel or 20000 passes
        // to settle.
        AppRun.settle(20000) { seen.any { it is OpenData.OpenChannel } }
        subscription.dispose()
        // Without an OpenChannel, the first emission is returned so the assertion message shows
        // what came instead. If nothing was emitted, first() throws NoSuchElementException.
        return seen.firstOrNull { it is OpenData.OpenChannel } ?: seen.first()
    }

    @Test
    fun aColdStartOpensTheFirstChannel() {
        val open = start(Intent(Intent.ACTION_MAIN))
        assertTrue(open.toString(), open is OpenData.OpenChannel)
        assertEquals("101", (open as OpenData.OpenChannel).channelData.id)
    }

    @Test
    fun aPushLinkOpensItsChannel() {
        val open = start(Intent(Intent.ACTION_VIEW, Uri.parse("https://tv.online.iptv.belarus.video/102")))
        assertTrue(open.toString(), open is OpenData.OpenPushChannel)
        assertEquals("102", (open as OpenData.OpenPushChannel).channelData.id)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppRun.backend
        }
    }
}
