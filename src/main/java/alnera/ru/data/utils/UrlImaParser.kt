/*
 * Rewrites an IMA ad URL according to its identity provider. Each known typeIdentity hands the URL
 * and device details to its own replacer, and some pass the literal "{gaid}" placeholder. Unknown
 * types, or any exception thrown while replacing, return the URL unchanged.
 */
package alnera.ru.data.utils

import alnera.ru.domain.utils.Network

class UrlImaParser {

    companion object {
        private const val INRA = "inra"
        private const val HYPER_AUDIENCE = "hyperaudience"
        private const val NSK = "nsk"
        private const val RUFORM = "ruform"
        private const val GAID = "{gaid}"

        @JvmStatic
        fun parse(
            typeIdentity: String,
            defaultUserAgent: String?,
            appName: String,
            url: String,
            deviceId: String,
            applicationId: String
        ): String {
            try {
                return when (typeIdentity) {
                    // Only the inra branch looks up the device IP address, through
                    // Network.getIPAddress(true).
                    INRA -> INRAUrlAdds.replaceUrlFromParams(url, Network.getIPAddress(true), deviceId, defaultUserAgent, GAID, applicationId)
                    HYPER_AUDIENCE -> HyperAudienceUrlAdds.replaceUrlFromParams(defaultUserAgent, appName, url, applicationId)
                    NSK -> NSKUrlAdds.replaceUrlFromParams(url, GAID)
                    RUFORM -> RuformUrlAdds.replaceUrlFromParams(defaultUserAgent, url, applicationId)
                    else -> url
                }
            } catch (_: Exception) {
                // Because the fallback returns the original url, getAdsLegacy still adds the entry
                // with its unmodified URL when a replacer throws.
                return url
            }
        }

    }

}
