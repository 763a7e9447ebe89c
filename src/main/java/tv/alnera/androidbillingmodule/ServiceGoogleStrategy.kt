/*
 * Runs Play Billing subscriptions behind IPayServicesStrategy. init opens a BillingClient
 * connection, requestInventory and requestPurchases query Play and fill three caches, and
 * buySubscription opens the purchase screen. Queries fail until the connection is ready, and a
 * purchase needs the ProductDetails that requestInventory stored, so calls must follow that order.
 * A purchase result comes back through the listener given to the client builder: errors are mapped
 * to EnumPurchaseState, and each finished purchase is acknowledged before it is reported to the
 * GooglePurchaseCallBacks. Play callbacks go to companion helpers that receive the strategy as a
 * parameter and write its private maps.
 */
package tv.alnera.androidbillingmodule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import tv.alnera.androidbillingmodule.callBacks.google.GooglePurchaseCallBacks
import tv.alnera.androidbillingmodule.callBacks.google.GoogleSetupCallBacks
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
import tv.alnera.androidbillingmodule.service.strategy.PurchaseCallBack
import tv.alnera.androidbillingmodule.service.strategy.ServiceBaseStrategy
import tv.alnera.androidbillingmodule.service.strategy.ServiceSetupCallBack
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.callBacks.YooMoneyDisableSubscriptionCallBack

/**
 * Google Play subscriptions through the Play Billing client. Purchases and prices are what Play
 * reports; without Play on the device the setup fails and nothing is bought.
 */
class ServiceGoogleStrategy : ServiceBaseStrategy(), IPayServicesStrategy {

    /**
     * Null until init and again after disableConnection; the isReady checks and safe calls below
     * treat null as not connected.
     */
    private var billingClient: BillingClient? = null
    /**
     * Set by setPurchaseCallBacks; while it is null no purchase outcome is reported, because each
     * use is a safe call.
     */
    private var purchaseCallBacks: GooglePurchaseCallBacks? = null
    /**
     * Full Play product objects keyed by product id, replaced on each successful requestInventory;
     * handleActivity needs them to build the billing flow.
     */
    private var productDetails: Map<String, ProductDetails> = emptyMap()
    /**
     * Price view of the same products, limited to those with a priced offer, so it can hold fewer
     * keys than productDetails.
     */
    private var skuDetails: Map<String, SkuDetailData> = emptyMap()
    /**
     * Purchased subscriptions keyed by product id: each requestPurchases answer replaces the whole
     * map, and each acknowledged purchase adds to it.
     */
    private var purchases: Map<String, PurchaseData> = emptyMap()

    /**
     * The product to buy once the activity is at hand, see [handleActivity].
     */
    private var pendingProductId: String? = null

