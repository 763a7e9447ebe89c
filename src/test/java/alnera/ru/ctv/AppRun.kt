package alnera.ru.ctv

import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment
import alnera.ru.data.presets.PresetsRepositoryImpl
import alnera.ru.data.repository.config.ConfigRepositoryImpl
import alnera.ru.domain.ManualDI
import android.app.ActivityOptions
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import backend.BackendServer
import io.reactivex.schedulers.Schedulers
import java.security.Security
import java.time.Duration
import javax.net.ssl.SSLContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.alnera.ads.utils.Timeout
import tv.alnera.limemetrica.LimeMetrica

/**
 * What the start command and the tests share: the backend stand-in on this machine, with the app's
 * settings pointed at it, and a main looper run while the app's background work lands.
 */
object AppRun {
    /**
     * The app on a phone with a WebView (Robolectric's device declares none), where it keeps its WebView ads. Its
     * process starts anew, as on a device: Robolectric keeps the process-wide presets of an earlier test's app (its
     * last channel), which the app's graph would take before [device] runs.
     */
    class PhoneWithWebView : ApplicationCtv() {
        override fun onCreate() {
            shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
            PresetsRepositoryImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            super.onCreate()
        }
    }

    val backend: BackendServer by lazy {
        jdkTlsReady()
        BackendServer.start().also {
            it.trustInThisJvm()
            System.setProperty("ctv.api.domain", it.authority())
            System.setProperty("ctv.metrics.url", it.baseUrl())
            System.setProperty("ctv.ads.domain", it.authority())
            System.setProperty("ctv.dat.domain", it.authority())
            System.setProperty("ctv.yandex.ads.domain", it.authority())
        }
    }

    /**
     * Robolectric puts Conscrypt first among the security providers; the JDK's own TLS, which the
     * stand-in server runs on, sets up its named curves once per JVM and fails through Conscrypt, so
     * it does that here with Conscrypt set aside for a moment.
     */
    private fun jdkTlsReady() {
        val providers = Security.getProviders()
        val at = providers.indexOfFirst { it.name == "Conscrypt" }
        if (at >= 0) Security.removeProvider(providers[at].name)
        try {
            SSLContext.getInstance("TLS").apply { init(null, null, null) }.createSSLEngine()
        } finally {
            if (at >= 0) Security.insertProviderAt(providers[at], at + 1)
        }
    }

    /**
     * The device as a real one is: it has an ANDROID_ID, which Robolectric leaves unset, and its process
     * holds one application. Robolectric keeps the process-wide LimeMetrica, ManualDI, ConfigRepositoryImpl and
     * the ads' Timeout between tests, so the metrics that earlier tests' applications added (ApplicationCtv adds
     * two), the singletons they built and the end times of their ads go.
     */
    fun device() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5c0ffee5c0ffee01")
        val instances = ManualDI::class.java.getDeclaredField("instances").apply { isAccessible = true }.get(ManualDI) as MutableMap<*, *>
        synchronized(instances) { instances.clear() }
        ConfigRepositoryImpl.configRepository = null
        Timeout.dropVideoAdEndTime()
        val field = LimeMetrica::class.java.getDeclaredField("metricas").apply { isAccessible = true }
        val metricas = field.get(LimeMetrica) as MutableList<*>
        while (metricas.size > 2) metricas.removeAt(0)
    }

    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** The app's Hilt graph. */
    fun graph() = (RuntimeEnvironment.getApplication() as ApplicationCtv).generatedComponent() as SingletonComponentImpl

    /** Whether the app has stored the config it loads at start (its arrival refreshes lists and the start channel). */
    fun configStored() = runCatching {
        graph().configUseCaseProvider.get().getConfigFromCache().subscribeOn(Schedulers.io()).blockingGet()
    }.isSuccess

    /** Starts MainActivity as the launcher does, on the default display, so its context has one. */
    fun startMain(): MainActivity {
        device()
        val options = ActivityOptions.makeBasic().setLaunchDisplayId(Display.DEFAULT_DISPLAY).toBundle()
        return Robolectric.buildActivity(MainActivity::class.java, null, options).setup().also { started += it }.get()
    }

    /** Ends what [startMain] started, as leaving the app does: its player is released and plays on into no later test. */
    fun finishMain() {
        started.filterNot { it.get().isDestroyed }.forEach {
            val state = it.get().lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) it.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) it.stop()
            it.destroy()
        }
        started.clear()
        settle(500)
        // the next test's app has a process of its own, as on a device: without this app's ads database
        Class.forName("ru.alnera.ads.api.data.database.Storage").getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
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

    /** As [settle], with the main looper's clock moving on, 50 ms a step, so that its delayed work comes due too. */
    fun advance(timeoutMs: Long, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Steps the player's channel (next, as its control does, unless [step] says otherwise) until it is [id]. */
    fun openChannel(player: VideoFragment, id: String, step: () -> Unit = { player.onNextClicked() }) {
        repeat(4) {
            if (VideoFragment.currentChannelOf(player).id != id) {
                advance(400)
                step()
            }
        }
    }

    /** The texts a person sees on the screen, in layout order. */
    fun visibleTexts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { visibleTexts(group.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }

    /** The first view under [view], in layout order, that [match] picks. */
    fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
