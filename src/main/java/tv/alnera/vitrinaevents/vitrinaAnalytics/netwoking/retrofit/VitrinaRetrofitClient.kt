package tv.alnera.vitrinaevents.vitrinaAnalytics.netwoking.retrofit

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

/**
 * Gives the HTTP client of the vitrina module. Every instance hands out the same client, so its
 * connection pool is shared.
 */
class VitrinaRetrofitClient {

    val okHttpClient: OkHttpClient
        get() = client

    private companion object {
        val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
        }
    }
}
