package alnera.ru.data.client

import android.content.Context
import android.webkit.WebSettings
import java.util.concurrent.TimeUnit

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

import alnera.ru.domain.PresetsRepository

/**
 * Retrofit client of the api host for the playlist-side requests (v4/channel, v4/categories,
 * v4/banner). timeout is in seconds; mainDomain is a bare host.
 */
class ApiClient(
    private val timeout: Long = DEFAULT_TIMEOUT,
    private val presetsRepository: PresetsRepository,
    private val mainDomain: String,
) {

    fun getRetrofit(): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .baseUrl("https://$mainDomain/")
            .client(client)
            .addConverterFactory(
                MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    companion object {
        private const val DEFAULT_TIMEOUT = 15L

        fun getHeaderMap(xLHDAgent: String, rfcUserAgent: String): Map<String, String> {
            // LinkedHashMap keeps the headers in insertion order.
            val map: MutableMap<String, String> = LinkedHashMap()
            map["User-Agent"] = rfcUserAgent
            map["X-LHD-Agent"] = xLHDAgent
            return map
        }

        /**
         * The WebView user agent, or the system http agent where no WebView can be created.
         */
        @JvmStatic
        fun getDefaultUserAgent(context: Context): String {
            return try {
                WebSettings.getDefaultUserAgent(context)
            } catch (e: Exception) {
                System.getProperty("http.agent").orEmpty()
            }
        }
    }
}
