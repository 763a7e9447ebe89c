/*
 * Gives the subscription screen the pack list and the billing's subscription state, and routes a
 * cancel by payment service. Packs load once, at construction, on the io scheduler, and
 * cancelSubscription looks a pack up in what has loaded, so a cancel before the load ends finds
 * none. A Google Play subscription opens the Play Store page; any other service, or none known
 * yet, goes through the billing model's disableSubscription, whose result lands in cancelError.
 * destroy() drops the pack load.
 */
package alnera.ru.ctv.ViewModels

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import alnera.ru.ctv.Billing.mvvm.Billing
import alnera.ru.ctv.Billing.mvvm.data.LiveDataHasSubscribed
import alnera.ru.domain.config.ConfigUseCase
import alnera.ru.domain.models.config.PackData
import tv.alnera.androidbillingmodule.service.EnumPaymentService
import tv.alnera.androidbillingmodule.service.EnumPurchaseState
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.callBacks.YooMoneyDisableSubscriptionCallBack
import valvovia.billing.BillingCallback

/**
 * Data of the subscription screen: the packs, the user's subscription and cancelling it.
 */
class SubscriptionViewModel(
    private val context: Context,
    private val billing: Billing,
    configUseCase: ConfigUseCase,
) {
    /**
     * Holds the pack load so destroy() can dispose it.
     */
    private val disposables = CompositeDisposable()
    private val packsData = MutableLiveData<List<PackData>>()

    val packs: LiveData<List<PackData>>
        get() = packsData

    /**
     * The same LiveData that cancelSubscription reads the payment service from.
     */
    val subscribeInfo: LiveData<LiveDataHasSubscribed.SubscribeInfo>
        get() = billing.liveDataHasSubscribed

    /**
     * Null while nothing failed; otherwise the message of the last failed cancel.
     */
    val cancelError = MutableLiveData<String?>()

    init {
        // Results arrive off the main thread, hence postValue; a failed load posts an empty list,
        // so observers still get a value.
        disposables.add(
            configUseCase.getPacksData()
                .subscribeOn(Schedulers.io())
                .subscribe({ packsData.postValue(it) }, { packsData.postValue(emptyList()) })
        )
    }

    /**
     * Only the first locale counts: ru-RU then en-US gives true, en-US then ru-RU gives false.
     */
    fun isRussianLanguage(): Boolean = context.resources.configuration.locales[0].language == "ru"

    fun isHaveSubscription(): Boolean = billing.isHaveSubscription()

    /**
     * A Play subscription is cancelled in the Play Store, so its page is opened; the web payment
     * asks the backend to stop renewing the pack.
     */
    fun cancelSubscription(sku: String, purchaseToken: String?) {
        // A null value, when nothing has been received yet, fails this test and takes the pack
        // path.
        if (billing.liveDataHasSubscribed.value?.service == EnumPaymentService.google) {
            val uri = Uri.parse("https://play.google.com/store/account/subscriptions")
                .buildUpon()
                .appendQueryParameter("sku", sku)
                .appendQueryParameter("package", context.packageName)
                .build()
            // context is not known to be an Activity, and starting an activity from any other
            // context needs NEW_TASK.
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        // Takes the first pack whose identifier equals sku and parses its packId as a Long from
        // its string form: packId 42 gives 42L, while no match, packs not loaded or a non-numeric
        // id give null.
        val packId = packsData.value?.firstOrNull { it.identifier == sku }?.packId?.toString()?.toLongOrNull()
        if (packId == null) {
            // The sku itself becomes the error value, so observers see a non-null cancelError.
            cancelError.value = sku
            return
        }
        billing.getBillingModel().disableSubscription(packId, object : YooMoneyDisableSubscriptionCallBack {
            override fun onDisableSubscriptionSuccess() {
                cancelError.value = null
                // Asks billing to refresh the web-view service's subscription now that the pack is
                // disabled.
                billing.refreshSubscription(EnumPaymentService.yooMoneyWebView)
            }

            override fun onDisableSubscriptionError(message: String, state: EnumPurchaseState) {
                cancelError.value = message
            }
        })
    }

    fun destroy() {
        disposables.clear()
    }

    companion object {
        /**
         * SwitchConsumer kind 9: the result handler, also a BillingCallback, gets the value.
         */
        @JvmStatic
        fun dispatchSubscription(callback: BillingCallback, value: Any?) {
            (callback as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(value)
        }

        /**
         * SwitchConsumer kind 10: a received value goes to its handler.
         */
        @JvmStatic
        fun subscribeSubscription(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) {
            function.invoke(value)
        }
    }
}
