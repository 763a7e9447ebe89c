/*
 * Declares the operations each payment service implements, so callers work through one type.
 * Results come back through listener objects, the setup callback passed to init or the callbacks
 * registered with setPurchaseCallBacks, not as return values. The exceptions are the existence
 * check and the two lookups by sku. A service without a feature answers with an error or does
 * nothing.
 */
package tv.alnera.androidbillingmodule.interfaces

import android.app.Activity
import android.content.Context
import android.content.Intent
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestInventoryListener
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestPurchasesListener
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestPurchasesTokenListener
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestTransferDeviceListListener
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestTransferListener
import tv.alnera.androidbillingmodule.service.BaseInitBillingData
import tv.alnera.androidbillingmodule.service.BuySubscriptionData
import tv.alnera.androidbillingmodule.service.DisableSubscriptionData
import tv.alnera.androidbillingmodule.service.PurchaseData
import tv.alnera.androidbillingmodule.service.RequestPurchaseData
import tv.alnera.androidbillingmodule.service.RequestTransferDeviceListData
import tv.alnera.androidbillingmodule.service.RequestTransferSubscriptionData
import tv.alnera.androidbillingmodule.service.SkuDetailData
import tv.alnera.androidbillingmodule.service.strategy.PurchaseCallBack
import tv.alnera.androidbillingmodule.service.strategy.ServiceSetupCallBack
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.callBacks.YooMoneyDisableSubscriptionCallBack

/**
 * What every payment service offers; a service without a feature answers with an error or
 * nothing.
 */
interface IPayServicesStrategy {
    /**
     * Must come first. An implementation may cast the setup callback and init data to its own
     * types, as ServiceGoogleStrategy casts to GoogleSetupCallBacks.
     */
    fun init(activity: Activity, serviceSetupCallBack: ServiceSetupCallBack, initData: BaseInitBillingData)
    fun isVerifyExistenceService(context: Context): Boolean
    fun setPurchaseCallBacks(callBack: PurchaseCallBack)
    fun setDisableCallBacks(callBack: YooMoneyDisableSubscriptionCallBack)
    fun requestInventory(requestInventoryListener: RequestInventoryListener, skuList: List<String>)
    fun requestPurchases(requestPurchaseData: RequestPurchaseData?, requestPurchasesListener: RequestPurchasesListener, mainDomain: String)
    fun requestPurchasesToken(buySubscriptionData: BuySubscriptionData, requestPurchasesTokenListener: RequestPurchasesTokenListener)
    /**
     * Returns nothing. In ServiceGoogleStrategy the outcome reaches only the callback from
     * setPurchaseCallBacks, so that callback must be set first.
     */
    fun buySubscription(buySubscriptionData: BuySubscriptionData)
    fun getConfirmationTokenForYooMoneyQr(buySubscriptionData: BuySubscriptionData, tokenListener: (String) -> Unit)
    fun disableSubscription(disableSubscriptionData: DisableSubscriptionData)
    fun getSubscriptionTransferDeviceList(requestTransferDeviceListData: RequestTransferDeviceListData?, listener: RequestTransferDeviceListListener)
    fun transferSubscription(requestTransferSubscriptionData: RequestTransferSubscriptionData?, listener: RequestTransferListener)
    /**
     * In ServiceGoogleStrategy these lookups return only what earlier queries cached.
     */
    fun getPurchaseDataBySku(sku: String): PurchaseData?
    fun getSkuDetailDataBySku(sku: String): SkuDetailData?
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun disableConnection()
}
