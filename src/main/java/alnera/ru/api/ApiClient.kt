package alnera.ru.api

import java.util.concurrent.TimeUnit

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

import alnera.ru.api.models.ApiClientConfig

/**
 * The Retrofit instances of the api host. mainDomain is a bare host: the scheme and the paths are
 * added here. The headers travel with each call (@HeaderMap), taken from apiClientConfig.
 */
class ApiClient(
    private val apiClientConfig: ApiClientConfig,
    private val mainDomain: String,
) {

    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(apiClientConfig.timeoutSeconds, TimeUnit.SECONDS)
        .readTimeout(apiClientConfig.timeoutSeconds, TimeUnit.SECONDS)
        .writeTimeout(apiClientConfig.writeTimeoutSeconds, TimeUnit.SECONDS)
        .build()

    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    val retrofit: Retrofit = build("https://$mainDomain/")

    val vodRetrofit: Retrofit = build("https://$mainDomain/vod/")

    val fingerRetrofit: Retrofit = build("https://$mainDomain/finger/")

    private fun build(baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
}
