package alnera.ru.ctv.ViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import alnera.ru.ctv.Billing.mvvm.Billing
import alnera.ru.domain.config.ConfigUseCase
import alnera.ru.domain.models.config.PackData
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestTransferListener
import tv.alnera.androidbillingmodule.service.DeviceData
import tv.alnera.androidbillingmodule.service.EnumPaymentService
import valvovia.billing.BillingCallback

/**
 * Moves the subscription of the first pack, bought for an email, from another device to this
 * one; the backend checks and does the move.
 */
class SubscriptionTransferViewModel(
    private val billing: Billing,
    configUseCase: ConfigUseCase,
) {
    private val disposables = CompositeDisposable()
    private var packs: List<PackData> = emptyList()

    init {
        disposables.add(
            configUseCase.getPacksData()
                .subscribeOn(Schedulers.io())
                .subscribe({ packs = it }, { packs = emptyList() })
        )
    }

    /**
     * Null in the result once the transfer succeeded, otherwise the error message.
     */
    fun transferSubscription(email: String, device: DeviceData): LiveData<String?> {
        val result = MutableLiveData<String?>()
        val sku = packs.firstOrNull()?.identifier
        if (sku == null) {
            result.value = "no pack"
            return result
        }
        billing.getBillingModel().transferSubscription(sku, email, device.deviceId, object : RequestTransferListener {
            override fun onSuccess() {
                billing.refreshSubscription(EnumPaymentService.yooMoneyWebView) { result.value = null }
            }

            override fun onError(message: String) {
                result.value = message
            }
        })
        return result
    }

    fun destroy() {
        disposables.clear()
    }

    companion object {
        /**
         * SwitchConsumer kind 7: the result handler, also a BillingCallback, gets the value.
         */
        @JvmStatic
        fun dispatchTransfer(callback: BillingCallback, value: Any?) {
            (callback as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(value)
        }

        /**
         * SwitchConsumer kind 8: a received value goes to its handler.
         */
        @JvmStatic
        fun subscribeTransfer(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) {
            function.invoke(value)
        }
    }
}
