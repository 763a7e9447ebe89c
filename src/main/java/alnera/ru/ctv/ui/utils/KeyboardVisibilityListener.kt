/*
 * Tracks whether the on-screen keyboard is shown by watching window insets on the given view
 * group, and reports each change to an optional listener. The stored flag starts false, so a first
 * inset pass with the keyboard hidden fires no callback.
 */
package alnera.ru.ctv.ui.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class KeyboardVisibilityListener(viewGroup: ViewGroup) {
    interface Listener {
        fun onVisibilityChanged(isVisible: Boolean)
    }

    var isVisible: Boolean = false
    var listener: Listener? = null

    init {
        ViewCompat.setOnApplyWindowInsetsListener(viewGroup) { view, insets ->
            dispatchWindowInsets(this, view, insets)
        }
    }

    companion object {
        @JvmStatic
        private fun dispatchWindowInsets(
            keyboardListener: KeyboardVisibilityListener,
            view: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            // Only a flip in IME visibility updates the flag and notifies, so repeated inset
            // passes in the same state are ignored.
            if (keyboardListener.isVisible != imeVisible) {
                keyboardListener.isVisible = imeVisible
                keyboardListener.listener?.onVisibilityChanged(imeVisible)
            }
            // The insets are handed back as received, not consumed.
            return insets
        }
    }
}
