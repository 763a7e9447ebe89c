/*
 * Collects the config flow until a Data.Info emission arrives. The last Info's item must have
 * regions 77, 54 and 66 in that order, /v4/config must have been requested, and the cached config
 * must carry the same hashSum as the emitted one.
 */
package alnera.ru.domain.config

import alnera.ru.ctv.AppRun
import alnera.ru.domain.ManualDI
import alnera.ru.domain.models.Data
import alnera.ru.domain.models.config.ConfigData
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app loads its config from the backend and keeps it in Room. */
@RunWith(RobolectricTestRunner::class)
class ConfigUseCaseTest {
    @Test
    fun loadsTheConfigFromTheBackendAndCachesIt() {
        AppRun.device()
        val useCase = ManualDI.provideConfigUseCase(RuntimeEnvironment.getApplication())
        val seen = mutableListOf<Data<ConfigData>>()
        val subscription = useCase.getConfigFlow().subscribe({ seen += it }, { throw it })
        // Other Data kinds may come first. Only an Info ends the wait.
        AppRun.settle(15000) { seen.any { it is Data.Info } }
        subscription.dispose()

        val config = seen.filterIsInstance<Data.Info<ConfigData>>().last().item
        assertEquals(listOf(77, 54, 66), config.regions.map { it.code })
        assertTrue(AppRun.backend.received().any { it.path == "/v4/config" })
        // Comparing hashSum, not the whole object, ties the cache to the loaded config.
        assertEquals(config.hashSum, useCase.getConfigFromCache().subscribeOn(Schedulers.io()).blockingGet().hashSum)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppRun.backend
        }
    }
}
