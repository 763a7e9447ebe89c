/*
 * Declares the Retrofit endpoints for promo codes, subscription packs, payments and subscription
 * management. Each call is a suspend function that takes headers built by the caller through
 * @HeaderMap. Each returns a Retrofit Response around a parsed body. Callers must check
 * isSuccessful, because non-2xx statuses return a Response with a null body instead of throwing.
 * Calls that send data take a FormBody or a general RequestBody, so the caller chooses the
 * encoding.
 */
package alnera.ru.api.request.billing

import okhttp3.FormBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.request.data.DisableSubscriptionRequestData

interface BillingService {

    /**
     * This call sends only headers. Its result type is the same as activatePromoCode's, so both
     * replies parse into PromoCodeParser.
     */
    @GET("check-promo")
    suspend fun getPromoCodes(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>
    ): Response<PromoCodeParser>

    @POST("activate-promocode")
    suspend fun activatePromoCode(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>,
        @Body body: FormBody
    ): Response<PromoCodeParser>

    //get all subscriptions list
    @POST("pack-list")
    suspend fun getSubscription(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>
    ): Response<List<PacksParser>>

    //get subscription info to confirm payment
    @POST("get-payment")
    suspend fun paymentInfo(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>,
        @Body body: FormBody
    ): Response<PaymentInfoParser>

    /**
     * This POST goes to the same "subscription" path as disableSubscription but sends no body and
     * parses the reply as YMPurchaseParser.
     */
    @POST("subscription")
    suspend fun getPurchase(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>
    ): Response<YMPurchaseParser>

    @POST("payment")
    suspend fun payment(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>,
        @Body body: RequestBody
    ): Response<ConfirmationParser>


    /**
     * This call shares its path with getPurchase. Only the body it sends and the response type it
     * expects tell the two apart.
     */
    @POST("subscription")
    suspend fun disableSubscription(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>,
        @Body body: RequestBody
    ): Response<DisableSubscriptionParser>

    @POST("restore-subscription")
    suspend fun restoreSubscription(
        @HeaderMap
        headers: @JvmSuppressWildcards Map<String, String>,
        @Body body: RequestBody
    ): Response<DisableSubscriptionRequestData>
}
