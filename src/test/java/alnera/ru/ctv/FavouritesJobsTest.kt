/*
 * Checks favourites through the ChannelListViewModel of a started MainActivity. Each test watches
 * two LiveData lists for the default profile through Latest: every channel (flag false) and
 * favourites only (flag true). The tests then act in one of three ways: toggling a channel with
 * reverseFavourite, reordering through the favourites repository's sort, or writing the legacy
 * preferences before the activity starts so that the migration has something to carry over. After
 * every action the test waits on a condition over both lists, because the lists change
 * asynchronously. Each test finishes the activity afterwards.
 */
package alnera.ru.ctv

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import alnera.ru.ctv.Others.MigrationManager
import alnera.ru.ctv.ui.fragments.viewmodels.ChannelListViewModel
import alnera.ru.domain.ProfileType
import alnera.ru.domain.collections.IndexedMap
import alnera.ru.domain.models.playlist.ChannelData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Favourites are added, listed in their order, moved and carried over from the old storage. */
@RunWith(RobolectricTestRunner::class)
class FavouritesJobsTest {

    /** A channel made a favourite is stored, listed last among the favourites and marked in the list. */
    @Test
    fun favouriteAddedIsListedAndRemovedAgain() {
        // The view model is the activity-scoped one, so both lists below come from the same
        // instance the activity itself obtains.
        val model = channelList(start())
        val all = Latest(model.getChannels(ProfileType.DEFAULT, false))
        val favourites = Latest(model.getChannels(ProfileType.DEFAULT, true))
        // At least three channels are needed for a non-favourite to exist; `first { !it.fav }`
        // throws NoSuchElementException if every channel is already a favourite.
        AppRun.settle(20000) { all.value.size >= 3 }
        val channel = all.value.first { !it.fav }

        model.reverseFavourite(channel)
        // Both sides must agree before asserting: the channel is last among favourites and its row
        // in the full list has fav set. `single` also throws if the id appears twice.
        AppRun.settle(10000) { favourites.value.lastOrNull()?.id == channel.id && all.value.single { it.id == channel.id }.fav }
        assertEquals(channel.id, favourites.value.last().id)
        assertTrue(all.value.single { it.id == channel.id }.fav)

        // Passes the row as it now stands (fav true), not the earlier copy taken while fav was
        // false.
        model.reverseFavourite(all.value.single { it.id == channel.id })
        AppRun.settle(10000) { favourites.value.none { it.id == channel.id } }
        assertFalse(favourites.value.any { it.id == channel.id })
    }

    /** A favourite moved onto the first one's place goes first; the places stay 1..n without gaps. */
    @Test
    fun movedFavouriteTakesThePlaceAndSortStaysContiguous() {
        val model = channelList(start())
        val all = Latest(model.getChannels(ProfileType.DEFAULT, false))
        val favourites = Latest(model.getChannels(ProfileType.DEFAULT, true))
        AppRun.settle(20000) { all.value.size >= 3 }
        // Each remaining channel is added one at a time, waiting for it each time, so the
        // favourites' order is the order of these additions: for example, from none, [a, b, c, d].
        all.value.filter { !it.fav }.forEach { channel ->
            model.reverseFavourite(channel)
            AppRun.settle(10000) { favourites.value.any { it.id == channel.id } }
        }
        val before = favourites.value

        // Moves the last favourite onto the first one's place; with [a, b, c, d] the expected
        // order is [d, a, b, c], the others shifting down by one.
        AppRun.graph().favouritesRepositoryProvider.get().sort(before.last(), before.first())
        val moved = listOf(before.last().id) + before.dropLast(1).map { it.id }
        AppRun.settle(10000) { favourites.value.map { it.id } == moved }

        assertEquals(moved, favourites.value.map { it.id })
        // The favSort values must read 1, 2, …, n in list order after the move, for example [1, 2,
        // 3, 4] for four favourites.
        assertEquals((1..before.size).toList(), favourites.value.map { it.favSort })
    }

    /** The old storage's favourites become favourites at the activity's start, once. */
    @Test
    fun legacyFavouritesAreCarriedOverOnce() {
        AppRun.device()
        val legacy = legacyPreferences()
        // commit() writes synchronously, so the JSON list and the false flag are stored before the
        // activity starts. Only "104" is checked afterwards; "old" is not asserted either way.
        legacy.edit().putString("favourite_channels", """[{"id":"104"},{"id":"old"}]""").putBoolean("migration_complete", false).commit()

        val favourites = Latest(channelList(start()).getChannels(ProfileType.DEFAULT, true))
        AppRun.settle(20000) { favourites.value.any { it.id == "104" } }

        assertTrue(favourites.value.map { it.id }.toString(), favourites.value.any { it.id == "104" })
        // The set flag and the removed key are what a later start would see, so the migration has
        // nothing left to carry over again.
        assertTrue(legacy.getBoolean("migration_complete", false))
        assertFalse(legacy.contains("favourite_channels"))
    }

    /** The latest list a LiveData of channels gave. */
    private class Latest(data: LiveData<IndexedMap<String, ChannelData>>) {
        /**
         * Stays empty until the LiveData first emits.
         */
        var value: List<ChannelData> = emptyList()

        init {
            // observeForever has no lifecycle owner and is never removed, so the value keeps
            // following the LiveData, in the map's order, for the whole test.
            data.observeForever { value = it.values.toList() }
        }
    }

    private fun start(): MainActivity {
        return AppRun.startMain()
    }

    /**
     * ViewModelProvider creates the model on the first request for this activity and returns the
     * same instance afterwards.
     */
    private fun channelList(activity: MainActivity) = ViewModelProvider(activity)[ChannelListViewModel::class.java]

    /** The preferences the migration reads: those of its one instance in this process. */
    private fun legacyPreferences(): SharedPreferences {
        // Reads the private field "preferences" by reflection; getDeclaredField throws
        // NoSuchFieldException if the field is not there.
        val field = MigrationManager::class.java.getDeclaredField("preferences").apply { isAccessible = true }
        return field.get(MigrationManager.getInstance(RuntimeEnvironment.getApplication())) as SharedPreferences
    }


    /**
     * Runs after every test, whether or not it failed.
     */
    @After
    fun finish() = AppRun.finishMain()

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Reads AppRun.backend once before any test of the class runs, so whatever that first
            // access sets up happens before startMain.
            AppRun.backend
        }
    }
}
