package alnera.ru.ctv

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.robolectric.Shadows.shadowOf

/**
 * What the start command and the tests share: the backend stand-in on this machine, with the app's
 * settings pointed at it, and a main looper run while the app's background work lands.
 */
object AppRun {
    val backend: BackendServer by lazy {
        BackendServer.start().also {
            it.trustInThisJvm()
            System.setProperty("ctv.api.domain", it.authority())
            System.setProperty("ctv.metrics.url", it.baseUrl())
            System.setProperty("ctv.ads.domain", it.authority())
            System.setProperty("ctv.dat.domain", it.authority())
        }
    }

    /** Runs the main looper until [done] holds or [timeoutMs] passes; background threads go on meanwhile. */
    fun settle(timeoutMs: Long = 5000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + timeoutMs
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            looper.idle()
            if (done()) return
            Thread.sleep(50)
        }
        looper.idle()
    }

    /** The texts a person sees on the screen, in layout order. */
    fun visibleTexts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { visibleTexts(group.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }
}
