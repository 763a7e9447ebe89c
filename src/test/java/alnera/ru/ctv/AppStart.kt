package alnera.ru.ctv

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.ViewModelProvider
import alnera.ru.ctv.ui.fragments.viewmodels.VideoViewModel
import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (scripts/start.sh): the app under Robolectric, its host here. The backend
 * stand-in starts on this machine, ApplicationCtv and MainActivity are created as Android would,
 * MainActivity goes to resumed, the visible texts of its screen are printed and a PNG of it is saved
 * to target/app-start.png. CTV_MUTE_DAYS=n has the backend mute the user for n days. CTV_CHANNEL=id then
 * switches the player to that channel (next, as its control does) and prints what the ad servers were asked
 * until the channel's ad (its pre-roll, or on 104 a mid-roll) played to its end. Surefire leaves this class out: it is the start, not a test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Android gives an activity a context of its display; Robolectric does so only when the
        // launch names a display (else the activity's base is the application's context).
        val activity = AppRun.startMain()
        AppRun.settle(timeoutMs = 8000)
        val screen = activity.window.decorView
        println("== MainActivity is ${activity.lifecycle.currentState}; the screen shows:")
        AppRun.visibleTexts(screen).forEach { println("  $it") }
        val player = MainActivity.getVideoFragment(activity)
        println("== the backend's mute mode: muted ${player?.let { ViewModelProvider(it)[VideoViewModel::class.java].isMuted }}")
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File("target/app-start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screen saved to ${png.absolutePath}")
        System.getenv("CTV_CHANNEL")?.let { id ->
            val mark = AppRun.backend.received().size
            AppRun.openChannel(player!!, id)
            val asked = { AppRun.backend.received().drop(mark).filter { it.path.startsWith("/vast/") }.map { it.path + "?" + it.query } }
            AppRun.advance(60000) { asked().any { "event=complete" in it && "channel_id=$id&" in it } }
            println("== channel ${VideoFragment.currentChannelOf(player).id}: its ads asked the ad server:")
            asked().forEach { println("  $it") }
            AppRun.advance(3000)
            println("== then the channel plays: ${VideoFragment.playerOf(player)?.getPlayWhenReady() == true && !VideoFragment.isPlayingAdsOf(player)}")
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            println("== backend stand-in at ${AppRun.backend.baseUrl()}")
            System.getenv("CTV_MUTE_DAYS")?.let { AppRun.backend.setMuteMode(1, it.toInt(), false) }
        }
    }
}
