/*
 * Hilt module in the singleton component that wires the ApiClient. provideApiDomain supplies the
 * host, provideApiClientConfig supplies timeouts and custom headers, and provideApiClient combines
 * both. None of these are scoped, so Dagger calls them again for each injection and builds a new
 * config and client each time.
 */
package alnera.ru.ctv.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import alnera.ru.api.ApiClient
import alnera.ru.api.UserAgent
import alnera.ru.api.models.ApiClientConfig
import alnera.ru.domain.utils.Utils

@Module
@InstallIn(SingletonComponent::class)
class ApiModule {

    /**
     * Injected into provideApiClient as mainDomain through the "api_domain" name. The setting
     * ctv.api.domain (a system property, host[:port]) points the app at another backend.
     */
    @Provides
    @Named("api_domain")
    fun provideApiDomain(): String {
        return System.getProperty("ctv.api.domain") ?: "api-host.example"
    }

    @Provides
    fun provideApiClientConfig(
        @ApplicationContext context: Context
    ): ApiClientConfig {
        // The same 15-second value serves as both the general and the write timeout.
        val timeout = 15L
        val hasWebView = Utils.isWebViewAvailable(context)
        // The User-Agent value depends on whether a WebView is available on the device.
        val userAgentPair = Pair(
            "User-Agent",
            UserAgent.getUserAgentRFC7231(context, Utils.isWebViewAvailable(context))
        )
        val isTv = alnera.ru.ctv.Others.Utils.isRunOnTV(context)
        // Built from the TV flag, a hard-coded package name and version parts, and the device name
        // and id from the app's Others.UserAgent helper. The last argument is null.
        val xLhdAgentPair = Pair(
            "X-LHD-Agent",
            UserAgent.generateXLHDAgent(
                isTv,
                "tv.online.iptv.belarus",
                "1.0.0",
                "2",
                alnera.ru.ctv.Others.UserAgent.getDeviceName(context),
                alnera.ru.ctv.Others.UserAgent.getDeviceId(context),
                null
            )
        )
        // Maps header name to value: exactly two entries, User-Agent and X-LHD-Agent.
        val customHeaders = mutableMapOf(userAgentPair, xLhdAgentPair)
        return ApiClientConfig(
            timeoutSeconds = timeout,
            writeTimeoutSeconds = timeout,
            hasWebView = hasWebView,
            customHeaders = customHeaders
        )
    }

    @Provides
    fun provideApiClient(
        apiClientConfig: ApiClientConfig,
        @Named("api_domain") mainDomain: String,
    ): ApiClient {
        return ApiClient(apiClientConfig, mainDomain)
    }

}
