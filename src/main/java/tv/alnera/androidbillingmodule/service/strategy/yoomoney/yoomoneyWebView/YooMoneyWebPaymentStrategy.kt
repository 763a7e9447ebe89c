/*
 * Runs YooMoney payments through a web confirmation page behind the IPayServicesStrategy contract.
 * Each backend operation builds a PaymentApi from RestClient, sends headers from
 * RestClient.getHeaderMap, runs the call on the io scheduler and reports on the main thread to a
 * stored callback or a passed listener. A purchase first fetches a confirmation token and then
 * shows it in one of two ways: token-authenticated data opens the YooMoneyWebView activity, whose
 * outcome returns through onActivityResult, while email-based Ctv data opens a
 * YooMoneyWebViewFragment, whose outcome returns as a fragment result. The purchase and disable
 * callbacks must be set through setPurchaseCallBacks and setDisableCallBacks before the matching
 * calls, because every report goes through a safe call and is dropped while they are null.
 */
package tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.clearFragmentResultListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import okhttp3.FormBody

import tv.alnera.androidbillingmodule.interfaces.IPayServicesStrategy
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestInventoryListener
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestPurchasesListener
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestPurchasesTokenListener
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestTransferDeviceListListener
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestTransferListener
import tv.alnera.androidbillingmodule.service.BaseInitBillingData
import tv.alnera.androidbillingmodule.service.BuySubscriptionData
import tv.alnera.androidbillingmodule.service.DisableSubscriptionData
import tv.alnera.androidbillingmodule.service.EnumPurchaseState
import tv.alnera.androidbillingmodule.service.PurchaseData
import tv.alnera.androidbillingmodule.service.RequestPurchaseData
import tv.alnera.androidbillingmodule.service.RequestTransferDeviceListData
import tv.alnera.androidbillingmodule.service.RequestTransferSubscriptionData
import tv.alnera.androidbillingmodule.service.SkuDetailData
import tv.alnera.androidbillingmodule.service.TransferDeviceListData
import tv.alnera.androidbillingmodule.service.TransferSubscriptionData
import tv.alnera.androidbillingmodule.service.strategy.PurchaseCallBack
import tv.alnera.androidbillingmodule.service.strategy.ServiceBaseStrategy
import tv.alnera.androidbillingmodule.service.strategy.ServiceSetupCallBack
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.generators.PurchaseGenerator
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.request.PaymentApi
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.request.RestClient
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.request.data.ConfirmationData
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.request.data.DisableSubscriptionRequestData
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.request.data.YMWPurchaseData
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.callBacks.IYooMoneyWebSetup
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.callBacks.YooMoneyDisableSubscriptionCallBack
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.callBacks.YooMoneyWebPurchaseCallBack
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.data.YooMoneyCtvWebBuySubscriptionData
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.data.YooMoneyDisableSubscriptionData
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.data.YooMoneyRequestPurchaseData
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.data.YooMoneyRequestTransferDeviceListData
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.data.YooMoneyRequestTransferSubscriptionData
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.data.YooMoneyWebBuySubscriptionData
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.ui.YooMoneyWebView
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.ui.YooMoneyWebViewFragment

/**
 * mainDomain is the base URL for every request except requestPurchases, which takes its own domain
 * as a parameter.
 */
class YooMoneyWebPaymentStrategy(private val mainDomain: String) : ServiceBaseStrategy(), IPayServicesStrategy {

    /**
     * Cleared to null once the fragment flow has delivered a result. After that, purchase events
     * are dropped until setPurchaseCallBacks is called again. The activity flow never clears it.
     */
    private var yooMoneyPurchaseCallBack: YooMoneyWebPurchaseCallBack? = null
    private var yooMoneyDisableSubscriptionCallBack: YooMoneyDisableSubscriptionCallBack? = null

    /**
     * Keyed by sku and replaced as a whole on each successful requestPurchases. It stays empty
     * until the first such success, so getPurchaseDataBySku returns null before then.
     */
    private var purchases: Map<String, PurchaseData> = emptyMap()
    /**
     * Holds only the two email-based token requests, in buySubscription and
     * getConfirmationTokenForYooMoneyQr. disableConnection disposes them; the other requests are
     * not added here.
     */
    private var ctvDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * The request code set here must match the one onActivityResult checks; otherwise the
     * activity's result is never reported.
     */
    private fun openActivity(activity: Activity, packName: String, confirmationToken: String?) {
        val intent = Intent(activity, YooMoneyWebView::class.java)

        intent.putExtra("packName", packName)
        // The extra keys must match what YooMoneyWebView reads; a null token is still put as an
        // extra.
        intent.putExtra("conformationTokenYooMoney", confirmationToken)

        activity.startActivityForResult(intent, 8390439)
    }

