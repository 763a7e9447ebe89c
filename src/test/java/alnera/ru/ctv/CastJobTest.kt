package alnera.ru.ctv

import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The phone's mini player casts its channel to the receiver device that the Cast stand-in offers, and back. */
@RunWith(RobolectricTestRunner::class)
class CastJobTest {
    @Test
    fun castingPlaysTheChannelOnTheReceiverAndStoppingPlaysItHereAgain() {
        val activity = AppRun.startMain()
        AppRun.advance(30000) { MainActivity.getVideoFragment(activity)?.let { VideoFragment.currentChannelOf(it) } != null }
        val player = MainActivity.getVideoFragment(activity)
        val channel = VideoFragment.currentChannelOf(player)
        val button = player.getMiniCastButton()!!
        assertTrue(button.isShown)

        // the button's chooser lists the receiver; choosing it casts the channel there, and the local player stops
        button.performClick()
        val devices = dialogView(activity, "MediaRouteChooserDialogFragment") { it is ListView && it.count > 0 } as ListView
        assertEquals("Cast receiver", (AppRun.find(devices.getChildAt(0)) { it is TextView } as TextView).text)
        devices.performItemClick(devices.getChildAt(0), 0, 0)
        AppRun.advance(5000) { VideoFragment.isCastPlayingOf(player) }
        val media = CastContext.getSharedInstance(activity).sessionManager.currentCastSession!!.remoteMediaClient.mediaInfo!!
        assertEquals("http://${AppRun.backend.authority()}/streams/${channel.id}/index.m3u8", media.contentId)
        assertEquals(channel.ruName, media.metadata!!.getString(MediaMetadata.KEY_TITLE))
        assertNull(VideoFragment.playerOf(player))
        assertTrue(activity.findViewById<View>(R.id.textGoogleCast).isShown)

        // the route's controller stops casting: the session ends and the channel plays here again
        button.performClick()
        dialogView(activity, "MediaRouteControllerDialogFragment") { it is TextView && it.text == "Stop casting" }.performClick()
        AppRun.advance(5000) { VideoFragment.playerOf(player) != null }
        assertNull(CastContext.getSharedInstance(activity).sessionManager.currentCastSession)
        assertFalse(VideoFragment.isCastPlayingOf(player))
        assertNotNull(VideoFragment.playerOf(player))
        assertTrue(VideoFragment.playerOf(player).getPlayWhenReady())
    }

    /** The first view that [match] picks in the dialog of the fragment tagged [tag], once it shows. */
    private fun dialogView(activity: MainActivity, tag: String, match: (View) -> Boolean): View {
        var view: View? = null
        AppRun.advance(5000) {
            view = (activity.supportFragmentManager.findFragmentByTag("android.support.v7.mediarouter:$tag") as? DialogFragment)
                ?.dialog?.window?.decorView?.let { AppRun.find(it, match) }
            view != null
        }
        return view!!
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
