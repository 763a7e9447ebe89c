package alnera.ru.ctv.ViewModels

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import alnera.ru.ctv.Billing.mvvm.Billing
import alnera.ru.ctv.Billing.mvvm.interfaces.RequestBuyYoomoneyPurchacesCallBack
import alnera.ru.domain.config.ConfigUseCase
import alnera.ru.domain.models.config.PackData
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestTransferDeviceListListener
import tv.alnera.androidbillingmodule.service.EnumPaymentService
import tv.alnera.androidbillingmodule.service.EnumPurchaseState
import tv.alnera.androidbillingmodule.service.TransferDeviceListData
import valvovia.billing.BillingCallback

/**
 * Data of the email step of a transfer: the devices that hold a subscription of this email, or
 * buying the pack when there are none.
 */
class SubscriptionEmailTransferViewModel(
    private val context: Context,
    private val billing: Billing,
    private val configUseCase: ConfigUseCase,
) {
    private val disposables = CompositeDisposable()
    private val packsData = MutableLiveData<List<PackData>>()

    val packs: LiveData<List<PackData>>
        get() = packsData

    /**
     * True once a purchase made here is confirmed, false when it failed.
     */
    val buyResult = MutableLiveData<Boolean>()

    init {
        disposables.add(
            configUseCase.getPacksData()
                .subscribeOn(Schedulers.io())
                .subscribe({ packsData.postValue(it) }, { packsData.postValue(emptyList()) })
        )
    }

    fun isRussianLanguage(): Boolean = context.resources.configuration.locales[0].language == "ru"

    fun setSubscriptionEmail(email: String) {
        billing.subscriptionEmail = email
        configUseCase.setSubscriptionEmail(email)
    }

    /**
     * Null in the result means the request itself failed.
     */
    fun getTransferDeviceList(pack: PackData, email: String): LiveData<TransferDeviceListData?> {
        val result = MutableLiveData<TransferDeviceListData?>()
        billing.getBillingModel().getSubscriptionTransferDeviceList(pack.identifier, email, object : RequestTransferDeviceListListener {
            override fun onSuccess(data: TransferDeviceListData) {
                result.value = data
            }

            override fun onError(message: String) {
                result.value = null
            }
        })
        return result
    }

    /**
     * Buys the first pack for this email through the web payment shown in the activity.
     */
    fun buyPackAuthorization(activity: Activity, email: String) {
        val pack = packsData.value?.firstOrNull() ?: return
        if (activity.isFinishing) return
        setSubscriptionEmail(email)
        billing.getBillingModel().buyYooMoneyPurchase(pack.identifier, pack.getName(isRussianLanguage()), email, object : RequestBuyYoomoneyPurchacesCallBack {
            override fun onSuccess(purchases: Map<*, *>?, state: EnumPurchaseState) {
                billing.refreshSubscription(EnumPaymentService.yooMoneyWebView) { buyResult.value = it.isSubscribed }
            }

            override fun onError(message: String?, state: EnumPurchaseState) {
                buyResult.value = false
            }

            override fun onBankError(state: EnumPurchaseState) {
                buyResult.value = false
            }
        })
    }

    fun destroy() {
        disposables.clear()
    }

    companion object {
        /**
         * SwitchConsumer kind 5: the result handler, also a BillingCallback, gets the value.
         */
        @JvmStatic
        fun dispatchEmailTransfer(callback: BillingCallback, value: Any?) {
            (callback as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(value)
        }

        /**
         * SwitchConsumer kind 6: a received value goes to its handler.
         */
        @JvmStatic
        fun subscribeEmailTransfer(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) {
            function.invoke(value)
        }
    }
}
