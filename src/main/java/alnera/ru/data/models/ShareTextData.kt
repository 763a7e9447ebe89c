/*
 * Holds an optional recommendation text and share strings per app store.
 */
package alnera.ru.data.models

data class ShareTextData(
    val shareRecommendationText: String?,
    val shareGooglePlay: String?,
    val shareAppStore: String?,
    val shareAppGallery: String?,
    val shareRuStore: String?,
)
