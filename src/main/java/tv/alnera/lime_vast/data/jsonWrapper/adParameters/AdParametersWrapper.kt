package tv.alnera.lime_vast.data.jsonWrapper.adParameters

/**
 * The AdParameters element: the text handed to the creative, XML-encoded when xmlEncoded is
 * "true".
 */
data class AdParametersWrapper(
    val content: String?,
    val xmlEncoded: String?
)
