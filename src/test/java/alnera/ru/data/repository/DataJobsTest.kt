/*
 * Drives the app's dependency graph under Robolectric and checks each job twice: through its
 * callback or its Room DAO, and through the requests AppRun.backend recorded. Every test takes the
 * graph through graph(), so AppRun.device() always runs first. Asynchronous work is awaited with
 * AppRun.settle and a condition, and the assertions after it read only what that condition
 * required.
 */
package alnera.ru.data.repository

import alnera.ru.ctv.AppRun
import alnera.ru.ctv.SingletonComponentImpl
import alnera.ru.domain.models.ChannelRequestData
import alnera.ru.domain.models.ErrorData
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.models.playlist.StreamData
import alnera.ru.domain.requests.RequestInterface
import alnera.ru.storage.models.vod.ViewHistoryEntity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** One channel's streams, the default playlist's categories, the VOD storage. */
@RunWith(RobolectricTestRunner::class)
class DataJobsTest {
    private fun graph(): SingletonComponentImpl {
        AppRun.device()
        return AppRun.graph()
    }

    @Test
    fun refreshesOneChannelWithASignedPayload() {
        var answer: Any? = null
        // Both callbacks fill answer, so settle also stops on a failure; the cast to
        // ChannelRequestData then throws instead of asserting.
        graph().channelRepositoryProvider.get().loadChannel("102", "3", "1", object : RequestInterface<ChannelRequestData?> {
            override fun onSuccess(data: ChannelRequestData?) { answer = data }
            override fun onFailure(errorData: ErrorData) { answer = errorData }
        })
        AppRun.settle(15000) { answer != null }

        val channel = answer as ChannelRequestData
        assertEquals("102", channel.id)
        assertTrue(channel.url.contains("/streams/102/"))
        // The refresh must send its /v4/channel body with a payload= field and must also have
        // requested /v4/auth/payload.
        val request = AppRun.backend.received().last { it.path == "/v4/channel" }
        assertTrue(request.body, request.body.contains("payload="))
        assertTrue(AppRun.backend.received().any { it.path == "/v4/auth/payload" })
    }

    @Test
    fun writesTheRefreshedStreamsToTheStoredChannel() {
        // The cast reaches channelsDao on the concrete PlaylistRepositoryImpl. The channel is
        // stored with "old" stream URLs, so a refreshed stream can be told apart from the stored
        // one.
        val dao = (graph().playlistRepositoryProvider.get() as PlaylistRepositoryImpl).channelsDao
        val stored = ChannelData("102", "Новости 24", "news-24", 2, "free", 2, null, false, 0, 2, 0, true, false, null,
            listOf(2), null, true, 3, true, null, null, false, StreamData("old", "old", "", null), 1, true, false, null, false, "")
        // DAO calls run on the io scheduler and are blocked on until they finish.
        Completable.fromAction { dao.saveChannels(listOf(stored)) }.subscribeOn(Schedulers.io()).blockingAwait()
        val read = { dao.getChannelById("102").subscribeOn(Schedulers.io()).blockingGet() }

        // With a null callback, the result shows only in the DAO. read() is polled until the
        // common URL is no longer "old", and the "5" passed here is expected back as
        // streamTimeZone 5.
        graph().channelRepositoryProvider.get().loadChannel("102", "5", "1", null)
        AppRun.settle(15000) { read().stream.common != "old" }

        val channel = read()
        assertTrue(channel.stream.common.contains("/streams/102/"))
        assertEquals(5, channel.streamTimeZone)
        assertTrue(channel.fav)
    }

    @Test
    fun loadsTheDefaultPlaylistCategoriesWhenTheRegionChanges() {
        // The empty error handler drops any failure, so only the recorded /v4/categories request
        // and a /v4/channel request with id=0 show the outcome.
        graph().updatePlaylistUseCaseProvider.get().update(1).subscribeOn(Schedulers.io()).subscribe({}, {})
        val categories = { AppRun.backend.received().any { it.path == "/v4/categories" } }
        val channel0 = { AppRun.backend.received().any { it.path == "/v4/channel" && it.query.contains("id=0") } }
        AppRun.settle(15000) { categories() && channel0() }

        assertTrue(categories())
        assertTrue(channel0())
    }

    @Test
    fun keepsTheViewHistoryOfAFilm() {
        val dao = graph().provideAppDatabaseProvider.get().vodViewHistoryDao()
        val film = ViewHistoryEntity(0, 77, 2, 9, "Film", 5400, false, 1, 0, "", "", 0, null, null)
        // runBlocking waits for the suspend insert and then for the first value the flow gives for
        // content 77 and 2.
        val stored = runBlocking {
            dao.insertAll(listOf(film))
            dao.getViewHistoryForCurrentContent(77, 2).first()
        }

        assertEquals("Film", stored?.title)
        assertTrue(stored!!.id > 0)
    }

    /**
     * Reading AppRun.backend before any test runs triggers whatever its first access sets up.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppRun.backend
        }
    }
}
