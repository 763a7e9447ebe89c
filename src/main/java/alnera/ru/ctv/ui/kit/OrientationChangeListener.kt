/*
 * Hands screen orientation back to the user's rotation setting after an orientation was forced
 * manually, but only for the DEFAULT profile. Each sensor reading that falls inside the recorded
 * userOrientation restarts a 500 ms main-thread timer. When the timer runs, it sets
 * SCREEN_ORIENTATION_USER if auto-rotate is on, then clears userOrientation, so later readings are
 * ignored until a new manual choice is recorded.
 */
package alnera.ru.ctv.ui.kit

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.OrientationEventListener
import alnera.ru.domain.ProfileType

internal class OrientationChangeListener(
    private val activity: Activity
) : OrientationEventListener(activity) {

    private val handler = Handler(Looper.getMainLooper())
    var profileType: ProfileType = ProfileType.DEFAULT

    // Orientation the user picked manually; reset once the device is physically rotated to match it
    var userOrientation = Configuration.ORIENTATION_UNDEFINED
        set(value) {
            // Dropping pending callbacks here stops a timer started for the previous choice from
            // clearing this new one.
            handler.removeCallbacksAndMessages(null)
            field = value
        }

    override fun onOrientationChanged(orientation: Int) {
        if (this.profileType == ProfileType.DEFAULT) {
            when (userOrientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    // The portrait window wraps around zero, so 350 and 20 both match; an unknown
                    // reading of -1 matches neither range.
                    if (orientation in 315..360 || orientation in 0..45) {
                        runOrientationChangeWithDelay()
                    }
                }

                Configuration.ORIENTATION_LANDSCAPE -> {
                    // These two ranges cover both sideways holds, and the 136..234 band matches
                    // neither orientation; 45 and 315 also pass the portrait test.
                    if (orientation in 45..135 || orientation in 235..315) {
                        runOrientationChangeWithDelay()
                    }
                }
            }
        }
    }

    private fun runOrientationChangeWithDelay() {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            if (isAccelerometerEnabled()) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
            }
            // This goes through the setter, which empties the handler queue; with UNDEFINED the
            // when above has no branch, so the listener goes idle.
            userOrientation = Configuration.ORIENTATION_UNDEFINED
        }, 500)
    }

    fun isAccelerometerEnabled(): Boolean {
        // Auto-rotate counts as on only when the system value is 1; a missing setting falls back
        // to 0, so it reads as off.
        return Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
    }
}