    /**
     * The cast makes GoogleSetupCallBacks a precondition; any other ServiceSetupCallBack type
     * throws ClassCastException. super.init stores the activity that buySubscription later hands
     * to the purchase screen.
     */
    override fun init(activity: Activity, serviceSetupCallBack: ServiceSetupCallBack, initData: BaseInitBillingData) {
        super.init(activity)
        val setupCallBacks = serviceSetupCallBack as GoogleSetupCallBacks
        // The client is built on the application context. Its purchase listener is the only path
        // by which a purchase result reaches this class. Pending one-time purchases are enabled,
        // and acknowledge skips any purchase that is still pending.
        val client = BillingClient.newBuilder(activity.applicationContext)
            .setListener { billingResult, purchaseList -> onPurchasesUpdated(billingResult, purchaseList) }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // The client is stored before the connection finishes, but requests made before
        // onBillingSetupFinished reports OK still fail the isReady check.
        billingClient = client
        // Connecting is asynchronous; the setup callback learns the result later, and only an OK
        // code counts as success.
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    setupCallBacks.onBillingSetupFinishedSuccess()
                } else {
                    setupCallBacks.onBillingSetupFinishedError(billingResult.debugMessage)
                }
            }

            // No reconnect is attempted here; only a new init call starts another connection.
            override fun onBillingServiceDisconnected() {
                setupCallBacks.onBillingServiceDisconnected()
            }
        })
    }

    /**
     * Checks for the Play Store package; NameNotFoundException is the only failure caught, and it
     * yields false.
     */
    override fun isVerifyExistenceService(context: Context): Boolean =
        try {
            context.packageManager.getPackageInfo("com.android.vending", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    /**
     * Must be set before buySubscription; a callback that does not implement
     * GooglePurchaseCallBacks throws ClassCastException.
     */
    override fun setPurchaseCallBacks(callBack: PurchaseCallBack) {
        purchaseCallBacks = callBack as GooglePurchaseCallBacks
    }

    override fun setDisableCallBacks(callBack: YooMoneyDisableSubscriptionCallBack) {
        // Play subscriptions are cancelled in the Play Store, not from the app.
    }

    /**
     * Queries every id in skuList as a subscription. handleProductDetailsResponse fills
     * productDetails and skuDetails before it calls the listener.
     */
    override fun requestInventory(requestInventoryListener: RequestInventoryListener, skuList: List<String>) {
        val client = billingClient
        // Answers at once with a message when init has not run, the connection is not ready yet,
        // or disableConnection cleared the client.
        if (client == null || !client.isReady) {
            requestInventoryListener.onErrorRequestInventory("billing error: not connected")
            return
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(skuList.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            })
            .build()
        client.queryProductDetailsAsync(params) { billingResult, list ->
            handleProductDetailsResponse(this, requestInventoryListener, billingResult, list)
        }
    }

    /**
     * Asks Play for the user's subscriptions. handleQueryPurchasesResponse replaces the purchases
     * cache with those in state PURCHASED and passes that map to the listener.
     */
    override fun requestPurchases(requestPurchaseData: RequestPurchaseData?, requestPurchasesListener: RequestPurchasesListener, mainDomain: String) {
        val client = billingClient
        if (client == null || !client.isReady) {
            requestPurchasesListener.onErrorRequestPurchases("billing error: not connected")
            return
        }
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { billingResult, list ->
            handleQueryPurchasesResponse(this, requestPurchasesListener, requestPurchaseData, mainDomain, billingResult, list)
        }
    }

    /**
     * Play has no confirmation-token step, so the listener always gets ITEM_NOT_SUPPORT before
     * this method returns.
     */
    override fun requestPurchasesToken(buySubscriptionData: BuySubscriptionData, requestPurchasesTokenListener: RequestPurchasesTokenListener) {
        requestPurchasesTokenListener.onErrorRequestPurchases("not supported", EnumPurchaseState.ITEM_NOT_SUPPORT)
    }

    /**
     * init must have run, or reading activity throws. A successful requestInventory must have
     * included this sku, or handleActivity reports item not available. The purchase result arrives
     * later through onPurchasesUpdated.
     */
    override fun buySubscription(buySubscriptionData: BuySubscriptionData) {
        // Only GoogleBuySubscriptionData is accepted. The sku waits in pendingProductId for
        // handleActivity, which clears it.
        pendingProductId = (buySubscriptionData as GoogleBuySubscriptionData).sku
        handleActivity(this, activity)
    }

    /**
     * Play has no QR confirmation token, so tokenListener is never called.
     */
    override fun getConfirmationTokenForYooMoneyQr(buySubscriptionData: BuySubscriptionData, tokenListener: (String) -> Unit) {
    }

    override fun disableSubscription(disableSubscriptionData: DisableSubscriptionData) {
    }

    /**
     * Answers synchronously; device transfer is not offered for Play subscriptions here.
     */
    override fun getSubscriptionTransferDeviceList(requestTransferDeviceListData: RequestTransferDeviceListData?, listener: RequestTransferDeviceListListener) {
        listener.onError("not supported")
    }

    override fun transferSubscription(requestTransferSubscriptionData: RequestTransferSubscriptionData?, listener: RequestTransferListener) {
        listener.onError("not supported")
    }

    /**
     * Reads only the cache: null until requestPurchases or an acknowledged purchase has put this
     * sku in it.
     */
    override fun getPurchaseDataBySku(sku: String): PurchaseData? = purchases[sku]

    /**
     * Null until requestInventory has answered, and for any product whose first offer had no
     * pricing phase.
     */
    override fun getSkuDetailDataBySku(sku: String): SkuDetailData? = skuDetails[sku]

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * After this, requestInventory and requestPurchases answer not connected and handleActivity
     * reports item not available, until init builds a new client.
     */
    override fun disableConnection() {
        billingClient?.endConnection()
        billingClient = null
    }

    /**
     * Play calls this for every purchase update. OK with a null list does nothing. Other codes map
     * to EnumPurchaseState; for example, ITEM_ALREADY_OWNED or ERROR fall through to FAILED.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: List<Purchase>?) {
        when (billingResult.responseCode) {
            // Each purchase in the list is acknowledged on its own, so one update can produce
            // several success callbacks.
            BillingClient.BillingResponseCode.OK -> purchaseList?.forEach { acknowledge(it) }
            BillingClient.BillingResponseCode.USER_CANCELED ->
                purchaseCallBacks?.onPurchaseUpdateError(billingResult.debugMessage, EnumPurchaseState.USER_CANCEL)
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED ->
                purchaseCallBacks?.onPurchaseUpdateError(billingResult.debugMessage, EnumPurchaseState.ITEM_NOT_SUPPORT)
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, BillingClient.BillingResponseCode.NETWORK_ERROR ->
                purchaseCallBacks?.onPurchaseUpdateError(billingResult.debugMessage, EnumPurchaseState.NETWORK_ERROR)
            else -> purchaseCallBacks?.onPurchaseUpdateError(billingResult.debugMessage, EnumPurchaseState.FAILED)
        }
    }

    // Only a purchased (not pending) subscription is acknowledged and reported.
    private fun acknowledge(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        // An already acknowledged purchase is reported at once, without
        // onAcknowledgePurchaseStart.
        if (purchase.isAcknowledged) {
            onAcknowledged(purchase)
            return
        }
        // Start is signalled before the asynchronous request; handleAcknowledgeResponse then
        // reports success or FAILED.
        purchaseCallBacks?.onAcknowledgePurchaseStart()
        billingClient?.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) { billingResult -> handleAcknowledgeResponse(this, purchase, billingResult) }
    }

    private fun onAcknowledged(purchase: Purchase) {
        val purchaseData = toPurchaseData(purchase)
        // Builds a new map in which every product id of the purchase points to the same
        // PurchaseData, overwriting any existing entry for that id. Example: cache {a} and
        // purchase products [a, b] give {a: new, b: new}.
        purchases = purchases + purchase.products.associateWith { purchaseData }
        // The callback receives both this purchase and the whole updated map.
        purchaseCallBacks?.onPurchaseAcknowledgeSuccess(purchaseData, purchases)
    }

    /**
     * Purchase options for a Play subscription: the product id to buy.
     */
    data class GoogleBuySubscriptionData(val sku: String) : BuySubscriptionData()

    /**
     * Nothing to pass at Play setup.
     */
    class GoogleInitData : BaseInitBillingData()

    companion object {
        /**
         * productId takes only the first product of the purchase, or null if there is none;
         * purchaseTimeEnd is never set, so it stays null.
         */
        private fun toPurchaseData(purchase: Purchase): PurchaseData =
            PurchaseData.Builder()
                .setProductId(purchase.products.firstOrNull())
                .setPackageName(purchase.packageName)
                .setPurchaseToken(purchase.purchaseToken)
                .setPurchaseTime(purchase.purchaseTime)
                .setAutoRenewing(purchase.isAutoRenewing)
                .build()

        @JvmStatic
        fun handleQueryPurchasesResponse(
            strategy: ServiceGoogleStrategy,
            listener: RequestPurchasesListener,
            requestPurchaseData: RequestPurchaseData?,
            mainDomain: String?,
            billingResult: BillingResult,
            list: List<*>
        ) {
            // A non-OK answer reports Play's debug message and leaves the purchases cache
            // untouched.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                listener.onErrorRequestPurchases("error " + billingResult.debugMessage)
                return
            }
            val map = HashMap<String, PurchaseData>()
            // Elements that are not Purchase are skipped, and pending purchases are left out. Each
            // product id of a purchase gets its own entry, and a later purchase with the same id
            // overwrites the earlier one.
            list.filterIsInstance<Purchase>()
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                .forEach { purchase -> purchase.products.forEach { map[it] = toPurchaseData(purchase) } }
            // Replaces the cache as a whole, so a subscription missing from this answer is no
            // longer returned by getPurchaseDataBySku.
            strategy.purchases = map
            listener.onSuccessRequestPurchases(map)
        }

        /**
         * Acknowledge response.
         */
        @JvmStatic
        fun e(strategy: ServiceGoogleStrategy, purchase: Purchase, billingResult: BillingResult) =
            handleAcknowledgeResponse(strategy, purchase, billingResult)

        /**
         * Product details response.
         */
        @JvmStatic
        fun b(strategy: ServiceGoogleStrategy, listener: RequestInventoryListener, billingResult: BillingResult, list: List<*>) =
            handleProductDetailsResponse(strategy, listener, billingResult, list)

        /**
         * OK goes to onAcknowledged, which updates the cache and reports success; any other code
         * is reported as FAILED with Play's debug message.
         */
        private fun handleAcknowledgeResponse(strategy: ServiceGoogleStrategy, purchase: Purchase, billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                strategy.onAcknowledged(purchase)
            } else {
                strategy.purchaseCallBacks?.onAcknowledgePurchaseError(billingResult.debugMessage, EnumPurchaseState.FAILED)
            }
        }

        private fun handleProductDetailsResponse(strategy: ServiceGoogleStrategy, listener: RequestInventoryListener, billingResult: BillingResult, list: List<*>) {
            // On error both caches keep their previous contents.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                listener.onErrorRequestInventory("error " + billingResult.debugMessage)
                return
            }
            val details = list.filterIsInstance<ProductDetails>()
            // Keeps every returned product, even one with no offer; if a product id appears twice,
            // the last one is kept.
            strategy.productDetails = details.associateBy { it.productId }
            // The price comes from the first pricing phase of the first offer. A product with no
            // offer or no phase maps to null and is left out, so getSkuDetailDataBySku returns
            // null for it.
            strategy.skuDetails = details.mapNotNull { product ->
                val phase = product.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.firstOrNull() ?: return@mapNotNull null
                product.productId to SkuDetailData(product.productId, phase.formattedPrice, phase.priceCurrencyCode)
            }.toMap()
            // The listener gets the same map the cache holds.
            listener.onSuccessRequestInventory(strategy.skuDetails)
        }

        /**
         * Opens the Play purchase screen for the pending product in the given activity.
         */
        @JvmStatic
        fun handleActivity(strategy: ServiceGoogleStrategy, activity: Activity) {
            // Nothing happens without a pending product id. The id is cleared before the checks,
            // so a failed attempt is not repeated by a later call.
            val productId = strategy.pendingProductId ?: return
            strategy.pendingProductId = null
            val client = strategy.billingClient
            val product = strategy.productDetails[productId]
            // Uses the first offer's token, so a product needs at least one offer to be bought.
            val offerToken = product?.subscriptionOfferDetails?.firstOrNull()?.offerToken
            // A missing client (never connected or disconnected) or missing details from
            // requestInventory is reported as ITEM_NOT_SUPPORT.
            if (client == null || product == null || offerToken == null) {
                strategy.purchaseCallBacks?.onPurchaseUpdateError("item not available", EnumPurchaseState.ITEM_NOT_SUPPORT)
                return
            }
            val params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(product)
                        .setOfferToken(offerToken)
                        .build()
                ))
                .build()
            // The purchase outcome arrives later through the listener set in init, which calls
            // onPurchasesUpdated.
            client.launchBillingFlow(activity, params)
        }
    }
}
