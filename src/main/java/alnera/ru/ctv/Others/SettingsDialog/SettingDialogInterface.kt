package alnera.ru.ctv.Others.SettingsDialog

interface SettingDialogInterface {
    /**
     * position is the row picked in the dialog of settingType.
     */
    fun onSettingUpdated(settingType: SettingType, position: Int)
}
