package alnera.ru.ctv.Advert.Midrolls

/**
 * Receives the ad category code of the programme now playing; null when it has none.
 */
interface AdCategory {
    fun onAdCategoryChange(adCategoryCode: String?)
}
