/*
 * Fits a list of languages into the generic single-choice settings dialog. It supplies the title,
 * a row label from each language's name and the index of the current language to preselect. When
 * every language has a matching button id, it also supplies the view ids to put on the rows.
 * Languages are matched by ISO name, so the current language need not be the same object as a list
 * entry.
 */
package alnera.ru.ctv.Others.SettingsDialog

import android.content.Context
import alnera.ru.common.models.language.LanguageData
import alnera.ru.ctv.R

class LanguageDialog(
    context: Context,
    private val languages: List<LanguageData>,
    private val currentLanguage: LanguageData
) : SettingDialog(context, SettingType.Language) {

    /**
     * Maps a supported ISO name to its button id. Any other name yields 0, which itemIds treats as
     * having no id.
     */
    private fun getIdByIsoName(isoName: String): Int {
        var result = 0
        when (isoName) {
            "ru" -> result = R.id.settings_dialogs_button_language_ru
            "hi" -> result = R.id.settings_dialogs_button_language_hi
            "ar" -> result = R.id.settings_dialogs_button_language_ar
            "sw" -> result = R.id.settings_dialogs_button_language_sw
            "es" -> result = R.id.settings_dialogs_button_language_es
            "en" -> result = R.id.settings_dialogs_button_language_en
            "pt" -> result = R.id.settings_dialogs_button_language_pt
            "fr" -> result = R.id.settings_dialogs_button_language_fr
            "tr" -> result = R.id.settings_dialogs_button_language_tr
        }
        return result
    }

    override val title: String
        get() = context.getString(R.string.settings_language)
    /**
     * Index of the first entry whose ISO name equals the current language's, or -1 so that no row
     * is preselected.
     */
    override val checkedItem: Int
        get() {
            languages.forEachIndexed { index, languageData ->
                if (languageData.isoName == currentLanguage.isoName) {
                    return index
                }
            }
            return -1
        }
    override val itemIds: Array<Int>?
        get() {
            val ids: MutableList<Int> = mutableListOf()
            languages.forEach {
                val id = getIdByIsoName(it.isoName)
                if (id != 0) {
                    ids.add(id)
                }
            }
            // Ids are usable only if they line up one to one with the rows. For example, four
            // languages where one name has no mapping give three ids, so null is returned and no
            // row ids are assigned.
            return if (languages.size == ids.size) ids.toTypedArray() else null
        }
    override val items: Array<String>
        get() = languages.map { it.name }.toTypedArray()

}
