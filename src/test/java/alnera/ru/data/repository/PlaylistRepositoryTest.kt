/*
 * Subscribes to the DEFAULT profile's playlist flowable until a LOADED emission with channels
 * arrives. It then checks three things: channels 101 and 102 are present, /v4/playlist was
 * requested, and isPlaylistExist reports a stored playlist.
 */
package alnera.ru.data.repository

import alnera.ru.ctv.AppRun
import alnera.ru.domain.DataStatus
import alnera.ru.domain.ManualDI
import alnera.ru.domain.ProfileType
import alnera.ru.domain.playlist.CurrentPlaylist
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The playlist comes from the backend, is kept in Room and served from there. */
@RunWith(RobolectricTestRunner::class)
class PlaylistRepositoryTest {
    @Test
    fun loadsThePlaylistAndKeepsIt() {
        AppRun.device()
        val repository = ManualDI.providePlaylistRepository(RuntimeEnvironment.getApplication())
        val seen = mutableListOf<CurrentPlaylist>()
        // Every emission is collected, including states before LOADED. An error is rethrown from
        // the subscriber.
        val subscription = repository.getPlaylistFlowable(ProfileType.DEFAULT, false).subscribe({ seen += it }, { throw it })
        AppRun.settle(15000) { seen.any { it.status == DataStatus.LOADED && !it.channels.isNullOrEmpty() } }
        subscription.dispose()

        // Takes the last LOADED emission; a null channel list becomes empty, and the assertion
        // message prints the ids.
        val channels = seen.last { it.status == DataStatus.LOADED }.channels.orEmpty().map { it.id }
        assertTrue(channels.toString(), channels.containsAll(listOf("101", "102")))
        assertTrue(AppRun.backend.received().any { it.path == "/v4/playlist" })
        assertTrue(repository.isPlaylistExist().subscribeOn(Schedulers.io()).blockingGet())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppRun.backend
        }
    }
}
