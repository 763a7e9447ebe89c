/*
 * Runs one deferred action per instance. The integer given at construction picks a branch in run,
 * which casts target to the type that branch expects and calls into it. Both values are fixed once
 * built, so an instance performs the same action every time it runs. A target of the wrong type
 * for its branch throws ClassCastException when run. Any value outside 0 to 28, negatives
 * included, falls to the ChannelListFragment branch.
 */
package valvovia.ctv

import android.location.Location
import android.view.View
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper.Callback
import androidx.paging.LivePagedList
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.material.search.SearchBar
import com.google.common.util.concurrent.Uninterruptibles
import com.inmobi.ads.InMobiAudio
import com.my.tracker.campaign.CampaignService
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner
import com.smaato.sdk.core.util.appbackground.AppBackgroundAwareScheduler
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor
import com.startapp.sdk.internal.bi
import com.startapp.sdk.internal.v7
import com.tapjoy.TJSetUserIDListener
import com.tapjoy.TapjoyConnectCore
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView
import alnera.ru.ctv.MainActivity
import alnera.ru.ctv.PurchaseDialogObserver
import alnera.ru.ctv.databinding.FragmentSettingsBinding
import alnera.ru.ctv.ui.dialogs.LocationPermissionDialog
import alnera.ru.ctv.ui.dialogs.VPNNotificationDialog
import alnera.ru.ctv.ui.dialogs.infobanner.InfoBannerDialogTV
import alnera.ru.ctv.ui.fragments.SettingsFragment
import alnera.ru.ctv.ui.fragments.channels.ChannelListFragment
import alnera.ru.domain.utils.ads.AdsDataManager
import nsk.ads.sdk.library.adsmanagment.loader.VastLoader
import valvovia.ud.AdsEventListener
import valvovia.v0.LocationUpdateListener
import valvovia.wh.CancellableFutureRunner

public class SwitchRunnable(public val target: Any, public val switchingValue: Int) : Runnable {
    
    override fun run() {
        when (switchingValue) {
            0 -> MainActivity.runDeferred(target as MainActivity)
            1 -> ((target as PurchaseDialogObserver)).showPurchaseDialog()
            2 -> LocationPermissionDialog.runDeferred(target as LocationPermissionDialog)
            3 -> VPNNotificationDialog.runDeferred(target as VPNNotificationDialog)
            4 -> AdsDataManager.runDeferred(target as AdsDataManager)
            5 -> {
                val reference = target as androidx.media3.exoplayer.drm.d_2
                // The d flag guards the block. The first pass sets it to true, so later runs skip
                // the release and the removal, and c is released at most once per reference.
                if (!reference.d) {
                    reference.c?.release(reference.b)
                    reference.e.preacquiredSessionReferences.remove(reference)
                    reference.d = true
                }
            }
            // Branches 6 and 9 both call release with a null argument on their cast target.
            6 -> ((target as androidx.media3.exoplayer.drm.b_2)).release(null)
            7 -> VastLoader.runDeferred(target as VastLoader)
            8 -> {
                // This is the same once-only release as branch 5, applied to the d_2 type from the
                // other player package.
                val reference = target as com.google.android.exoplayer2.drm.d_2
                if (!reference.d) {
                    reference.c?.release(reference.b)
                    reference.e.preacquiredSessionReferences.remove(reference)
                    reference.d = true
                }
            }
            9 -> ((target as com.google.android.exoplayer2.drm.b_2)).release(null)
            10 -> DownloadHelper.g(target as DownloadHelper)
            11 -> ((target as AdsEventListener)).dispatch()
            12 -> AppBackgroundAwareScheduler.a(target as AppBackgroundAwareScheduler)
            13 -> ((target as bi)).a()
            14 -> ((target as v7)).c()
            15 -> {
                val listener = target as LocationUpdateListener
                // pendingRequest is cleared before the callback, so onLocationChanged runs with no
                // outstanding request and receives a null Location.
                listener.pendingRequest = null
                listener.onLocationChanged(null as Location?)
            }
            16 -> InfoBannerDialogTV.runDeferred(target as InfoBannerDialogTV)
            17 -> ((target as Callback)).onPrepared()
            18 -> LivePagedList.a(target as LivePagedList<*>)
            19 -> TapjoyConnectCore.a(target as TJSetUserIDListener)
            20 -> ShowOperationState.a(target as ShowOperationState)
            21 -> SearchBar.b(target as SearchBar)
            22 -> {
                val runner = target as CancellableFutureRunner
                try {
                    // This blocks the current thread until runner.future completes and keeps
                    // waiting through interrupts. Any result or exception it produces is dropped
                    // by the catch.
                    Uninterruptibles.getUninterruptibly(runner.future)
                } catch (e: Throwable) {
                    // The outcome of the future is ignored; the task runs either way.
                }
                // The task starts only after the future has finished, whether it succeeded or
                // failed.
                runner.task.execute()
            }
            23 -> InMobiAudio.a(target as InMobiAudio)
            24 -> {
                // The settings view is scrolled to its bottom first, and then focus moves to
                // seekTimerBar. binding is cast to FragmentSettingsBinding each time, so a binding
                // of another type throws.
                val fragment = target as SettingsFragment
                (fragment.binding as FragmentSettingsBinding).scrollViewSettings.fullScroll(View.FOCUS_DOWN)
                (fragment.binding as FragmentSettingsBinding).seekTimerBar.requestFocus()
            }
            25 -> ((target as CampaignService)).stopSelf()
            26 -> ProcessLifecycleOwner.c(target as ProcessLifecycleOwner)
            27 -> ((target as MraidInteractor)).handleVisibilityParamsCheck()
            28 -> DivLineHeightTextView.a(target as DivLineHeightTextView)
            else -> ChannelListFragment.runDeferred(target as ChannelListFragment)
        }
    }
}
