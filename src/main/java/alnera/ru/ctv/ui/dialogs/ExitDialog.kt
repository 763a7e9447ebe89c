/*
 * Shows an exit confirmation whose positive button reports to the host through the fragment result
 * API rather than a callback.
 */
package alnera.ru.ctv.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import alnera.ru.ctv.R

/**
 * Asks whether to leave the app; confirming sends the result under REQUEST_KEY.
 */
class ExitDialog : DialogFragment() {

    /**
     * Only the positive button sets a result, and it carries an empty bundle because the key alone
     * says what happened. The negative button passes a null listener and just dismisses.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.exit_dialog_text)
            .setPositiveButton(R.string.exit_dialog_exit) { _, _ ->
                setFragmentResult(REQUEST_KEY, Bundle())
            }
            .setNegativeButton(R.string.dialog_settings_cancel, null)
            .create()

    companion object {
        const val REQUEST_KEY = "EXIT_APP_DIALOG_REQUEST_KEY"
        const val TAG = "ExitDialog"
    }
}
