/*
 * initBilling sets up the store and the web payment, and each setup result is posted to the main
 * thread. Each available service is then asked for its purchases. The newest purchase per service
 * goes into subscriptions and liveDataHasSubscribed, and the setup result paired with the
 * subscription goes into initedBillingLiveData. Callbacks from the services are moved onto the
 * main looper before any LiveData value is set, since setValue must run there. The purchase screen
 * is the store's product dialog when the store is available and SubscriptionFragment otherwise.
 * Either way ShowPurchaseCallback gets onOpen first and one onClose.
 */
package alnera.ru.ctv.Billing.mvvm

import android.app.Dialog
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicBoolean
import alnera.ru.ctv.Adapters.PurchaseAdapter
import alnera.ru.ctv.Billing.SkuHashData
import alnera.ru.ctv.Billing.mvvm.data.DataInitBilling
import alnera.ru.ctv.Billing.mvvm.data.DataInitedBilling
import alnera.ru.ctv.Billing.mvvm.data.LiveDataHasSubscribed
import alnera.ru.ctv.Billing.mvvm.interfaces.InitBillingCallBack
import alnera.ru.ctv.Billing.mvvm.interfaces.RequestBuyPurchacesCallBack
import alnera.ru.ctv.Billing.mvvm.model.BillingModel
import alnera.ru.ctv.Billing.ui.SubscriptionFragment
import alnera.ru.ctv.R
import alnera.ru.ctv.Statitics.AdsPurchaiseReporter
import alnera.ru.domain.utils.LogD
import alnera.ru.domain.utils.SingleEvent
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestInventoryListener
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestPurchasesListener
import tv.alnera.androidbillingmodule.service.EnumPaymentService
import tv.alnera.androidbillingmodule.service.EnumPurchaseState
import tv.alnera.androidbillingmodule.service.PurchaseData
import tv.alnera.androidbillingmodule.service.SkuDetailData

/**
 * The app's premium subscription: which payment services work, what the user has bought and the
 * screens to buy it. A subscription counts only as reported by a payment service (the web
 * payment asks the app's backend); nothing here grants one by itself.
 */
