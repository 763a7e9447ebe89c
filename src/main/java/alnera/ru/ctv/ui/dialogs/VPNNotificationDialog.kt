package alnera.ru.ctv.ui.dialogs

import android.app.AlertDialog
import android.content.Context
import alnera.ru.ctv.R

/**
 * Tells the user that a VPN may break playback; closing it reports to the interface.
 */
class VPNNotificationDialog(private val context: Context) {

    interface VPNNotificationDialogInterface {
        fun onClosed()
    }

    var vpnNotificationDialogInterface: VPNNotificationDialogInterface? = null

    private var dialog: AlertDialog? = null

    fun show() {
        dialog = AlertDialog.Builder(context)
            .setMessage(R.string.vpn_notification_text)
            .setPositiveButton(R.string.text_ok, null)
            .setOnDismissListener { vpnNotificationDialogInterface?.onClosed() }
            .create()
            .also { it.show() }
    }

    companion object {
        /**
         * Closes the dialog if it is still shown.
         */
        @JvmStatic
        fun runDeferred(dialog: VPNNotificationDialog) {
            dialog.dialog?.takeIf { it.isShowing }?.dismiss()
        }
    }
}
