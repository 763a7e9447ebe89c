/*
 * Drives the player through MainActivity and its VideoFragment and checks the requests the backend
 * received. Every test calls start() first; it sets the shared activity and player and waits until
 * the first channel's stream is asked. mark, markNow and asked split the backend's request log:
 * markNow records how many requests have arrived, and asked only looks at those after that point,
 * so each check sees only what its own action caused. Timers (sleep, auto-pause, watching) are
 * driven by idling the main looper for a set duration.
 */
package alnera.ru.ctv

import alnera.ru.ctv.ui.fragments.EpgFragment
import alnera.ru.domain.usecases.PlayerErrorUseCase
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import alnera.ru.ctv.Services.PlayerWindowService
import alnera.ru.ctv.VideoPlayer.Fragments.PlayerEventListener
import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment
import alnera.ru.domain.ManualDI
import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.OpenData
import alnera.ru.domain.utils.SingleEvent
import com.google.android.exoplayer2.Player
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** What the user does in the player, through MainActivity and its VideoFragment, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {
    /**
     * lateinit and set only by start(); reading either field before start() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    private lateinit var player: VideoFragment

    /** Starts the app and waits until the player plays its first channel. */
    private fun start() {
        activity = AppRun.startMain()
        // The ?.let keeps the wait from failing while the fragment or its channel is still null.
        AppRun.advance(30000) { MainActivity.getVideoFragment(activity)?.let { VideoFragment.currentChannelOf(it) } != null }
        player = MainActivity.getVideoFragment(activity)
        // mark is still 0 here, because JUnit makes a new instance for each test, so any stream
        // request since launch counts.
        AppRun.advance(20000) { asked("/streams/${channel()}/") }
        assertTrue(AppRun.backend.received().toString(), asked("/streams/${channel()}/"))
    }

    private fun channel() = VideoFragment.currentChannelOf(player).id

    private var mark = 0

    /** Whether the backend got a request for [path] since the last [markNow]. */
    private fun asked(path: String) = AppRun.backend.received().drop(mark).any { it.path.startsWith(path) }

    private fun markNow() {
        // For example, with 12 requests received, mark becomes 12 and asked then drops those 12.
        // This relies on received() only growing, in order.
        mark = AppRun.backend.received().size
    }

    @Test
    fun sleepTimerFinishesTheActivity() {
        val presets = ManualDI.providePresetsRepository(RuntimeEnvironment.getApplication())
        presets.setTimerFlag(true)
        // Set before start() so they are in place when the app starts. With a time of 1, the test
        // expects one minute of looper time to be enough.
        presets.setTimerTime(1)
        try {
            start()
            assertFalse(activity.isFinishing)
            // Runs every main-looper task due within one minute of virtual time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
            assertTrue(activity.isFinishing)
        } finally {
            // Clears the flag even when an assertion fails, so the timer is not left on for
            // whatever reads these presets next.
            presets.setTimerFlag(false)
        }
    }

    @Test
    fun floatingWindowPlaysTheChannelOverOtherApps() {
        start()
        val app = RuntimeEnvironment.getApplication()
        // The device reports no picture-in-picture feature and overlays are allowed, so
        // startPictureInPicture takes the path that starts PlayerWindowService.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, false)
        ShadowSettings.setCanDrawOverlays(true)
        player.startPictureInPicture()

        // Robolectric records started services without running them; this pops the recorded
        // intent. It would be null if nothing started, and the !! below would then throw.
        val intent = shadowOf(app).nextStartedService
        assertEquals(PlayerWindowService::class.java.name, intent.component!!.className)
        // declared in the manifest, as Android needs it to start it
        assertNotNull(app.packageManager.getServiceInfo(ComponentName(app, PlayerWindowService::class.java), 0))
        markNow()
        // Runs the service by hand with the same intent: onCreate, then onStartCommand with flags
        // 0 and start id 1.
        Robolectric.buildService(PlayerWindowService::class.java, intent).create().startCommand(0, 1)
        AppRun.advance(20000) { asked("/streams/${channel()}/") }
        assertTrue(AppRun.backend.received().drop(mark).toString(), asked("/streams/${channel()}/"))
    }

    @Test
    fun reportReachesTheBackend() {
        start()
        player.showReport()
        // The dialog is looked up after a fixed 2000 ms rather than a wait on a condition.
        AppRun.advance(2000)
        val dialog = activity.supportFragmentManager.findFragmentByTag("ReportDialogTV") as DialogFragment
        val view = dialog.dialog!!.window!!.decorView
        val problems = view.findViewById<RadioGroup>(R.id.report_problems)
        // Checks the second option. The assertion below expects the text of report_problem_sound
        // in the body.
        problems.check(problems.getChildAt(1).id)
        view.findViewById<EditText>(R.id.report_email).setText("viewer@example.com")
        markNow()
        view.findViewById<View>(R.id.report_send_button).performClick()
        // Waits for the success toast. Then `first` takes the earliest /report request after the
        // mark and throws if there is none.
        AppRun.advance(10000) { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.report_dialog_success) }

        val report = AppRun.backend.received().drop(mark).first { it.path == "/report" }
        assertTrue(report.body, report.body.contains(activity.getString(R.string.report_problem_sound)))
        assertTrue(report.body, report.body.contains("viewer@example.com"))
        assertEquals(activity.getString(R.string.report_dialog_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nextChannelOpensItsStream() {
        start()
        val before = channel()
        markNow()
        player.onNextClicked()
        AppRun.advance(20000) { asked("/streams/${channel()}/") }
        assertTrue(channel() != before)
        assertTrue(AppRun.backend.received().drop(mark).toString(), asked("/streams/${channel()}/"))
        // a stream's error has the playlist come again, and the start's first channel with it; the viewer stays
        val watched = channel()
        // Fires a source error on a new use-case instance; after 3000 ms the watched channel must
        // be unchanged.
        PlayerErrorUseCase().onSourceError()
        AppRun.advance(3000)
        assertEquals(watched, channel())
    }

    /**
     * Watching starts when the stream is ready (told here to the listener the app puts on its player,
     * as the player does on a device); leaving the channel reports the whole minutes watched.
     */
    @Test
    fun leavingAChannelReportsTheMinutesWatched() {
        start()
        // the stand-in's streams have no media: the player's load errors would pause watching, so it stops loading
        AppRun.advance(20000) { AppRun.configStored() }
        // Waits for the stored config first, then stops the player so that no load errors arrive.
        VideoFragment.playerOf(player).getExoPlayer()!!.stop()
        AppRun.advance(1000)
        val watched = channel()
        // Tells a listener built on the fragment that playback is ready with play-when-ready true,
        // the moment watching starts.
        PlayerEventListener(player, false).onPlayerStateChanged(true, Player.STATE_READY)
        // 150 s is 2.5 minutes; the report must carry "2", so the whole minutes are counted, with
        // the half minute dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(150))
        markNow()
        player.onNextClicked()
        AppRun.advance(20000) { timeWatching() != null }
        val report = timeWatching()?.body
        assertTrue(report, report != null && report.contains("\"2\"") && report.contains(watched))
    }

    /**
     * Only the first matching event after the mark is taken.
     */
    private fun timeWatching() = AppRun.backend.received().drop(mark).firstOrNull { it.path == "/events" && it.body.contains("Time watching") }

    /** A number typed on the remote opens the channel with that number once the typing pauses. */
    @Test
    fun numberKeysOpenTheChannelWithThatNumber() {
        start()
        markNow()
        // One key press for 3 has to open channel "103"; the 20000 ms wait also covers the typing
        // pause.
        activity.onKeyDown(KeyEvent.KEYCODE_3, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3))
        AppRun.advance(20000) { asked("/streams/103/") }
        assertEquals("103", channel())
        assertTrue(AppRun.backend.received().drop(mark).toString(), asked("/streams/103/"))
    }

    /** Two presses within 300 ms move one channel; going on past the last channel comes back to the first one. */
    @Test
    fun channelsWrapAroundAndQuickPressesAreDebounced() {
        start()
        val first = channel()
        // Waits 400 ms, longer than the 300 ms window, so the first press counts; the second press
        // comes at once and is absorbed.
        AppRun.advance(400)
        player.onNextClicked()
        player.onNextClicked()
        val seen = mutableListOf(channel())
        // Each press is 400 ms after the last, so each moves one channel. Starting on 101 with
        // four channels, seen becomes [102, 103, 104, 101]. The limit of 10 ends the loop if the
        // first channel never comes back.
        while (seen.size < 10 && seen.last() != first) {
            AppRun.advance(400)
            player.onNextClicked()
            seen += channel()
        }
        assertEquals(first, seen.last())
        // No repeats means the first channel returns only after every other one has been passed.
        assertEquals(seen.toString(), seen.size, seen.toSet().size)
        assertTrue(seen.toString(), seen.size in 2..4)
    }

    @Test
    fun soundOnlyPlaysTheSoundStream() {
        start()
        markNow()
        player.onlySound()
        // Expects sound.m3u8 under the current channel's stream path.
        AppRun.advance(20000) { asked("/streams/${channel()}/sound.m3u8") }
        assertTrue(AppRun.backend.received().drop(mark).toString(), asked("/streams/${channel()}/sound.m3u8"))
    }

    /** The backend's config pauses after 18,000,000 ms without interaction. */
    @Test
    fun autoPausePausesAfterTheIdleTime() {
        start()
        // the stand-in's stream ends in a source error, after which the app opens the channel again
        AppRun.advance(10000) { VideoFragment.playerOf(player)?.getPlayWhenReady() == true }
        assertTrue(VideoFragment.playerOf(player).getPlayWhenReady())
        // 18,000,000 ms is five hours of looper time; the extra second lets the pause take effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(18_000_000))
        AppRun.advance(1000)
        assertFalse(VideoFragment.playerOf(player).getPlayWhenReady())
    }

    /**
     * The kids profile opens the first channel of its list (all channels: the app's categories are off); leaving
     * it plays the default profile again, on the channel watched before.
     */
    @Test
    fun kidsModeOpensItsFirstChannelAndLeavingItReturnsToTheChannelBefore() {
        start()
        AppRun.advance(400)
        // Moving off the first channel makes the kids profile's first channel differ from the
        // current one, which the test asserts next.
        player.onNextClicked()
        AppRun.advance(20000) { asked("/streams/${channel()}/") }
        val before = channel()
        // Blocks on the Single on an io thread; the cast throws ClassCastException if the result
        // is not OpenChannel.
        val kids = MainActivity.getMainFragment(activity).viewModel.openKidsPlayer().subscribeOn(Schedulers.io()).blockingGet()
        val first = (kids as OpenData.OpenChannel).channelData.id
        assertTrue(first != channel())
        markNow()
        MainActivity.handleSingleEvent(activity, SingleEvent(kids))
        AppRun.advance(20000) { asked("/streams/$first/") }
        assertEquals(first, channel())
        assertEquals(ProfileType.KIDS, VideoFragment.profileTypeOf(player))

        markNow()
        activity.exitFromKids()
        // Both must hold: the profile is back to default and the current channel's stream was
        // asked after the mark.
        AppRun.advance(20000) { VideoFragment.profileTypeOf(player) == ProfileType.DEFAULT && VideoFragment.currentChannelOf(player)?.let { asked("/streams/${it.id}/") } == true }
        assertEquals(ProfileType.DEFAULT, VideoFragment.profileTypeOf(player))
        assertEquals(before, channel())
        assertTrue(AppRun.backend.received().drop(mark).toString(), asked("/streams/$before/"))
    }

    @Test
    fun qualityDialogListsTheStreamVariantsAndAppliesOne() {
        start()
        // Waits until the track selector has mapped track info, so the dialog has variants to
        // list.
        AppRun.advance(20000) { VideoFragment.playerOf(player)?.getExoPlayerTrackSelector()?.currentMappedTrackInfo != null }
        player.showQuality()
        var list: RecyclerView? = null
        // Re-reads the dialog's RecyclerView on every poll until it has at least one row.
        AppRun.advance(10000) {
            list = (activity.supportFragmentManager.findFragmentByTag("QualityDialogFragment") as? DialogFragment)
                ?.dialog?.window?.decorView?.let { AppRun.find(it) { v -> v is RecyclerView } as RecyclerView? }
            (list?.childCount ?: 0) > 0
        }
        val rows = list!!
        val texts = AppRun.visibleTexts(rows)
        assertTrue(texts.toString(), texts.containsAll(listOf("Auto", "720", "360")))

        // Finds the row whose visible texts include "720"; `first` throws if no row has it.
        val row720 = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "720" in AppRun.visibleTexts(it) }
        row720.performClick()
        AppRun.advance(2000) { VideoFragment.videoOverrideOf(player) != null }
        val override = VideoFragment.videoOverrideOf(player)
        assertNotNull(override)
        val selector = VideoFragment.playerOf(player).getExoPlayerTrackSelector()!!
        val info = selector.currentMappedTrackInfo!!
        // Takes the first renderer index with a selection override, since only one override was
        // applied.
        val renderer = (0 until info.rendererCount).first { selector.parameters.hasSelectionOverride(it, info.getTrackGroups(it)) }
        val groups = info.getTrackGroups(renderer)
        assertEquals(override, selector.parameters.getSelectionOverride(renderer, groups))
        // The override's first track in its group must be 720 pixels high.
        assertEquals(720, groups.get(override!!.groupIndex).getFormat(override.tracks[0]).height)
    }

    @Test
    fun epgShowsTheChannelsProgrammes() {
        start()
        AppRun.advance(20000) { asked("/v4/epg") }
        // A fixed 3000 ms after the EPG request, before the EPG is opened.
        AppRun.advance(3000)
        player.showEpg()
        AppRun.advance(10000) { activity.supportFragmentManager.fragments.any { it is EpgFragment && it.isVisible } }
        val epg = activity.supportFragmentManager.fragments.first { it is EpgFragment }
        // each channel's programmes in the backend's EPG data; which of them the list shows depends on the hour
        val programmes = mapOf(
            "101" to listOf("Утро", "Художественный фильм", "Ток-шоу", "Сериал"), "102" to listOf("Новости", "Репортаж"),
            "103" to listOf("Мультфильм", "Сказка", "Развивающая передача"), "104" to listOf("Местные новости", "Погода", "Концерт"),
        ).getValue(channel())
        // Any one programme of the current channel being visible is enough.
        AppRun.advance(5000) { AppRun.visibleTexts(epg.requireView()).any { it in programmes } }
        assertTrue(AppRun.visibleTexts(epg.requireView()).toString(), AppRun.visibleTexts(epg.requireView()).any { it in programmes })
    }

    @After
    fun finish() = AppRun.finishMain()

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppRun.backend
        }
    }
}
