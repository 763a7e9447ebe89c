package tv.alnera.adsmodule.netwoking

/**
 * An answer of the ads host that carried no ads: its HTTP code and body.
 */
data class ResponseData(
    val code: Int,
    val body: String?
)
