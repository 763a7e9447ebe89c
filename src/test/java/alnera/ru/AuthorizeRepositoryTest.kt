/*
 * Runs the Hilt graph's authorize repository against the backend server AppRun starts, under
 * Robolectric. Suspend calls run on the IO dispatcher while the main looper is pumped, and the
 * backend's record of received requests shows what the app asked.
 */
package alnera.ru

import alnera.ru.common.utils.DataState
import alnera.ru.ctv.AppRun
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Device authorisation and the TV PIN login, through the Hilt graph's repository. */
@RunWith(RobolectricTestRunner::class)
class AuthorizeRepositoryTest {
    /**
     * Lazy, so AppRun.device sets the device ID and clears the shared singletons before the graph
     * hands out the repository.
     */
    private val repository by lazy {
        AppRun.device()
        AppRun.graph().authorizeRepositoryProvider.get()
    }

    /**
     * Waits up to 10 s for block. An exception from it is rethrown here, and a timeout ends in a
     * NullPointerException at result!!.
     */
    private fun <T> await(block: suspend () -> T): T {
        var result: Result<T>? = null
        CoroutineScope(Dispatchers.IO).launch { result = runCatching { block() } }
        AppRun.settle(10000) { result != null }
        return result!!.getOrThrow()
    }

    @Test
    fun theDeviceLogsInAndKeepsItsToken() {
        assertTrue(await { repository.profileAuthorize() } == true)
        val token = repository.gerProfileToken()
        assertFalse(token.isNullOrEmpty())
        assertTrue(AppRun.backend.received().any { it.path == "/vod/device/authorize" })
    }

    @Test
    fun aWrongPinIsRefusedAndTheRightOneAccepted() {
        await { repository.profileAuthorize() }
        val wrong = await { repository.sendPinCode("000000").toList() }
        assertTrue(wrong.last() is DataState.Error.RequestError)
        val right = await { repository.sendPinCode("482913").toList() }
        assertEquals(true, (right.last() as DataState.Data).item)
    }

    /**
     * Starts the backend once, before any test of the class runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppRun.backend
        }
    }
}
