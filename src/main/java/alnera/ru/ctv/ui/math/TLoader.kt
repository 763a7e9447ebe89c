package alnera.ru.ctv.ui.math

import android.content.Context
import android.content.res.Configuration

/**
 * Theme lookup for screens that follow the system: true means the light theme.
 */
object TLoader {

    /**
     * Light unless the system is in night mode; a missing context counts as light.
     */
    @JvmStatic
    fun getTheme(context: Context?): Boolean {
        val uiMode = context?.resources?.configuration?.uiMode ?: return true
        return uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
    }
}
