/*
 * Hbb sets playerConfig, adUrl and listener before the fragment is committed; onCreateView then
 * builds the WebView and a VpaidScriptInterface bridge and loads the page. The show state lives in
 * the bridge: show() and the page-event handlers write it, and isExpanded and isShowing read it.
 * The bridge posts page events to the companion handlers on the main thread, which update state
 * and visibility first and then call the listener.
 */
package tv.alnera.hbb.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import tv.alnera.hbb.player.PageCallbackEnum
import tv.alnera.hbb.player.PlayerConfig
import tv.alnera.hbb.player.VpaidScriptInterface

/**
 * Fragment with the TVIS host page in a transparent WebView. The page loads the ad from adUrl and
 * reports its events through VpaidScriptInterface; they reach the listener. The fragment stays
 * hidden until shown, and a tap on an expanded creative collapses it.
 */
class TvisPlayerFragment : Fragment() {

    /**
     * Null leaves the WebView transparent and loads no page.
     */
    internal var playerConfig: PlayerConfig? = null
    internal var adUrl: String = ""
    internal var listener: ((PageCallbackEnum, String?) -> Unit)? = null

    /**
     * Both are set in onCreateView and cleared in onDestroyView, so they are null while no view
     * exists.
     */
    private var webView: WebView? = null
    private var scriptInterface: VpaidScriptInterface? = null

    val isExpanded: Boolean
        get() = scriptInterface?.state == VpaidScriptInterface.STATE_EXPANDED

    /**
     * False while no view exists, because the bridge is then null.
     */
    val isShowing: Boolean
        get() = scriptInterface?.state?.let { it != VpaidScriptInterface.STATE_HIDDEN } == true

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        val bridge = VpaidScriptInterface(this)
        val page = WebView(context).apply {
            setBackgroundColor(parseColor(playerConfig?.backgroundColor))
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Lets the creative start playback without a tap.
            settings.mediaPlaybackRequiresUserGesture = false
            webViewClient = WebViewClient()
            addJavascriptInterface(bridge, VpaidScriptInterface.NAME)
            setOnClickListener { view -> handleClick(this@TvisPlayerFragment, view) }
        }
        root.addView(page, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Starts invisible; only show() makes it visible.
        root.visibility = View.INVISIBLE
        webView = page
        scriptInterface = bridge
        playerConfig?.pageUrl?.takeIf { it.isNotEmpty() }?.let { page.loadUrl(it) }
        return root
    }

    fun show() {
        view?.visibility = View.VISIBLE
        // Writes SHOWN even when the page had reported EXPANDED, so isExpanded turns false.
        scriptInterface?.let { VpaidScriptInterface.applyState(it, VpaidScriptInterface.STATE_SHOWN) }
    }

    override fun onDestroyView() {
        webView?.removeJavascriptInterface(VpaidScriptInterface.NAME)
        webView?.destroy()
        webView = null
        scriptInterface = null
        super.onDestroyView()
    }

    private fun parseColor(color: String?): Int = try {
        // Null falls back to transparent; a value Color cannot parse, such as "abc" without a
        // leading #, throws and also gives transparent.
        Color.parseColor(color ?: "#00000000")
    } catch (e: IllegalArgumentException) {
        Color.TRANSPARENT
    }

    companion object {
        /**
         * Keeps the show state in step with the page and hands the event on.
         */
        @JvmStatic
        fun handlePageCallback(fragment: TvisPlayerFragment, callback: PageCallbackEnum) {
            // State is written before the listener call, so Hbb sees the new isExpanded and
            // isShowing.
            fragment.scriptInterface?.let {
                when (callback) {
                    PageCallbackEnum.EXPANDED -> VpaidScriptInterface.applyState(it, VpaidScriptInterface.STATE_EXPANDED)
                    // STARTED sets SHOWN but leaves visibility alone; the view becomes visible
                    // only through show().
                    PageCallbackEnum.COLLAPSED, PageCallbackEnum.STARTED -> VpaidScriptInterface.applyState(it, VpaidScriptInterface.STATE_SHOWN)
                    PageCallbackEnum.STOPPED, PageCallbackEnum.LOAD_ERROR, PageCallbackEnum.NO_BANNER, PageCallbackEnum.SHOW_ERROR -> {
                        VpaidScriptInterface.applyState(it, VpaidScriptInterface.STATE_HIDDEN)
                        fragment.view?.visibility = View.INVISIBLE
                    }
                    else -> Unit
                }
            }
            fragment.listener?.invoke(callback, null)
        }

        /**
         * A text message from the page is the running creative's ad text.
         */
        @JvmStatic
        fun handlePageMessage(fragment: TvisPlayerFragment, message: String) {
            // Mapped to STARTED so that Hbb reports it as vpaidStartedWithAdText; the show state
            // is not touched here.
            fragment.listener?.invoke(PageCallbackEnum.STARTED, message)
        }

        @JvmStatic
        fun handleClick(fragment: TvisPlayerFragment, view: View) {
            if (fragment.isExpanded) {
                // Asks the page to collapse if it defines window.vpaidCollapse; the state changes
                // only when the page answers with COLLAPSED.
                fragment.webView?.evaluateJavascript("window.vpaidCollapse && window.vpaidCollapse();", null)
            }
        }
    }
}
