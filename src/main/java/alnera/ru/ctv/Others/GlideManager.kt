/*
 * Builds Glide URLs that carry User-Agent and X-LHD-Agent headers, whose values are cached in
 * companion fields after the first non-empty lookup.
 */
package alnera.ru.ctv.Others

import android.content.Context
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import alnera.ru.data.client.ApiClient

class GlideManager {

    companion object {

        private var xLHDAgent = ""
        private var userAgent = ""

        /**
         * Looks up a header only while its cached value is empty, so an empty result is looked up
         * again on the next call.
         */
        private fun checkHeaders(context : Context) {
            if (xLHDAgent.isEmpty()) xLHDAgent = UserAgent.getXLHDAgent(context)
            if (userAgent.isEmpty()) userAgent = ApiClient.getDefaultUserAgent(context)
        }

        @JvmStatic
        fun getGlideUrl(context : Context, url: String): GlideUrl {
            checkHeaders(context)
            return GlideUrl(
                url,
                LazyHeaders.Builder()
                    .addHeader("User-Agent", userAgent)
                    .addHeader("X-LHD-Agent", xLHDAgent)
                    .build()
            )
        }
    }
}
