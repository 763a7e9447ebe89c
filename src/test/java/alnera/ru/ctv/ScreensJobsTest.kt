package alnera.ru.ctv

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.app.UiModeManager
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The screens around the player, as a user meets them from MainActivity: the
 * first-run dialogs, the sidebar's channel list and search, the settings screen (region, language,
 * legal documents, sharing) and the way out.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensJobsTest {

    /** The settings' language dialog offers the languages of this build. */
    @Test
    fun languageDialogOffersTheBuildsLanguages() {
        val activity = start()
        openSettings(activity)
        activity.findViewById<Button>(R.id.settings_language).performClick()
        AppRun.settle(1000)
        val dialog = alertDialogs().last { it.listView != null }
        assertEquals(listOf("Русский"), (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() })
    }

    /** The settings open from the sidebar; the sleep timer set there is kept; back closes them. */
    @Test
    fun settingsOpenFromTheSidebarKeepTheTimerAndBackClosesThem() {
        val activity = start()
        openSettings(activity)
        val texts = AppRun.visibleTexts(activity.findViewById(R.id.fragment_container))
        assertTrue(texts.toString(), texts.containsAll(listOf("Sleep timer", "Region", "Language", "Privacy policy", "Terms of use")))

        activity.findViewById<SeekBar>(R.id.seekTimerBar).progress = 45
        val presets = AppRun.graph().presetsRepositoryProvider.get()
        assertEquals(45, presets.timerTime)
        assertTrue(presets.timerFlag)

        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.settle(1000)

        assertEquals(null, activity.findViewById<View>(R.id.settings_region))
        assertTrue(sidebarNames(activity).isNotEmpty())
    }

    /** The sidebar lists the backend's channels in the playlist's order; each row opens its channel. */
    @Test
    fun sidebarListsTheChannelsInPlaylistOrder() {
        val activity = start()

        assertEquals(listOf("Первый тестовый", "Новости 24", "Мультики", "Регион ТВ"), sidebarNames(activity))
        assertTrue(sidebarRows(activity).all { it.hasOnClickListeners() })
    }

    /** The toolbar's search filters the sidebar's list once typing pauses for 300 ms. */
    @Test
    fun searchFiltersTheListAfterTheDebounce() {
        val activity = start()
        val all = sidebarNames(activity)
        val search = activity.findViewById<SearchView>(R.id.search_view)
        search.isIconified = false
        search.setQuery("новости", false)

        // the query waits for the debounce: the list is not filtered as it is typed
        assertEquals(all, sidebarNames(activity))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
        assertEquals(listOf("Новости 24"), sidebarNames(activity))
    }

    /** On a TV, back asks whether to exit, and "Exit" closes the app. */
    @Test
    fun backOnTvAsksAndExits() {
        val activity = start()
        val uiMode = activity.getSystemService(UiModeManager::class.java)
        shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)

        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.settle(1000)
        val dialog = alertDialogs().last { shadowOf(it).message?.toString() == "Exit the app?" }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.settle(1000)

        assertTrue(activity.isFinishing)
    }

    /** The first-run dialogs come one after another: the backend's news banner, then the region. */
    @Test
    fun firstRunShowsTheBannerThenTheRegion() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        start()
        AppRun.settle(20000) { banner() != null }
        val banner = banner()
        assertNotNull("no banner dialog; requests: " + AppRun.backend.received().map { it.path }, banner)
        val bannerId = BANNERS.getValue(shadowOf(banner).title.toString())
        assertTrue(AppRun.backend.received().any { it.path == "/v4/banner" })

        banner!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.settle(20000) { regionDialog() != null }

        assertNotNull(regionDialog())
        val viewed = RuntimeEnvironment.getApplication().getSharedPreferences("info_banner_prefs", 0)
        assertEquals(bannerId, viewed.getInt("last_banner_id", 0))
    }

    /** A region chosen in the settings is saved and the playlist is loaded again for it. */
    @Test
    fun regionChosenIsSavedAndThePlaylistReloadedForIt() {
        val activity = start()
        openSettings(activity)
        activity.findViewById<Button>(R.id.settings_region).performClick()
        AppRun.settle(10000) { regionDialog() != null }
        val dialog = regionDialog()!!
        val presets = AppRun.graph().presetsRepositoryProvider.get()
        val spinner = dialog.findViewById<Spinner>(R.id.spinner_user_region)
        // Another region than the stored one: Novosibirsk, or Yekaterinburg if that is stored.
        val (code, name) = if (presets.userRegion == 54) 66 to "Свердловская область" else 54 to "Новосибирская область"
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == name })
        AppRun.settle(500)
        dialog.findViewById<Button>(R.id.button_ok).performClick()
        AppRun.settle(20000) { playlistAskedFor(code) }

        assertEquals(code, presets.userRegion)
        assertTrue(AppRun.backend.received().filter { it.path == "/v4/playlist" }.map { it.query }.toString(), playlistAskedFor(code))
    }

    /** The legal documents open from the config's links and the app is shared with its text. */
    @Test
    fun documentsAndSharingComeFromTheConfig() {
        val activity = start()
        openSettings(activity)

        activity.findViewById<Button>(R.id.settings_privacy_policy).performClick()
        AppRun.settle(5000) { webView() != null }
        assertEquals(AppRun.backend.baseUrl() + "/www/privacy.html", shadowOf(webView()).lastLoadedUrl)

        activity.findViewById<Button>(R.id.settings_share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Смотрите телеканалы бесплатно в нашем приложении", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    private fun start(): MainActivity {
        val activity = AppRun.startMain()
        // settled: the sidebar lists the channels and the config is stored (it refreshes the dialogs' lists)
        AppRun.settle(20000) { sidebarNames(activity).size >= 3 && AppRun.configStored() }
        return activity
    }

    private fun openSettings(activity: MainActivity) {
        activity.findViewById<Button>(R.id.sidebar_settings).performClick()
        AppRun.settle(5000) { activity.findViewById<View>(R.id.settings_region) != null }
    }

    private fun sidebarRows(activity: MainActivity): List<TextView> {
        val list = activity.findViewById<RecyclerView>(R.id.sidebar_channels) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    private fun sidebarNames(activity: MainActivity) = sidebarRows(activity).map { it.text.toString() }

    private fun alertDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { it.isShowing }

    private fun banner(): AlertDialog? = alertDialogs().lastOrNull { shadowOf(it).title?.toString() in BANNERS }

    private fun webView(): WebView? = ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && it.findViewById<WebView>(R.id.webview) != null }?.findViewById(R.id.webview)

    private fun regionDialog(): Dialog? = ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && it.findViewById<View>(R.id.spinner_user_region) != null }

    private fun playlistAskedFor(region: Int) =
        AppRun.backend.received().any { it.path == "/v4/playlist" && it.query.orEmpty().contains("region=$region") }


    @After
    fun finish() = AppRun.finishMain()

    companion object {
        /** The backend's banners (stubs/backend/data/banners.json) by title. */
        private val BANNERS = mapOf("Новое в приложении" to 1, "Региональный пакет" to 2)

        @BeforeClass
        @JvmStatic
        fun backend() {
            AppRun.backend
        }
    }
}
