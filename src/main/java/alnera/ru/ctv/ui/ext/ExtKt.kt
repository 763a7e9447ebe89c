/*
 * Extensions that toggle immersive full screen, measure the display regardless of orientation,
 * pick the split-player layout and send the user to the home screen. Fragment variants delegate to
 * their host activity and do nothing while detached.
 */
@file:JvmName("ExtKt")

package alnera.ru.ctv.ui.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import alnera.ru.ctv.Others.Utils

fun Activity.enterFullScreen() {
    // Sticky immersive mode hides both system bars and lets a swipe show them only for a moment.
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN)
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

fun Fragment.enterFullScreen() {
    activity?.enterFullScreen()
}

fun Activity.exitFullScreen() {
    // Undoes enterFullScreen, so the screen may sleep again and the system bars come back.
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
}

fun Fragment.exitFullScreen() {
    activity?.exitFullScreen()
}

/**
 * A 1080x1920 display gives 1920 here and 1080 from the two min-based variants below, whatever the
 * orientation.
 */
fun Context.getDisplayMaxSize(): Int = resources.displayMetrics.let { maxOf(it.widthPixels, it.heightPixels)  }
fun Context.getDisplayMinSize(): Int = resources.displayMetrics.let { minOf(it.widthPixels, it.heightPixels) }

fun Context.getPortraitWidth(): Int = resources.displayMetrics.let { minOf(it.widthPixels, it.heightPixels) }

fun Context.isSplitPlayer(): Boolean {
    return !Utils.isRunOnTV(this)
}

fun Fragment.isSplitPlayer(): Boolean {
    // A detached fragment has no context, so it reports false.
    return context?.isSplitPlayer() == true
}

fun Fragment.svApp() {
    try {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        this.startActivity(intent)
    } catch (e: Exception) {
        // If the home screen cannot be started, the host activity is finished instead.
        activity?.finish()
        e.printStackTrace()
    }
}
