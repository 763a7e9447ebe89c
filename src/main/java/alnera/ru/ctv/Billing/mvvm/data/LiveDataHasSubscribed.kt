package alnera.ru.ctv.Billing.mvvm.data

import androidx.lifecycle.MutableLiveData
import tv.alnera.androidbillingmodule.service.EnumPaymentService
import tv.alnera.androidbillingmodule.service.PurchaseData

/**
 * The user's current subscription as the payment services last reported it.
 */
class LiveDataHasSubscribed : MutableLiveData<LiveDataHasSubscribed.SubscribeInfo>() {

    /**
     * isSubscribed is true only for a purchase the service reported; with none, the other fields
     * stay null.
     */
    class SubscribeInfo(
        val isSubscribed: Boolean,
        val service: EnumPaymentService?,
        val sku_id: String?,
        val purchase_token: String?,
        private val purchaseTimeEnd: Long?,
        private val isAutoRenewing: Boolean,
    ) {
        fun getPurchaseTimeEnd(): Long? = purchaseTimeEnd

        // A subscription without auto-renewal runs to its end date and is not extended.
        fun isCanceled(): Boolean = !isAutoRenewing

        companion object {
            @JvmStatic
            fun notSubscribed(service: EnumPaymentService?) =
                SubscribeInfo(false, service, null, null, null, false)

            @JvmStatic
            fun fromPurchase(service: EnumPaymentService, purchase: PurchaseData) =
                SubscribeInfo(
                    true,
                    service,
                    purchase.productId,
                    purchase.purchaseToken,
                    purchase.purchaseTimeEnd,
                    purchase.isAutoRenewing
                )
        }
    }
}
