/*
 * Holds one strategy per supported payment service and records which of them finished setup. Every
 * request, buy and disable call here checks that record first and reports an error through its
 * listener when the service is off. Setup goes from initBilling through handleExistenceServices
 * and the strategy's init to updateServiceStatus. updateServiceStatus stores the result before
 * telling the callback. Backend billing calls use a Retrofit service built on first use, with
 * headers rebuilt on each call from the current token. Purchase callbacks are set on the strategy
 * just before each buy, so a buy's result goes to the latest callBack.
 */
package alnera.ru.ctv.Billing.mvvm.model

import android.app.Activity
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import alnera.ru.api.request.billing.BillingService
import alnera.ru.common.models.billing.PackData
import alnera.ru.ctv.Billing.SkuHashData
import alnera.ru.ctv.Billing.StatusBilling
import alnera.ru.ctv.Billing.mvvm.data.DataInitBilling
import alnera.ru.ctv.Billing.mvvm.interfaces.InitBillingCallBack
import alnera.ru.ctv.Billing.mvvm.interfaces.RequestBuyPurchacesCallBack
import alnera.ru.ctv.Billing.mvvm.interfaces.RequestBuyYoomoneyPurchacesCallBack
import tv.alnera.androidbillingmodule.ServiceGoogleStrategy
import tv.alnera.androidbillingmodule.interfaces.IPayServicesStrategy
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestInventoryListener
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestPurchasesListener
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestTransferDeviceListListener
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestTransferListener
import tv.alnera.androidbillingmodule.service.EnumPaymentService
import tv.alnera.androidbillingmodule.service.EnumPurchaseState
import tv.alnera.androidbillingmodule.service.RequestPurchaseData
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.request.RestClient
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.YooMoneyWebPaymentStrategy
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.callBacks.IYooMoneyWebSetup
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.callBacks.YooMoneyDisableSubscriptionCallBack
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.callBacks.YooMoneyWebPurchaseCallBack
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.data.YooMoneyCtvWebBuySubscriptionData
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.data.YooMoneyDisableSubscriptionData
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.data.YooMoneyRequestPurchaseData
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.data.YooMoneyRequestTransferDeviceListData
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.data.YooMoneyRequestTransferSubscriptionData
import valvovia.billing.GooglePurchaseListener
import valvovia.billing.GoogleSetupListener
import valvovia.billing.YoomoneyPurchaseListener

/**
 * Talks to the payment services: sets them up, asks for prices and purchases and starts buying.
 * The web payment asks the app's backend, which alone says what the user has paid for.
 */
