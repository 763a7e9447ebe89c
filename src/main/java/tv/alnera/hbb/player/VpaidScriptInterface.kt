package tv.alnera.hbb.player

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

import tv.alnera.hbb.ui.TvisPlayerFragment

/**
 * JavaScript bridge of the TVIS host page ("VpaidInterface"). Events and messages from the page
 * are handed to the fragment on the main thread; the page reads the ad URL and the show state set
 * by the player.
 */
class VpaidScriptInterface(private val fragment: TvisPlayerFragment) {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The show state: STATE_HIDDEN, STATE_SHOWN or STATE_EXPANDED.
     */
    @Volatile
    var state: Int = STATE_HIDDEN
        private set

    @JavascriptInterface
    fun getAdUrl(): String = fragment.adUrl

    @JavascriptInterface
    fun getPlayerState(): Int = state

    /**
     * name is a PageCallbackEnum name; unknown names are reported as a load error.
     */
    @JavascriptInterface
    fun onCallback(name: String) {
        val callback = PageCallbackEnum.values().firstOrNull { it.name == name } ?: PageCallbackEnum.LOAD_ERROR
        mainHandler.post { TvisPlayerFragment.handlePageCallback(fragment, callback) }
    }

    @JavascriptInterface
    fun onMessage(message: String) {
        mainHandler.post { TvisPlayerFragment.handlePageMessage(fragment, message) }
    }

    companion object {
        const val NAME = "VpaidInterface"
        const val STATE_HIDDEN = 0
        const val STATE_SHOWN = 1
        const val STATE_EXPANDED = 2

        @JvmStatic
        fun applyState(scriptInterface: VpaidScriptInterface, value: Int) {
            scriptInterface.state = value
        }
    }
}
