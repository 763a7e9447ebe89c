/*
 * Builds one Retrofit instance on first use and creates OwnMetricaService proxies from it. The
 * instance uses Gson conversion and an OkHttp client with 15-second connect, read and write
 * timeouts. The client getter stores the new Retrofit in retrofit, so later reads reuse it and
 * okHttpClient is only evaluated during that first build.
 */
package tv.alnera.limemetrica.ownMetrica.retrofit

import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import tv.alnera.limemetrica.ownMetrica.requests.OwnMetricaService

object RetrofitClientWrapperMetrica {

    // The setting ctv.metrics.url (a system property) points the metrics at another server.
    private val BASE_URL = System.getProperty("ctv.metrics.url") ?: "https://metrics.example"

    /**
     * Null until client is first read, and never cleared afterwards.
     */
    private var retrofit: Retrofit? = null

    private val client: Retrofit
        get() {
            return retrofit ?: Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
                .also {
                    retrofit = it
                }
        }

    private val okHttpClient: OkHttpClient
        get() {
            // Platform default trust managers, so the server certificate chain is validated
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers

            // Null when construction throws one of the caught exceptions; the trace is printed and
            // OkHttp keeps its default socket factory.
            val sslSocketFactory = try {
                TLSSocketFactory()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                null
            } catch (e: KeyManagementException) {
                e.printStackTrace()
                null
            } catch (e: NullPointerException) {
                e.printStackTrace()
                null
            }

            return OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .apply {
                    // OkHttp needs an X509TrustManager alongside any explicit socket factory, so
                    // the first platform trust manager is paired with it.
                    sslSocketFactory?.let {
                        sslSocketFactory(
                            sslSocketFactory = it,
                            trustManager = trustManagers[0] as X509TrustManager
                        )
                    }
                }
                .build()
        }

    /**
     * Creates a fresh proxy from the cached Retrofit on each call.
     */
    fun getRetrofitService(): OwnMetricaService {
        @Suppress("UnnecessaryVariable")
        val service = client.create(OwnMetricaService::class.java)
        return service
    }
}
