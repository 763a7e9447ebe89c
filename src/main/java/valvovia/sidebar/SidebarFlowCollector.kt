/*
 * Adapts one FlowCollector to sixteen behaviours, 0 to 14 plus a default, selected by `kind`, with
 * `other` cast per branch to the object that receives each value. Targets include fragments, a
 * view model, ads components, a session datastore, a live-data scope, a collection, a channel and
 * a cached page-event flow. Kind 9 goes through emitIndexedValue, which emits to the shared source
 * before calling the page controller. Several branches use the value only as a trigger and ignore
 * its content.
 */
package valvovia.sidebar

import android.app.Activity
import android.graphics.Rect
import android.util.Log
import androidx.activity.Api26Impl
import androidx.lifecycle.LiveDataScope
import androidx.paging.CachedPageEventFlow
import androidx.paging.PageEvent
import com.google.firebase.sessions.FirebaseSessionsData
import com.google.firebase.sessions.SessionDatastoreImpl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import alnera.ru.ctv.Advert.AndroidAdsManager
import alnera.ru.ctv.ui.fragments.channels.ChannelListFragment
import alnera.ru.ctv.ui.fragments.sidebar.SidebarFragment
import alnera.ru.ctv.ui.fragments.viewmodels.MainViewModel
import alnera.ru.epg.repository.sources.remote.EpgRemoteSource
import valvovia.errors.ErrorMessageFormatter
import valvovia.collections.MapPutHelper
import ru.alnera.ads.RepositoryManager
import ru.alnera.ads.api.data.repository.ads.AdsRepositoryImpl
import ru.alnera.ads.banners.BannersManager
import ru.alnera.ads.events.StandaloneEvent
import ru.alnera.ads.slots.CacheStore
import ru.alnera.ads.slots.base.managerstate.ManagerState
import ru.alnera.ads.slots.bravivio.BraviVioManager
import ru.alnera.ads.utils.AdsLogger

/** Flow collectors that forward each value to [other]; [kind] selects the behaviour. */
class SidebarFlowCollector(
    val other: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /** Emits the page event to the shared source, then records it in the page controller. */
    @Suppress("UNCHECKED_CAST")
    suspend fun emitIndexedValue(value: IndexedValue<*>) {
        // Generic arguments are erased, so this cast checks only for IndexedValue; a wrong element
        // type fails later, where the event is used.
        val event = value as IndexedValue<PageEvent<Any>>
        (other as CachedPageEventFlow<Any>).mutableSharedSrc.emit(event)
        (other as CachedPageEventFlow<Any>).pageController.b(event)
    }

    @Suppress("UNCHECKED_CAST")
    public override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The Boolean is only logged; validateBanners re-checks the banners independently
                // of it.
                Log.d("SidebarBanners", "banners state: " + (value as Boolean))
                (other as SidebarFragment).validateBanners()
            }
            1 -> {
                // Any Number is accepted, so a Long is truncated by toInt before being stored as
                // the region code.
                val intValue = (value as Number).toInt()
                ErrorMessageFormatter.logWithValue(intValue, "region latets ", "MainViewModelTest")
                (other as MainViewModel).regionCodeUseCase.setRegionCode(intValue)
            }
            2 -> {
                // Null is skipped; seconds become milliseconds, e.g. 30 gives 30000, and inputs
                // above 2147483 wrap because the multiplication is done in Int.
                val number = value as Int?
                if (number != null) {
                    val intValue = number.toInt()
                    (other as RepositoryManager)._interstitialTimeoutFlowMillis.value = intValue * 1000
                    AdsLogger.d("ads_timeout", "interstitialTimeOut: $intValue")
                }
            }
            3 -> {
                val state = value as ManagerState
                (other as BraviVioManager).currentStateName = state.currentNameState
            }
            4 -> {
                val sourceRectHint = value as Rect
                // Each emitted Rect replaces the activity's picture-in-picture source rect hint.
                Api26Impl.setPipParamsSourceRectHint(other as Activity, sourceRectHint)
            }
            // Suspends in the LiveDataScope emit until the value has been set on the live data.
            5 -> {
                (other as LiveDataScope<Any?>).emit(value)
            }
            // Every value is added as it arrives; whether duplicates are kept depends on the
            // collection passed in.
            6 -> {
                (other as MutableCollection<Any?>).add(value)
            }
            7 -> {
                // Null is stored as well, clearing the current session value.
                val data = value as FirebaseSessionsData?
                (other as SessionDatastoreImpl).currentSessionFromDatastore.set(data)
            }
            8 -> {
                // The Boolean is cast but ignored, so both true and false trigger loading.
                value as Boolean
                (other as AdsRepositoryImpl).adsRemoteSource.loadingWithoutTimeout()
            }
            9 -> {
                emitIndexedValue(value as IndexedValue<*>)
            }
            // trySend does not suspend the collector, unlike emit on a channel.
            10 -> {
                (other as Channel<Unit>).trySend(value as Unit)
            }
            11 -> {
                // The safe call makes this a no-op while no standalone interface is set.
                val event = value as StandaloneEvent
                (other as AndroidAdsManager).standaloneAdInterface?.onStandaloneEvent(event)
            }
            // The list elements are not checked by this unchecked cast.
            12 -> {
                (other as BannersManager).bannersData = value as List<Nothing>
            }
            // The value is ignored; any emission stops the swipe-refresh indicator.
            13 -> {
                (other as ChannelListFragment).binding.swipeRefreshChannelsLayout.setRefreshing(false)
            }
            14 -> {
                // Only true starts loading from the queue; false does nothing.
                if (value as Boolean) {
                    (other as EpgRemoteSource).tryToLoadFromQueue()
                }
            }
            else -> {
                // A null URL leaves the stored one unchanged; the log reads the field after
                // assignment, so it shows the new URL.
                val url = value as String?
                if (url != null) {
                    val cacheStore = other as CacheStore
                    cacheStore.vPaidUrl = url
                    AdsLogger.i(message = MapPutHelper.concat("Yandex VPAID URL updated: ", cacheStore.vPaidUrl))
                }
            }
        }
    }
}