    /**
     * A null activity returns silently, with no callback. A non-null activity must be a
     * FragmentActivity, or the cast throws ClassCastException.
     */
    private fun openFragment(activity: Activity?, packName: String, confirmationToken: String?) {
        if (activity == null) return
        val fragmentActivity = (activity as FragmentActivity)

        val fragment = YooMoneyWebViewFragment.newInstance(packName, confirmationToken)

        // Fires when the fragment is destroyed. If the result listener has already run, the
        // callback is null, so there is no pop and no cancel report. Otherwise the fragment was
        // closed without a result, so its back stack entry is popped and USER_CANCEL is reported.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                fragment.lifecycle.removeObserver(this)
                // Pops the entry pushed by addToBackStack below, only while a purchase is still
                // pending.
                if (yooMoneyPurchaseCallBack != null) fragmentActivity.supportFragmentManager.popBackStack()
                fragment.clearFragmentResultListener("yoo_money_fragment_request_key")
                yooMoneyPurchaseCallBack?.onYMWebPurchaseError(
                    "user cancelled",
                    EnumPurchaseState.USER_CANCEL
                )
            }
        })

        // Registration runs in a later main-thread message, after this method has queued the add
        // transaction below. The fragment is the lifecycle owner, so the listener is tied to that
        // fragment's lifecycle.
        Handler(Looper.getMainLooper()).post {
            fragmentActivity.supportFragmentManager
                .setFragmentResultListener("yoo_money_fragment_request_key", fragment) { _, bundle ->
                    val errorData = bundle.getSerializable("yoo_money_error_result")
                    // A bank error takes priority: if the error key holds an EnumPurchaseState,
                    // only onYMWebPurchaseBankError is called. The method then returns early,
                    // without clearing the callback or the listener.
                    if (errorData != null && errorData is EnumPurchaseState) {
                        yooMoneyPurchaseCallBack?.onYMWebPurchaseBankError(errorData)
                        return@setFragmentResultListener
                    }
                    // Example: a result of true gives success, false gives FAILED "request error",
                    // and a missing key (null) gives USER_CANCEL. A non-Boolean value under this
                    // key would make the cast throw.
                    when (bundle.getSerializable("yoo_money_result") as Boolean?) {
                        true -> yooMoneyPurchaseCallBack?.onYMWebPurchaseSuccess()
                        false -> yooMoneyPurchaseCallBack?.onYMWebPurchaseError("request error", EnumPurchaseState.FAILED)
                        else -> yooMoneyPurchaseCallBack?.onYMWebPurchaseError("user cancelled", EnumPurchaseState.USER_CANCEL)
                    }
                    // Nulling the callback first stops the onDestroy observer from reporting a
                    // second, cancel outcome for the same purchase.
                    yooMoneyPurchaseCallBack = null
                    fragment.clearFragmentResultListener("yoo_money_fragment_request_key")
                }
        }
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved, at the cost of that transaction not being restored.
        fragmentActivity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    @SuppressLint("CheckResult")
    override fun buySubscription(buySubscriptionData: BuySubscriptionData) {
        // The activity is read once for the availability check. The response handlers below read
        // the activity property again when they run.
        val currentActivity = activity

        // isVerifyExistenceService in this class returns true for any context.
        if (!isVerifyExistenceService(currentActivity)) {
            yooMoneyPurchaseCallBack?.onYMWebPurchaseError("webView not available", EnumPurchaseState.ITEM_NOT_SUPPORT)
            return
        }

        // The Ctv data path needs no auth token: the header map gets a null token and the request
        // carries the email. On success it shows the fragment flow.
        if (buySubscriptionData is YooMoneyCtvWebBuySubscriptionData) {
            val retrofit = RestClient.getRetrofit(mainDomain)
            val service = retrofit.create(PaymentApi::class.java)

            yooMoneyPurchaseCallBack?.onYMWebPurchaseStart()

            // Added to ctvDisposable, so disableConnection drops the response and no callback
            // follows.
            ctvDisposable.add(service.getConformationTokenWithEmail(
                RestClient.getHeaderMap(buySubscriptionData.userAgent, buySubscriptionData.xLhdAgent, null),
                buySubscriptionData.sku,
                buySubscriptionData.email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val confirmationData = it as ConfirmationData
                        if (confirmationData.success) {
                            // Uses the activity at response time. openFragment quietly does
                            // nothing if it is null by then.
                            openFragment(activity, buySubscriptionData.packName, confirmationData.confirmationToken)
                        } else {
                            // A failed response without a message falls back to "request error".
                            yooMoneyPurchaseCallBack?.onYMWebPurchaseError(confirmationData.message ?: "request error", EnumPurchaseState.FAILED)
                        }
                    },
                    {
                        yooMoneyPurchaseCallBack?.onYMWebPurchaseError(it.localizedMessage ?: "unknown error", EnumPurchaseState.NETWORK_ERROR)
                    }
                ))
        } else {
            // Any data that is not Ctv must be YooMoneyWebBuySubscriptionData, or this cast throws
            // ClassCastException.
            val buySubscriptionData = buySubscriptionData as YooMoneyWebBuySubscriptionData

            val retrofit = RestClient.getRetrofit(mainDomain)
            val service = retrofit.create(PaymentApi::class.java)

            // An xToken equal to the literal string "null" counts as logged out. It is rejected
            // before onYMWebPurchaseStart, so the start event is never sent.
            if (buySubscriptionData.xToken == "null") {
                yooMoneyPurchaseCallBack?.onYMWebPurchaseError("auth error", EnumPurchaseState.AUTH_ERROR)
                return
            }

            yooMoneyPurchaseCallBack?.onYMWebPurchaseStart()

            // This subscription is not kept, so disableConnection does not stop it.
            service.getConformationToken(
                RestClient.getHeaderMap(buySubscriptionData.userAgent, buySubscriptionData.xLhdAgent, buySubscriptionData.xToken),
                buySubscriptionData.sku)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val confirmationData = it as ConfirmationData
                    if (confirmationData.success) {
                        // The confirmation token may be null here; it is passed to the activity as
                        // an extra either way.
                        openActivity(activity, buySubscriptionData.packName, confirmationData.confirmationToken)
                    } else {
                        yooMoneyPurchaseCallBack?.onYMWebPurchaseError(confirmationData.message ?: "request error", EnumPurchaseState.FAILED)
                    }
                }, {
                    // Transport failures use the throwable's localized message, or "unknown error"
                    // when it has none, and are reported as NETWORK_ERROR.
                    yooMoneyPurchaseCallBack?.onYMWebPurchaseError(it.localizedMessage ?: "unknown error", EnumPurchaseState.NETWORK_ERROR)
                })
        }
    }

    /**
     * clear disposes the tracked requests, and the container can still accept new ones afterwards.
     */
    override fun disableConnection() {
        ctvDisposable.clear()
    }

    @SuppressLint("CheckResult")
    override fun disableSubscription(disableSubscriptionData: DisableSubscriptionData) {
        val currentActivity = activity

        if (!isVerifyExistenceService(currentActivity)) {
            yooMoneyDisableSubscriptionCallBack?.onDisableSubscriptionError("webView not available", EnumPurchaseState.ITEM_NOT_SUPPORT)
            return
        }

        // The data must be YooMoneyDisableSubscriptionData, or the cast throws. Results go only to
        // the disable callback.
        val disableSubscriptionData = disableSubscriptionData as YooMoneyDisableSubscriptionData

        val retrofit = RestClient.getRetrofit(mainDomain)
        val service = retrofit.create(PaymentApi::class.java)

        if (disableSubscriptionData.xToken == "null") {
            yooMoneyDisableSubscriptionCallBack?.onDisableSubscriptionError("auth error", EnumPurchaseState.AUTH_ERROR)
            return
        }

        // The subscription id is sent as the form field pack_id, in its toString form.
        service.disableSubscription(
            RestClient.getHeaderMap(disableSubscriptionData.userAgent, disableSubscriptionData.xLhdAgent, disableSubscriptionData.xToken),
            FormBody.Builder()
                .add("pack_id", disableSubscriptionData.id.toString())
                .build()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val dataSuccess = it as DisableSubscriptionRequestData
                if (dataSuccess.success) {
                    yooMoneyDisableSubscriptionCallBack?.onDisableSubscriptionSuccess()
                } else {
                    yooMoneyDisableSubscriptionCallBack?.onDisableSubscriptionError(dataSuccess.message ?: "request error", EnumPurchaseState.FAILED)
                }
            }, {
                // Every transport failure gets this same fixed message, whatever the throwable
                // says.
                yooMoneyDisableSubscriptionCallBack?.onDisableSubscriptionError("Отсутствует интернет-соединение", EnumPurchaseState.NETWORK_ERROR)
            })
    }

    @SuppressLint("CheckResult")
    override fun getConfirmationTokenForYooMoneyQr(
        buySubscriptionData: BuySubscriptionData,
        tokenListener: (String) -> Unit
    ) {
        // Only Ctv data is handled. For any other subtype the method returns with no request, no
        // token and no callback.
        if (buySubscriptionData is YooMoneyCtvWebBuySubscriptionData) {
            val retrofit = RestClient.getRetrofit(mainDomain)
            val service = retrofit.create(PaymentApi::class.java)

            yooMoneyPurchaseCallBack?.onYMWebPurchaseStart()

            ctvDisposable.add(service.getConformationTokenWithEmail(
                RestClient.getHeaderMap(buySubscriptionData.userAgent, buySubscriptionData.xLhdAgent, null),
                buySubscriptionData.sku,
                buySubscriptionData.email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val confirmationData = it as ConfirmationData
                        // The token reaches the listener only when the response succeeded and the
                        // token is neither null nor empty. A successful response with an empty
                        // token is reported as FAILED.
                        if (confirmationData.success &&
                            confirmationData.confirmationToken.isNullOrEmpty().not()) {
                            tokenListener.invoke(confirmationData.confirmationToken.toString())
                        } else {
                            yooMoneyPurchaseCallBack?.onYMWebPurchaseError(confirmationData.message ?: "request error", EnumPurchaseState.FAILED)
                        }
                    },
                    { yooMoneyPurchaseCallBack?.onYMWebPurchaseError(it.localizedMessage ?: "unknown error", EnumPurchaseState.NETWORK_ERROR) }
                ))
        }
    }

    /**
     * Looks up the map that the last successful requestPurchases stored.
     */
    override fun getPurchaseDataBySku(sku: String): PurchaseData? {
        return purchases[sku]
    }

    /**
     * This strategy keeps no sku details, so every lookup gives null.
     */
    override fun getSkuDetailDataBySku(sku: String): SkuDetailData? {
        return null
    }

    @SuppressLint("CheckResult")
    override fun getSubscriptionTransferDeviceList(
        requestTransferDeviceListData: RequestTransferDeviceListData?,
        listener: RequestTransferDeviceListListener
    ) {
        // A null request is reported through the listener right away.
        if (requestTransferDeviceListData == null) {
            listener.onError("error data")
            return
        }
        // Kotlin smart-casts the parameter from here on. Any other subtype throws
        // ClassCastException.
        requestTransferDeviceListData as YooMoneyRequestTransferDeviceListData

        val retrofit = RestClient.getRetrofit(mainDomain)
        val service = retrofit.create(PaymentApi::class.java)

        // Sends pack_id from the sku, action "list" and the email. No auth token goes into the
        // headers.
        service.getSubTransferDeviceList(
            RestClient.getHeaderMap(requestTransferDeviceListData.userAgent, requestTransferDeviceListData.xLhdAgent, null),
            FormBody.Builder()
                .add("pack_id", requestTransferDeviceListData.sku.toString())
                .add("action", "list")
                .add("email", requestTransferDeviceListData.email)
                .build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    (it as TransferDeviceListData?)?.let { data ->
                        listener.onSuccess(data)
                    } ?: listener.onError("response body null")
                },
                {
                    // Transport failures are prefixed with "error request".
                    listener.onError("error request ${it.message}")
                }
            )
    }

    /**
     * Hands the activity to the base strategy's init, which this class reads back as activity,
     * then reports success at once. initData is not read. The setup callback must be an
     * IYooMoneyWebSetup, or the cast throws.
     */
    override fun init(
        activity: Activity,
        serviceSetupCallBack: ServiceSetupCallBack,
        initData: BaseInitBillingData
    ) {
        super.init(activity)
        (serviceSetupCallBack as IYooMoneyWebSetup).onSuccess()
    }

    /**
     * This class reports the web service as available for any context. buySubscription,
     * disableSubscription and requestPurchasesToken check it before doing any work.
     */
    override fun isVerifyExistenceService(context: Context): Boolean {
        return true
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only results for the code used in openActivity are handled. Result codes other than OK
        // and CANCELED are ignored.
        if (requestCode == 8390439) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    yooMoneyPurchaseCallBack?.onYMWebPurchaseSuccess()
                }

                Activity.RESULT_CANCELED -> {
                    yooMoneyPurchaseCallBack?.onYMWebPurchaseError("user cancelled", EnumPurchaseState.USER_CANCEL)
                }
            }
        }
    }

    override fun requestInventory(
        requestInventoryListener: RequestInventoryListener,
        skuList: List<String>
    ) {
        // Answers synchronously with an empty mutable map. No request is made and skuList is not
        // used.
        requestInventoryListener.onSuccessRequestInventory(mutableMapOf())
    }

    @SuppressLint("CheckResult")
    override fun requestPurchases(
        requestPurchaseData: RequestPurchaseData?,
        requestPurchasesListener: RequestPurchasesListener,
        mainDomain: String
    ) {
        // A null request or an xToken equal to "null" fails before any network call.
        if (requestPurchaseData == null) {
            requestPurchasesListener.onErrorRequestPurchases("error request")
            return
        }
        val requestPurchaseData = requestPurchaseData as YooMoneyRequestPurchaseData

        if (requestPurchaseData.xToken == "null") {
            requestPurchasesListener.onErrorRequestPurchases("auth error")
            return
        }

        // Uses the mainDomain parameter, which shadows the constructor property inside this
        // method.
        val retrofit = RestClient.getRetrofit(mainDomain)
        val service = retrofit.create(PaymentApi::class.java)
        service.getSubscriptions(
            RestClient.getHeaderMap(
                requestPurchaseData.userAgent,
                requestPurchaseData.xLhdAgent,
                requestPurchaseData.xToken
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val purchaseData = it as YMWPurchaseData
                if (purchaseData.success) {
                    // The whole map is replaced, so skus missing from this response can no longer
                    // be looked up.
                    purchases = PurchaseGenerator().generateMap(purchaseData.purchaseList)
                    requestPurchasesListener.onSuccessRequestPurchases(purchases)
                } else {
                    // The text "error " is sent as-is when the backend reports no success.
                    requestPurchasesListener.onErrorRequestPurchases("error ")
                }
            }, {
                requestPurchasesListener.onErrorRequestPurchases("error request ${it.message}")
            })
    }

    @SuppressLint("CheckResult")
    override fun requestPurchasesToken(
        buySubscriptionData: BuySubscriptionData,
        requestPurchasesTokenListener: RequestPurchasesTokenListener
    ) {
        // Fetches a confirmation token only, for the caller to use. Unlike buySubscription, it
        // sends no start event and opens no screen.
        val currentActivity = activity

        if (!isVerifyExistenceService(currentActivity)) {
            requestPurchasesTokenListener.onErrorRequestPurchases("webView not available", EnumPurchaseState.ITEM_NOT_SUPPORT)
            return
        }

        // The data must be YooMoneyWebBuySubscriptionData, or the cast throws ClassCastException.
        val buySubscriptionData = buySubscriptionData as YooMoneyWebBuySubscriptionData

        val retrofit = RestClient.getRetrofit(mainDomain)
        val service = retrofit.create(PaymentApi::class.java)

        if (buySubscriptionData.xToken == "null") {
            requestPurchasesTokenListener.onErrorRequestPurchases("auth error", EnumPurchaseState.AUTH_ERROR)
            return
        }

        service.getConformationToken(
            RestClient.getHeaderMap(buySubscriptionData.userAgent, buySubscriptionData.xLhdAgent, buySubscriptionData.xToken),
            buySubscriptionData.sku)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val confirmationData = it as ConfirmationData
                if (confirmationData.success) {
                    // The token is passed as the backend returned it, which may be null.
                    requestPurchasesTokenListener.onSuccessRequestPurchases(confirmationData.confirmationToken)
                } else {
                    requestPurchasesTokenListener.onErrorRequestPurchases(confirmationData.message ?: "request error", EnumPurchaseState.FAILED)
                }
            }, {
                requestPurchasesTokenListener.onErrorRequestPurchases(it.localizedMessage ?: "unknown error", EnumPurchaseState.NETWORK_ERROR)
            })
    }

    override fun setDisableCallBacks(callBack: YooMoneyDisableSubscriptionCallBack) {
        this.yooMoneyDisableSubscriptionCallBack = callBack
    }

    override fun setPurchaseCallBacks(callBack: PurchaseCallBack) {
        // The callback must be a YooMoneyWebPurchaseCallBack, or the cast throws
        // ClassCastException.
        this.yooMoneyPurchaseCallBack = callBack as YooMoneyWebPurchaseCallBack
    }

    @SuppressLint("CheckResult")
    override fun transferSubscription(
        requestTransferSubscriptionData: RequestTransferSubscriptionData?,
        listener: RequestTransferListener
    ) {
        // A null request is reported right away. Any other subtype than
        // YooMoneyRequestTransferSubscriptionData throws on the cast below.
        if (requestTransferSubscriptionData == null) {
            listener.onError("error data")
            return
        }
        val requestTransferSubscriptionData = requestTransferSubscriptionData as YooMoneyRequestTransferSubscriptionData

        val retrofit = RestClient.getRetrofit(mainDomain)
        val service = retrofit.create(PaymentApi::class.java)

        // Moves the subscription for sku to deviceId, identified by email. The headers carry no
        // auth token.
        service.transferSubscription(
            RestClient.getHeaderMap(requestTransferSubscriptionData.userAgent, requestTransferSubscriptionData.xLhdAgent, null),
            sku = requestTransferSubscriptionData.sku,
            email = requestTransferSubscriptionData.email,
            deviceId = requestTransferSubscriptionData.deviceId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    (it as TransferSubscriptionData).let {
                        // The backend's success flag alone decides the outcome. On failure its
                        // message goes to onError unchanged.
                        if (it.success) {
                            listener.onSuccess()
                        } else {
                            listener.onError(it.message)
                        }
                    }
                },
                {
                    listener.onError("error request ${it.message}")
                }
            )
    }

    companion object {
        // SwitchConsumer kinds 12..27, in this order: a backend result or error goes to its handler.
        @JvmStatic fun dispatchGetConfirmationTokenForYooMoneyQr4(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) { function.invoke(value) }
        /**
         * Each dispatch method calls the given function once with value and discards what it
         * returns.
         */
        @JvmStatic fun dispatchBuySubscription3(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) { function.invoke(value) }
        @JvmStatic fun dispatchRequestPurchases8(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) { function.invoke(value) }
        @JvmStatic fun dispatchRequestPurchases9(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) { function.invoke(value) }
        @JvmStatic fun dispatchTransferSubscription17(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) { function.invoke(value) }
        @JvmStatic fun dispatchTransferSubscription18(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) { function.invoke(value) }
        @JvmStatic fun dispatchRequestPurchasesToken10(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) { function.invoke(value) }
        @JvmStatic fun dispatchRequestPurchasesToken11(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) { function.invoke(value) }
        @JvmStatic fun dispatchGetConfirmationTokenForYooMoneyQr5(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) { function.invoke(value) }
        @JvmStatic fun dispatchGetSubscriptionTransferDeviceList15(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) { function.invoke(value) }
        @JvmStatic fun dispatchGetSubscriptionTransferDeviceList16(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) { function.invoke(value) }
        @JvmStatic fun dispatchDisableSubscription6(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) { function.invoke(value) }
        @JvmStatic fun dispatchDisableSubscription7(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) { function.invoke(value) }
        @JvmStatic fun dispatchBuySubscription0(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) { function.invoke(value) }
        @JvmStatic fun dispatchBuySubscription1(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) { function.invoke(value) }
        @JvmStatic fun dispatchBuySubscription2(value: Any?, function: kotlin.jvm.functions.Function1<Any?, Any?>) { function.invoke(value) }
    }
}
