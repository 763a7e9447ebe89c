/*
 * Plain value holder pairing an ad error title with its errorAdv string.
 */
package tv.alnera.vitrinaevents.utils

data class AdErrorData(
    val errorTitle: String,
    val errorAdv: String,
)
