/*
 * Routes one of four sidebar fragment callbacks, chosen by `other`, and always returns Unit after
 * casting its single argument to the type that branch expects. Branches cover the banner-space
 * check, back-press handling, the favourite button update, and adoption of a new ads manager.
 * Adopting a manager starts collecting the view model's banners flow into a SidebarFlowCollector
 * of kind 0, which calls validateBanners for every emitted value.
 */
package valvovia.sidebar

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import alnera.ru.ctv.Advert.AndroidAdsManager
import alnera.ru.ctv.Others.Utils
import alnera.ru.ctv.ui.ext.svApp
import alnera.ru.ctv.ui.fragments.sidebar.SidebarFragment

/** Single-argument callbacks of [SidebarFragment]; [other] selects which one runs. */
class SidebarCallbacks(
    val fragment: SidebarFragment,
    val other: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any {
        when (other) {
            0 -> {
                // The cast only checks the type and the value is unused, so a non-Boolean argument
                // throws ClassCastException before the space check runs.
                p1 as Boolean?
                // Hide the banners when there is no room for them
                if (!fragment.isBannerSpaceAvailableNow()) {
                    fragment.binding.bannersLinearLayout.visibility = View.GONE
                }
            }
            1 -> {
                p1 as OnBackPressedCallback
                val context = fragment.context
                val manager = fragment.adsManager
                // A playing ad takes priority: back press shows the post-roll and does no
                // navigation at all.
                if (manager != null && manager.isAdPlaying) {
                    fragment.adsManager!!.showPostRoll()
                } else {
                    val query = fragment.binding.searchView.query
                    // Order matters: a non-empty search is cleared first, then TV devices get the
                    // exit dialog, and only otherwise svApp runs; setQuery with submit true hands
                    // the empty query to the search listener.
                    if (!query.isNullOrEmpty()) {
                        fragment.binding.searchView.setQuery("", true)
                        fragment.setSearchViewVisibilityInTv(false)
                    } else if (context != null && Utils.isRunOnTV(context)) {
                        fragment.viewModel.showExitDialog()
                    } else {
                        fragment.svApp()
                    }
                }
            }
            2 -> {
                SidebarFragment.`setupFavouriteObserver$updateFavouriteButton`(fragment, p1 as Boolean)
            }
            else -> {
                // A collection is launched only when the manager actually differs from the stored
                // one, so passing the same instance twice starts nothing; the collection lives in
                // the fragment's lifecycleScope and is cancelled when that lifecycle is destroyed.
                val manager = p1 as AndroidAdsManager?
                if (fragment.androidAdsManager != manager) {
                    fragment.androidAdsManager = manager
                    fragment.lifecycleScope.launch {
                        fragment.viewModel.banners.collect(SidebarFlowCollector(fragment, 0))
                    }
                }
            }
        }
        return Unit
    }
}
