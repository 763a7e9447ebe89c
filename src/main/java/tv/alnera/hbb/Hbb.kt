/*
 * Keeps at most one TvisPlayerFragment in the container: load() drops the current one and adds a
 * new one built from the held PlayerConfig and URL. The fragment's page events come back through
 * onPageEvent, which shows the creative on LOADED unless delayedShow is set and maps each event to
 * a VpaidListener call. show, stop and the state checks act on the current fragment only.
 */
package tv.alnera.hbb

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import tv.alnera.hbb.listeners.VpaidListener
import tv.alnera.hbb.player.PageCallbackEnum
import tv.alnera.hbb.player.PlayerConfig
import tv.alnera.hbb.ui.TvisPlayerFragment

/**
 * Shows VPAID/TVIS creatives over the player: each load puts a TvisPlayerFragment with the host
 * page into the container, the page plays the creative from the set URL, and its events reach the
 * VpaidListener.
 */
class Hbb private constructor(
    private val activity: AppCompatActivity,
    private val idfa: String,
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int,
    private val playerConfig: PlayerConfig,
    private val isTvis: Boolean,
    private val isTvMode: Boolean
) {
    /**
     * While null, page events are dropped, though LOADED still shows the creative, since that step
     * runs before the null check.
     */
    private var vpaidListener: VpaidListener? = null
    /**
     * Read only when load() builds a fragment, so a later setUrl leaves an already loaded creative
     * on its old URL.
     */
    private var url: String = ""
    private var fragment: TvisPlayerFragment? = null
    private var delayedShow = false

    fun setVpaidListener(vpaidListener: VpaidListener?) {
        this.vpaidListener = vpaidListener
    }

    fun setUrl(url: String) {
        this.url = url
    }

    /**
     * Replaces any loaded creative with one from the current URL. delayedShow keeps it hidden once
     * loaded until show() is called.
     */
    fun load(delayedRequest: Boolean, delayedShow: Boolean) {
        removeFragment()
        this.delayedShow = delayedShow
        val newFragment = TvisPlayerFragment().also {
            it.playerConfig = playerConfig
            it.adUrl = url
            it.listener = ::onPageEvent
        }
        fragment = newFragment
        // The commit is not executed at once, so the page starts later; vpaidRequested fires here
        // right away, and the page's own REQUESTED event reports it again.
        fragmentManager.beginTransaction().replace(containerId, newFragment).commitAllowingStateLoss()
        vpaidListener?.vpaidRequested()
    }

    fun show(show: Boolean) {
        // show(false) does nothing; hiding happens only through the page's stop or error events or
        // through stop().
        if (show) fragment?.show()
    }

    /**
     * Removes the creative; notify reports the stop to the listener.
     */
    fun stop(notify: Boolean) {
        // Captured before removeFragment clears the field, so vpaidStopped is reported only when a
        // creative was actually loaded.
        val hadFragment = fragment != null
        removeFragment()
        if (notify && hadFragment) vpaidListener?.vpaidStopped()
    }

    fun isExpanded(): Boolean = fragment?.isExpanded == true

    fun isShowing(): Boolean = fragment?.isShowing == true

    private fun removeFragment() {
        fragment?.let {
            // While the activity is finishing, no transaction is committed, but the reference is
            // still dropped below.
            if (!activity.isFinishing) {
                fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
        fragment = null
    }

    private fun onPageEvent(event: PageCallbackEnum, message: String?) {
        if (event == PageCallbackEnum.LOADED && !delayedShow) fragment?.show()
        val listener = vpaidListener ?: return
        when (event) {
            PageCallbackEnum.REQUESTED -> listener.vpaidRequested()
            // LOADED passes the stored flag, so a delayed load reports true here, as
            // LOADED_DELAYED always does.
            PageCallbackEnum.LOADED -> listener.vpaidLoaded(delayedShow)
            PageCallbackEnum.LOADED_DELAYED -> listener.vpaidLoaded(true)
            PageCallbackEnum.LOAD_ERROR -> listener.vpaidLoadError(message)
            PageCallbackEnum.NO_BANNER -> listener.vpaidNoBanner()
            // STARTED carries a message only when it comes from the page's text message, which is
            // the ad text; a plain STARTED callback has none.
            PageCallbackEnum.STARTED -> if (message != null) listener.vpaidStartedWithAdText(message) else listener.vpaidStarted()
            PageCallbackEnum.SHOW_ERROR -> listener.vpaidShowError(message)
            PageCallbackEnum.EXPANDED -> listener.vpaidExpanded(true)
            PageCallbackEnum.COLLAPSED -> listener.vpaidExpanded(false)
            PageCallbackEnum.OPEN_URL -> listener.vpaidOpenUrl()
            PageCallbackEnum.STOPPED -> listener.vpaidStopped()
        }
    }

    /**
     * Defaults: the support fragment manager, container id 0, and a PlayerConfig with an empty
     * pageUrl, so no page is loaded.
     */
    class Builder(private val activity: AppCompatActivity, private val idfa: String) {
        private var fragmentManager: FragmentManager = activity.supportFragmentManager
        private var containerId = 0
        private var playerConfig = PlayerConfig.Builder().build()
        private var isTvis = false
        private var isTvMode = false

        fun fragmentManager(fragmentManager: FragmentManager) = apply { this.fragmentManager = fragmentManager }

        fun frameLayout(@IdRes containerId: Int) = apply { this.containerId = containerId }

        fun playerConfig(playerConfig: PlayerConfig) = apply { this.playerConfig = playerConfig }

        fun setTvis(isTvis: Boolean) = apply { this.isTvis = isTvis }

        fun setTvMode(isTvMode: Boolean) = apply { this.isTvMode = isTvMode }

        fun build() = Hbb(activity, idfa, fragmentManager, containerId, playerConfig, isTvis, isTvMode)
    }
}