class BillingModel(
    private val mainDomain: String,
    private val userAgent: String,
    private val xLhdAgent: String,
    private val xToken: () -> String?,
) {
    /**
     * Only these two services have a strategy. Any other service, Huawei included, is reported
     * unavailable at setup, and requests for it fail with an error.
     */
    private val strategies: Map<EnumPaymentService, IPayServicesStrategy> = mapOf(
        EnumPaymentService.google to ServiceGoogleStrategy(),
        EnumPaymentService.yooMoneyWebView to YooMoneyWebPaymentStrategy(mainDomain),
    )

    /**
     * Filled by updateServiceStatus; a service never set up reads as unavailable.
     */
    private val availableServices = HashMap<EnumPaymentService, Boolean>()

    /**
     * The app backend's billing calls, read with Moshi.
     */
    val billingService: BillingService by lazy {
        // Built on first use. The base URL ends with "/" because Retrofit requires it, and
        // KotlinJsonAdapterFactory lets Moshi read Kotlin classes by reflection.
        Retrofit.Builder()
            .baseUrl("https://$mainDomain/")
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(BillingService::class.java)
    }

    /**
     * The token is read anew on each call, so a later login is picked up.
     */
    fun getHeaders(): Map<String, String> = RestClient.getHeaderMap(userAgent, xLhdAgent, xToken())

    /**
     * The packs on sale from the backend; an empty list when the request fails.
     */
    suspend fun getPacks(): List<PackData> {
        // An I/O failure gives an empty list, and so does an HTTP error, since its body is null.
        // Other exceptions are not caught here.
        val response = try {
            billingService.getSubscription(getHeaders())
        } catch (e: IOException) {
            return emptyList()
        }
        return response.body().orEmpty().map {
            PackData(it.id, it.identifier, it.name, it.price, it.currencyLabel, it.count)
        }
    }

    fun isServiceAvailable(service: EnumPaymentService): Boolean = availableServices[service] == true

    fun initBilling(activity: Activity, services: List<EnumPaymentService>, callBack: InitBillingCallBack) {
        val existence = HashMap<EnumPaymentService, Boolean>()
        // A service without a strategy counts as absent.
        services.forEach { existence[it] = strategies[it]?.isVerifyExistenceService(activity) == true }
        handleExistenceServices(this, activity, services, callBack, existence)
    }

    fun requestPurcases(service: EnumPaymentService, listener: RequestPurchasesListener) {
        val strategy = strategies[service]
        if (strategy == null || !isServiceAvailable(service)) {
            // The message contains "error", which Billing turns into BILLING_UNAVAILABLE.
            listener.onErrorRequestPurchases("billing error: $service unavailable")
            return
        }
        // Only the web payment gets request data; for Google it is null.
        strategy.requestPurchases(requestPurchaseData(service), listener, mainDomain)
    }

    fun requestInventory(service: EnumPaymentService, listener: RequestInventoryListener) {
        val strategy = strategies[service]
        if (strategy == null || !isServiceAvailable(service)) {
            listener.onErrorRequestInventory("billing error: $service unavailable")
            return
        }
        // Every period's id for the service is asked for, so Google gets premium_1_month,
        // premium_3_months and premium_6_months.
        strategy.requestInventory(listener, SkuHashData().getSkuList(service))
    }

    fun buyGooglePurchase(sku: String, callBack: RequestBuyPurchacesCallBack) {
        if (!isServiceAvailable(EnumPaymentService.google)) {
            callBack.onError("billing error: google unavailable", EnumPurchaseState.ITEM_NOT_SUPPORT)
            return
        }
        val strategy = strategies.getValue(EnumPaymentService.google)
        // Each buy replaces the strategy's listener, so only the latest callBack hears the result.
        strategy.setPurchaseCallBacks(GooglePurchaseListener(callBack))
        strategy.buySubscription(ServiceGoogleStrategy.GoogleBuySubscriptionData(sku))
    }

    /**
     * Buys through the web payment; after the payment page reports success the purchases are
     * asked from the backend again.
     */
    fun buyYooMoneyPurchase(sku: String, packName: String, email: String, callBack: RequestBuyYoomoneyPurchacesCallBack) {
        // The web payment works in the activity it was set up in.
        if (!isServiceAvailable(EnumPaymentService.yooMoneyWebView)) {
            callBack.onError("billing error: web payment unavailable", EnumPurchaseState.ITEM_NOT_SUPPORT)
            return
        }
        val strategy = strategies.getValue(EnumPaymentService.yooMoneyWebView)
        // Set before the buy starts, so the page's result reaches this callBack.
        strategy.setPurchaseCallBacks(object : YooMoneyWebPurchaseCallBack {
            override fun onYMWebPurchaseStart() {
            }

            override fun onYMWebPurchaseSuccess() {
                // After the page reports success, the purchases are asked from the backend and
                // handed to the callBack along with the sku.
                requestPurcases(EnumPaymentService.yooMoneyWebView, YoomoneyPurchaseListener(callBack, sku, null))
            }

            override fun onYMWebPurchaseError(message: String, state: EnumPurchaseState) {
                callBack.onError(message, state)
            }

            override fun onYMWebPurchaseBankError(state: EnumPurchaseState) {
                callBack.onBankError(state)
            }
        })
        strategy.buySubscription(YooMoneyCtvWebBuySubscriptionData(userAgent, xLhdAgent, sku, packName, email))
    }

    fun disableSubscription(packId: Long, callBack: YooMoneyDisableSubscriptionCallBack) {
        if (!isServiceAvailable(EnumPaymentService.yooMoneyWebView)) {
            callBack.onDisableSubscriptionError("billing error: web payment unavailable", EnumPurchaseState.ITEM_NOT_SUPPORT)
            return
        }
        val strategy = strategies.getValue(EnumPaymentService.yooMoneyWebView)
        strategy.setDisableCallBacks(callBack)
        // The same no-login "null" text rule holds for the token here.
        strategy.disableSubscription(YooMoneyDisableSubscriptionData(userAgent, xLhdAgent, xToken().toString(), packId))
    }

    fun getSubscriptionTransferDeviceList(sku: String, email: String, listener: RequestTransferDeviceListListener) {
        // These transfer calls go straight to the web payment strategy without checking setup.
        // getValue cannot fail, because strategies always holds yooMoneyWebView.
        strategies.getValue(EnumPaymentService.yooMoneyWebView).getSubscriptionTransferDeviceList(
            YooMoneyRequestTransferDeviceListData(userAgent, xLhdAgent, sku, email), listener
        )
    }

    fun transferSubscription(sku: String, email: String, deviceId: String, listener: RequestTransferListener) {
        strategies.getValue(EnumPaymentService.yooMoneyWebView).transferSubscription(
            YooMoneyRequestTransferSubscriptionData(userAgent, xLhdAgent, sku, email, deviceId), listener
        )
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        // Every strategy receives every activity result.
        strategies.values.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    // Without a login token the text "null" is sent, which the web payment treats as no login.
    private fun requestPurchaseData(service: EnumPaymentService): RequestPurchaseData? = when (service) {
        EnumPaymentService.yooMoneyWebView -> YooMoneyRequestPurchaseData(userAgent, xLhdAgent, xToken().toString())
        else -> null
    }

    companion object {
        /**
         * Sets up each service found on the device; a missing one is reported unavailable.
         */
        @JvmStatic
        fun handleExistenceServices(
            model: BillingModel,
            activity: Activity,
            services: List<*>,
            callBack: InitBillingCallBack,
            existence: HashMap<*, *>
        ) {
            // services is typed loosely, so anything that is not an EnumPaymentService is dropped.
            services.filterIsInstance<EnumPaymentService>().forEach { service ->
                val strategy = model.strategies[service]
                // A service that is missing on the device or has no strategy is reported at once
                // with its unavailable status.
                if (strategy == null || existence[service] != true) {
                    updateServiceStatus(model, service, false, callBack, unavailableStatus(service))
                    return@forEach
                }
                when (service) {
                    EnumPaymentService.google ->
                        strategy.init(activity, GoogleSetupListener(model, callBack), ServiceGoogleStrategy.GoogleInitData())
                    else -> strategy.init(activity, object : IYooMoneyWebSetup {
                        override fun onSuccess() {
                            updateServiceStatus(model, service, true, callBack, StatusBilling.YOOMONEY_OK)
                        }
                    }, object : tv.alnera.androidbillingmodule.service.BaseInitBillingData() {})
                }
            }
        }

        @JvmStatic
        fun updateServiceStatus(
            model: BillingModel,
            service: EnumPaymentService,
            isAvailable: Boolean?,
            callBack: InitBillingCallBack,
            statusBilling: StatusBilling
        ) {
            // A null availability counts as false. The record is stored before the callback so
            // that a handler calling isServiceAvailable already sees the new state.
            model.availableServices[service] = isAvailable == true
            callBack.onInitBilling(DataInitBilling(service, statusBilling, isAvailable == true))
        }

        /**
         * A service added to the enum needs a case here.
         */
        private fun unavailableStatus(service: EnumPaymentService) = when (service) {
            EnumPaymentService.google -> StatusBilling.GOOGLE_BILLING_UNAVAILABLE
            EnumPaymentService.huawei -> StatusBilling.HUAWEI_BILLING_UNAVAILABLE
            EnumPaymentService.yooMoneyWebView -> StatusBilling.YOOMONEY_BILLING_UNAVAILABLE
        }
    }
}