class Billing(
    mainDomain: String,
    userAgent: String,
    xLhdAgent: String,
    xToken: () -> String?,
) {
    private val billingModel = BillingModel(mainDomain, userAgent, xLhdAgent, xToken)
    /**
     * Service callbacks may arrive on other threads; posting here moves state changes and LiveData
     * setValue calls onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val errorEvent = MutableLiveData<SingleEvent<String?>>()
    /**
     * The last reported info per service, written only from blocks posted to the main looper.
     */
    private val subscriptions = HashMap<EnumPaymentService, LiveDataHasSubscribed.SubscribeInfo>()

    val liveDataHasSubscribed = LiveDataHasSubscribed()
    /**
     * Receives one value per service result. An observer that is not active at that moment sees
     * only the latest one.
     */
    val initedBillingLiveData = MutableLiveData<DataInitedBilling>()

    /**
     * The email the subscription is bought for or transferred with, shared by the purchase
     * screens.
     */
    var subscriptionEmail: String? = null

    fun getErrorEvent(): LiveData<SingleEvent<String?>> = errorEvent

    fun getBillingModel(): BillingModel = billingModel

    /**
     * True while a payment service reports a purchase whose end, if known, is still ahead.
     */
    fun isHaveSubscription(): Boolean {
        // For example, a reported purchase with no end counts, while one whose end is already past
        // does not.
        val now = System.currentTimeMillis()
        return subscriptions.values.any { info ->
            info.isSubscribed && (info.getPurchaseTimeEnd()?.let { it > now } ?: true)
        }
    }

    /**
     * Sets up the payment services in the activity and then asks each working one for the
     * user's purchases; every result ends in initedBillingLiveData.
     */
    fun initBilling(activity: FragmentActivity) {
        // Each service calls back separately, so this callback runs once per service listed.
        billingModel.initBilling(
            activity,
            listOf(EnumPaymentService.google, EnumPaymentService.yooMoneyWebView),
            object : InitBillingCallBack {
                override fun onInitBilling(dataInitBilling: DataInitBilling) {
                    mainHandler.post { onInitBillingChanged(this@Billing, activity, dataInitBilling) }
                }
            }
        )
    }

    /**
     * Asks the service for the user's purchases again and updates the subscription state.
     */
    fun refreshSubscription(service: EnumPaymentService, onDone: ((LiveDataHasSubscribed.SubscribeInfo) -> Unit)? = null) {
        billingModel.requestPurcases(service, object : RequestPurchasesListener {
            override fun onSuccessRequestPurchases(purchases: Map<String, PurchaseData>?) {
                // The newest purchase by purchaseTime stands for the service; an empty or null map
                // means not subscribed.
                val purchase = purchases?.values?.maxByOrNull { it.purchaseTime }
                val info = if (purchase == null) {
                    LiveDataHasSubscribed.SubscribeInfo.notSubscribed(service)
                } else {
                    LiveDataHasSubscribed.SubscribeInfo.fromPurchase(service, purchase)
                }
                mainHandler.post {
                    setSubscribeInfo(service, info)
                    onDone?.invoke(info)
                }
            }

            override fun onErrorRequestPurchases(message: String?) {
                LogD.d("subscription", "onErrorRequestPurchases $message")
                mainHandler.post {
                    // A message containing "error", such as BillingModel's "billing error: google
                    // unavailable", becomes BILLING_UNAVAILABLE; the match is case-sensitive. The
                    // stored subscription is left as it was.
                    errorEvent.value = SingleEvent(
                        if (message != null && message.contains("error")) BILLING_UNAVAILABLE else message
                    )
                    // onDone gets the last known info, or not subscribed if this service never
                    // reported.
                    onDone?.invoke(subscriptions[service] ?: LiveDataHasSubscribed.SubscribeInfo.notSubscribed(service))
                }
            }
        })
    }

    /**
     * If no service is subscribed, the info just given is shown. So when Google reports a
     * subscription and the web payment later reports none, Google's info stays shown.
     */
    private fun setSubscribeInfo(service: EnumPaymentService, info: LiveDataHasSubscribed.SubscribeInfo) {
        subscriptions[service] = info
        // The screens show the subscription that is in force, if any.
        liveDataHasSubscribed.value =
            subscriptions.values.firstOrNull { it.isSubscribed } ?: info
    }

    fun showPremiumPurchaseDialog(
        activity: FragmentActivity,
        whereUserDid: AdsPurchaiseReporter.WhereUserDid,
        orientation: Int,
        callback: ShowPurchaseCallback,
        isRtl: Boolean
    ) {
        callback.onOpen()
        // Google counts as available only after its setup reported success.
        if (billingModel.isServiceAvailable(EnumPaymentService.google)) {
            showGooglePurchaseDialog(activity, callback, isRtl)
        } else {
            openSubscriptionFragment(activity, whereUserDid, callback)
        }
    }

    private fun openSubscriptionFragment(
        activity: FragmentActivity,
        whereUserDid: AdsPurchaiseReporter.WhereUserDid,
        callback: ShowPurchaseCallback
    ) {
        val fragment = SubscriptionFragment.newInstance(whereUserDid)
        val fragmentManager = activity.supportFragmentManager
        // The callback is registered before the commit and only for fragments directly in this
        // manager. It removes itself when this fragment is destroyed and reports the close.
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f === fragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    callback.onClose()
                }
            }
        }, false)
        // commitAllowingStateLoss also commits after the activity's state is saved, where commit
        // would throw. The back stack entry lets Back return to the previous screen.
        fragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack("SubscriptionFragment")
            .commitAllowingStateLoss()
    }

    private fun showGooglePurchaseDialog(activity: FragmentActivity, callback: ShowPurchaseCallback, isRtl: Boolean) {
        // Shared by every close path here, so onClose is reported only once.
        val isClosed = AtomicBoolean(false)
        billingModel.requestInventory(EnumPaymentService.google, object : RequestInventoryListener {
            override fun onSuccessRequestInventory(skuDetailsList: Map<String, SkuDetailData>?) {
                mainHandler.post {
                    val skuDetails = skuDetailsList.orEmpty()
                    val skuHashData = SkuHashData()
                    // Only periods the store returned details for are offered. If the store knows
                    // only premium_1_month, the dialog has a single row.
                    val skuList = SkuHashData.Sku.values().filter {
                        skuDetails.containsKey(skuHashData.getSkuId(EnumPaymentService.google, it))
                    }
                    // If nothing can be offered or the activity is finishing, the screen is
                    // reported closed without showing a dialog.
                    if (activity.isFinishing || skuList.isEmpty()) {
                        onPurchaseDialogDismiss(callback, isClosed, null)
                        return@post
                    }
                    val dialog = Dialog(activity)
                    val adapter = PurchaseAdapter(activity, skuDetails, false, skuList, EnumPaymentService.google, isRtl)
                    // Dismissing first fires the dismiss listener, so onClose is reported before
                    // the store's purchase flow starts.
                    adapter.setOnPurchaseInterface { skuId ->
                        dialog.dismiss()
                        billingModel.buyGooglePurchase(skuId, object : RequestBuyPurchacesCallBack {
                            override fun onSuccess(purchases: Map<*, *>?, state: EnumPurchaseState) {
                                // After a successful buy the store is asked again, and that answer
                                // updates the subscription state.
                                refreshSubscription(EnumPaymentService.google)
                            }

                            override fun onError(message: String?, state: EnumPurchaseState) {
                                // postValue can be called from any thread.
                                errorEvent.postValue(SingleEvent(message))
                            }
                        })
                    }
                    dialog.setContentView(RecyclerView(activity).apply {
                        layoutManager = LinearLayoutManager(activity)
                        this.adapter = adapter
                    })
                    dialog.setOnDismissListener { onPurchaseDialogDismiss(callback, isClosed, it) }
                    dialog.show()
                }
            }

            override fun onErrorRequestInventory(message: String?) {
                mainHandler.post {
                    errorEvent.value = SingleEvent(BILLING_UNAVAILABLE)
                    onPurchaseDialogDismiss(callback, isClosed, null)
                }
            }
        })
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        billingModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shown by the activity when the user opens the purchase screen.
     */
    interface ShowPurchaseCallback {
        /**
         * onOpen comes before the screen is shown, and onClose once after it goes away.
         */
        fun onOpen()
        fun onClose()
    }

    companion object {
        const val BILLING_UNAVAILABLE = "billing_unavailable"

        @JvmStatic
        fun getErrorEvent(billing: Billing): MutableLiveData<SingleEvent<String?>> = billing.errorEvent

        @JvmStatic
        fun getBillingModel(billing: Billing): BillingModel = billing.billingModel

        @JvmStatic
        fun accessBillingModel(billing: Billing): BillingModel = billing.billingModel

        /**
         * Opens the subscription screen, reached from the menu.
         */
        @JvmStatic
        fun showPurchase(billing: Billing, callback: ShowPurchaseCallback, activity: AppCompatActivity) {
            // The menu path always opens the fragment, even when Google is available.
            callback.onOpen()
            billing.openSubscriptionFragment(activity, AdsPurchaiseReporter.WhereUserDid.Menu, callback)
        }

        /**
         * Reports the close of the purchase screen once, however many times it is dismissed.
         */
        @JvmStatic
        fun onPurchaseDialogDismiss(callback: ShowPurchaseCallback, isClosed: AtomicBoolean, dialog: DialogInterface?) {
            // compareAndSet lets only the first call through; dismissing twice reports onClose
            // once.
            if (isClosed.compareAndSet(false, true)) callback.onClose()
        }

        @JvmStatic
        fun onInitBillingChanged(billing: Billing, activity: FragmentActivity, dataInitBilling: DataInitBilling) {
            // An unavailable service is published as not subscribed without asking it, and
            // liveDataHasSubscribed is left unchanged.
            if (!dataInitBilling.isAvailable) {
                onSubscribeInfoChanged(
                    billing, dataInitBilling,
                    LiveDataHasSubscribed.SubscribeInfo.notSubscribed(dataInitBilling.service)
                )
                return
            }
            // onDone runs inside a block posted to the main looper, so the LiveData is set on the
            // main thread.
            billing.refreshSubscription(dataInitBilling.service) { info ->
                onSubscribeInfoChanged(billing, dataInitBilling, info)
            }
        }

        @JvmStatic
        fun onSubscribeInfoChanged(billing: Billing, dataInitBilling: DataInitBilling, info: LiveDataHasSubscribed.SubscribeInfo) {
            billing.initedBillingLiveData.value = DataInitedBilling(dataInitBilling, info)
        }
    }
}
