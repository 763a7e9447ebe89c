/*
 * Base class for single-choice settings dialogs. Subclasses supply the title, the row labels, the
 * preselected index and optional row ids, and show() builds a themed AlertDialog from them.
 * Picking a row sends the setting type and the chosen position to the listener registered through
 * setSettingsDialogInterface, then closes the dialog. With no listener, a pick only closes the
 * dialog. The listener is read at click time, so it can be set before or after show().
 */
package alnera.ru.ctv.Others.SettingsDialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import alnera.ru.ctv.R
import alnera.ru.ctv.ui.math.TLoader

abstract class SettingDialog(
    val context: Context,
    private val settingType: SettingType
) {

    private var settingDialogInterface: SettingDialogInterface? = null

    abstract val title: String

    abstract val checkedItem: Int

    abstract val itemIds: Array<Int>?

    private val dialogType: SettingType
        get() = settingType

    abstract val items: Array<String>

    fun setSettingsDialogInterface(settingDialogInterface: SettingDialogInterface?) {
        this.settingDialogInterface = settingDialogInterface
    }

    fun show() {

        // The dark style is the default and is replaced by the light style only when
        // TLoader.getTheme returns true.
        var alertDialogTheme: Int = R.style.MyAlertDialogDark
        if (TLoader.getTheme(context)) {
            alertDialogTheme = R.style.MyAlertDialogLight
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(ContextThemeWrapper(context, alertDialogTheme))
        builder.setTitle(title)
        // A checkedItem of -1 leaves every row unchecked. The position passed on is the row index,
        // which matches the index into items.
        builder.setSingleChoiceItems(items, checkedItem) { dialog: DialogInterface, position: Int ->
            settingDialogInterface?.onSettingUpdated(dialogType, position)
            dialog.cancel()
        }
        builder.setNegativeButton(R.string.dialog_settings_cancel, null)

        val dialog: AlertDialog = builder.create()

        // Assign stable view ids to the list rows and the cancel button once the dialog is shown
        dialog.setOnShowListener {
            // Row ids can only be set after the dialog is shown, because the list has no child
            // views before then.
            val listView = dialog.listView as ViewGroup?
            itemIds?.let { ids ->
                listView?.let {
                    for (index in ids.indices) {
                        // Only rows that already exist as child views get an id. An index with no
                        // child is skipped, so in a long list the later rows may keep their
                        // default ids.
                        val view = listView.getChildAt(index)
                        if (view != null) {
                            view.id = ids[index]
                        }
                    }
                }
            }
            // The cancel button gets its fixed id whether or not itemIds is null.
            val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            if (negativeButton != null) {
                negativeButton.id = R.id.settings_dialogs_button_cancel
            }
        }

        dialog.show()
    }
}
