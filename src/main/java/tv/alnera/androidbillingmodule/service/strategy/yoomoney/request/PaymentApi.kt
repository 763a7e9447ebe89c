/*
 * Declares the Retrofit endpoints of the web payment backend, each returning an RxJava Single that
 * runs the request when subscribed. Every call takes its headers as a map supplied by the caller.
 * Form fields go either through @Field with @FormUrlEncoded or through a FormBody the caller
 * builds.
 */
package tv.alnera.androidbillingmodule.service.strategy.yoomoney.request

import io.reactivex.Single
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import tv.alnera.androidbillingmodule.service.TransferDeviceListData
import tv.alnera.androidbillingmodule.service.TransferSubscriptionData
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.request.data.ConfirmationData
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.request.data.DisableSubscriptionRequestData
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.request.data.YMWPurchaseData

/**
 * Backend calls of the web payment; RestClient builds the client with Gson and RxJava2.
 */
interface PaymentApi {

    /**
     * Uses the same path as getConformationTokenWithEmail; the two differ only in whether an email
     * form field is sent.
     */
    @FormUrlEncoded
    @POST("yoomoney/confirmation-token")
    fun getConformationToken(
        @HeaderMap headers: @JvmSuppressWildcards Map<String, String>,
        @Field("sku") sku: String
    ): Single<ConfirmationData>

    @FormUrlEncoded
    @POST("yoomoney/confirmation-token")
    fun getConformationTokenWithEmail(
        @HeaderMap headers: @JvmSuppressWildcards Map<String, String>,
        @Field("sku") sku: String,
        @Field("email") email: String
    ): Single<ConfirmationData>

    /**
     * Posts with no body; only the headers identify the request.
     */
    @POST("yoomoney/subscriptions")
    fun getSubscriptions(
        @HeaderMap headers: @JvmSuppressWildcards Map<String, String>
    ): Single<YMWPurchaseData>

    /**
     * The caller builds the form body, so its field names are not fixed here.
     */
    @POST("yoomoney/subscription/disable")
    fun disableSubscription(
        @HeaderMap headers: @JvmSuppressWildcards Map<String, String>,
        @Body body: FormBody
    ): Single<DisableSubscriptionRequestData>

    /**
     * Like disableSubscription, takes a ready FormBody and posts it as is.
     */
    @POST("yoomoney/transfer")
    fun getSubTransferDeviceList(
        @HeaderMap headers: @JvmSuppressWildcards Map<String, String>,
        @Body body: FormBody
    ): Single<TransferDeviceListData>

    /**
     * The sku parameter is sent under the form field name pack_id.
     */
    @FormUrlEncoded
    @POST("yoomoney/transfer-subscription")
    fun transferSubscription(
        @HeaderMap headers: @JvmSuppressWildcards Map<String, String>,
        @Field("pack_id") sku: String,
        @Field("email") email: String,
        @Field("device_id") deviceId: String
    ): Single<TransferSubscriptionData>
}
