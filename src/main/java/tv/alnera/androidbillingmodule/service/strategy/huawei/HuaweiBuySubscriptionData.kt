/*
 * Wraps one sku string as BuySubscriptionData for a subscription purchase.
 */
package tv.alnera.androidbillingmodule.service.strategy.huawei

import tv.alnera.androidbillingmodule.service.BuySubscriptionData

data class HuaweiBuySubscriptionData(val sku: String) : BuySubscriptionData()
