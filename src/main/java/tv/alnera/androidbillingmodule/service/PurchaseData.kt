/*
 * Holds one purchase for any payment service; fields a service does not report keep the Builder's
 * defaults. ServiceGoogleStrategy fills the token and package name but no end time, while
 * PurchaseGenerator sets an end time but no token or package name.
 */
package tv.alnera.androidbillingmodule.service

/**
 * One purchase as a payment service reports it. Built through [Builder].
 */
class PurchaseData private constructor(
    val productId: String?,
    val packageName: String?,
    val purchaseToken: String?,
    val purchaseTime: Long,
    val purchaseTimeEnd: Long?,
    val isAutoRenewing: Boolean,
) {
    /**
     * Defaults are null for the strings and the end time, 0 for purchaseTime and false for
     * auto-renew. Each setter returns the builder for chaining, and build can be called more than
     * once.
     */
    class Builder {
        private var productId: String? = null
        private var packageName: String? = null
        private var purchaseToken: String? = null
        private var purchaseTime: Long = 0L
        private var purchaseTimeEnd: Long? = null
        private var isAutoRenewing: Boolean = false

        fun setProductId(productId: String?) = apply { this.productId = productId }
        fun setPackageName(packageName: String?) = apply { this.packageName = packageName }
        fun setPurchaseToken(purchaseToken: String?) = apply { this.purchaseToken = purchaseToken }
        fun setPurchaseTime(purchaseTime: Long) = apply { this.purchaseTime = purchaseTime }
        fun setPurchaseTimeEnd(purchaseTimeEnd: Long?) = apply { this.purchaseTimeEnd = purchaseTimeEnd }
        fun setAutoRenewing(isAutoRenewing: Boolean) = apply { this.isAutoRenewing = isAutoRenewing }

        fun build() = PurchaseData(productId, packageName, purchaseToken, purchaseTime, purchaseTimeEnd, isAutoRenewing)
    }
}
