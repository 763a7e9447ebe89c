package alnera.ru.ctv.Others.SettingsDialog

/**
 * Which setting a settings dialog changes; it comes back with the picked row.
 */
enum class SettingType {
    Language
}
