/*
 * Builds the Retrofit instance and shared headers for this strategy's HTTP calls: getRetrofit sets
 * an https base URL ending in a slash, Gson JSON conversion and RxJava2 call types, and
 * getHeaderMap supplies the per-call header map.
 */
package tv.alnera.androidbillingmodule.service.strategy.yoomoney.request

import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RestClient {
    fun getRetrofit(mainDomain: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://$mainDomain/")
            // Log messages are discarded
            .client(OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor {
            }.apply {
                // BODY level makes the interceptor read whole request and response bodies, but the
                // empty logger above drops each line.
                level = HttpLoggingInterceptor.Level.BODY
            }).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun getHeaderMap(userAgent: String, xLhdAgent: String, xToken: String?): Map<String, String> {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["User-Agent"] = userAgent
        map["X-LHD-Agent"] = xLhdAgent
        // A null token leaves X-Token out entirely, so no empty header is sent.
        if (xToken != null) {
            map["X-Token"] = xToken
        }
        // Asks for a network response rather than a cached one.
        map["Cache-Control"] = CacheControl.FORCE_NETWORK.toString()
        return map
    }
}
