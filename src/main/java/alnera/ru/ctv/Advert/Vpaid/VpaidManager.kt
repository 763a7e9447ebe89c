package alnera.ru.ctv.Advert.Vpaid

import android.content.Context
import ru.alnera.ads.utils.WebViewValidator

/**
 * VPAID ads run in a WebView, so they are supported only where a WebView is available.
 */
object VpaidManager {
    @JvmStatic
    fun isVpaidSupported(context: Context): Boolean = WebViewValidator.isWebViewAvailable(context)
}
