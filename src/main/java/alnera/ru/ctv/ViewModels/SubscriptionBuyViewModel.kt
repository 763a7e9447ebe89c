package alnera.ru.ctv.ViewModels

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.IOException
import okhttp3.FormBody
import alnera.ru.common.models.billing.PackData
import alnera.ru.ctv.Billing.mvvm.Billing
import alnera.ru.ctv.Billing.mvvm.interfaces.RequestBuyYoomoneyPurchacesCallBack
import alnera.ru.ctv.Statitics.AdsPurchaiseReporter
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.config.ConfigUseCase
import alnera.ru.domain.utils.LogD
import tv.alnera.androidbillingmodule.service.EnumPaymentService
import tv.alnera.androidbillingmodule.service.EnumPurchaseState
import valvovia.billing.BillingCallback

/**
 * Data of the buy screens: the packs on sale from the backend, buying one through the web payment, and the QR
 * payment, whose result is looked for on the backend every 30 s for 10 minutes.
 */
class SubscriptionBuyViewModel(
    private val context: Context,
    private val billing: Billing,
    private val configUseCase: ConfigUseCase,
    private val presetsRepository: PresetsRepository,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val packsData = MutableLiveData<List<PackData>>()
    private var qrTimer: CountDownTimer? = null

    val packs: LiveData<List<PackData>>
        get() = packsData

    /**
     * Set once a purchase made on these screens is confirmed.
     */
    var hasSubscription: Boolean = billing.isHaveSubscription()

    /**
     * The mobile priority the user had before subscribing.
     */
    var mobilePriorityBeforeSub: Boolean? = null
        private set

    var whereUserDid: AdsPurchaiseReporter.WhereUserDid? = null
        private set

    init {
        scope.launch { packsData.value = billing.getBillingModel().getPacks() }
    }

    fun isRussianLanguage(): Boolean = context.resources.configuration.locales[0].language == "ru"

    fun setSubscriptionEmail(email: String) {
        billing.subscriptionEmail = email
        configUseCase.setSubscriptionEmail(email)
    }

    fun setMobilePriorityBeforeSub() {
        mobilePriorityBeforeSub = presetsRepository.mobilePriority
    }

    fun setMobilePriority(isChecked: Boolean) {
        configUseCase.setMobilePriority(isChecked)
    }

    /**
     * Buys the pack with this identifier; onResult gets true once the backend lists the
     * subscription.
     */
    fun buyPurchaseYooMoney(
        service: EnumPaymentService,
        id: String,
        name: String,
        email: String,
        whereUserDid: AdsPurchaiseReporter.WhereUserDid,
        onResult: Function1<Boolean, Any?>
    ) {
        this.whereUserDid = whereUserDid
        billing.getBillingModel().buyYooMoneyPurchase(id, name, email, object : RequestBuyYoomoneyPurchacesCallBack {
            override fun onSuccess(purchases: Map<*, *>?, state: EnumPurchaseState) {
                billing.refreshSubscription(service) { onResult.invoke(it.isSubscribed) }
            }

            override fun onError(message: String?, state: EnumPurchaseState) {
                onResult.invoke(false)
            }

            override fun onBankError(state: EnumPurchaseState) {
                onResult.invoke(false)
            }
        })
    }

    /**
     * The payment page address of the service from the config; the payment's token goes to the
     * backend with the pack, so the page opened with it pays for this device. While it is shown
     * the purchases are asked again until a subscription appears.
     */
    fun getPayServiceUrl(service: EnumPaymentService, packName: String, token: String): LiveData<String?> {
        scope.launch {
            val model = billing.getBillingModel()
            try {
                model.billingService.payment(model.getHeaders(), FormBody.Builder().add("packname", packName).add("token", token).build())
            } catch (e: IOException) {
                LogD.d("subscription", "payment token not sent: ${e.message}")
            }
        }
        val url = MediatorLiveData<String?>()
        url.addSource(configUseCase.getPaymentData()) { payments ->
            url.value = (payments.firstOrNull { it.paymentMethod == service.name } ?: payments.firstOrNull())
                ?.paymentMethodUrl
        }
        startPurchaseChecks(service)
        return url
    }

    private fun startPurchaseChecks(service: EnumPaymentService) {
        qrTimer?.cancel()
        qrTimer = object : CountDownTimer(600000L, 30000L) {
            override fun onTick(millisUntilFinished: Long) {
                billing.refreshSubscription(service) { info ->
                    if (info.isSubscribed) {
                        hasSubscription = true
                        deleteQrListeners()
                    }
                }
            }

            override fun onFinish() {
                billing.refreshSubscription(service)
            }
        }.start()
    }

    fun deleteQrListeners() {
        qrTimer?.cancel()
        qrTimer = null
    }

    fun destroy() {
        deleteQrListeners()
        scope.cancel()
    }

    companion object {
        /**
         * SwitchConsumer kind 3: the result handler, also a BillingCallback, gets the value.
         */
        @JvmStatic
        fun dispatchBuy(callback: BillingCallback, value: Any?) {
            (callback as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(value)
        }

        /**
         * SwitchConsumer kind 4: a received value goes to its handler.
         */
        @JvmStatic
        fun subscribeBuy(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) {
            function.invoke(value)
        }
    }
}
