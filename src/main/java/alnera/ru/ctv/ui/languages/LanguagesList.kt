/*
 * Holds fixed LanguageData constants, each pairing a display name with a two-letter ISO language
 * code. Fifteen of them are also collected into LOOKS_LIKE_RUSSIAN, a list that reuses the same
 * instances. SPANISH, HINDI and SWAHILI are declared after that list and are not part of it.
 */
package alnera.ru.ctv.ui.languages

import alnera.ru.common.models.language.LanguageData

object LanguagesList {
    val RUSSIAN = LanguageData(name = "Русский", isoName = "ru")
    val ENGLISH = LanguageData(name = "English", isoName = "en")
    val PORTUGUESE = LanguageData(name = "Português", isoName = "pt")
    val FRENCH = LanguageData(name = "Français", isoName = "fr")
    val ARABIC = LanguageData(name = "العربية", isoName = "ar")
    val TURKISH = LanguageData(name = "Türkçe", isoName = "tr")
    /**
     * This entry and each one down to BULGARIAN are the members placed in LOOKS_LIKE_RUSSIAN
     * below.
     */
    val BELARUSIAN = LanguageData(name = "", isoName = "be")// Белорусский язык
    val UKRAINIAN = LanguageData(name = "", isoName = "uk")// Украинский язык
    val KAZAKH = LanguageData(name = "", isoName = "kk")// Казахский язык
    val KYRGYZ = LanguageData(name = "Кыргызча", isoName = "ky")// Киргизский язык
    val ARMENIAN = LanguageData(name = "", isoName = "hy")// Армянский
    val TAJIK = LanguageData(name = "", isoName = "tg")// Таджикский
    val MOLDAVIAN = LanguageData(name = "", isoName = "mo")// Молдавский
    val UZBEK = LanguageData(name = "O'zbek", isoName = "uz")// Узбекский язык
    val GEORGIAN = LanguageData(name = "", isoName = "ka")// Грузинский язык
    val AZERBAIJANI = LanguageData(name = "", isoName = "az")// Азербайджанский язык
    val LATVIAN = LanguageData(name = "", isoName = "lv")// Латвийский язык
    val LITHUANIAN = LanguageData(name = "", isoName = "lt")// Литовский язык
    val ESTONIAN = LanguageData(name = "", isoName = "et")// Эстонский язык
    val TURKMEN = LanguageData(name = "", isoName = "tk")//Туркменский язык
    val BULGARIAN = LanguageData(name = "", isoName = "bg")// Болгарский язык
    /**
     * Object properties are initialized in declaration order, so this list must come after every
     * constant it names; a constant declared below it would still be null when the list is built.
     */
    val LOOKS_LIKE_RUSSIAN = arrayListOf(
        BELARUSIAN,
        UKRAINIAN,
        KAZAKH,
        KYRGYZ,
        ARMENIAN,
        TAJIK,
        MOLDAVIAN,
        UZBEK,
        GEORGIAN,
        AZERBAIJANI,
        LATVIAN,
        LITHUANIAN,
        ESTONIAN,
        TURKMEN,
        BULGARIAN
    )
    val SPANISH = LanguageData(name = "Español", isoName = "es")
    val HINDI = LanguageData(name = "हिंदी", isoName = "hi")
    val SWAHILI = LanguageData(name = "Kiswahili", isoName = "sw")
}
