package alnera.ru.ctv.Billing.mvvm.data

/**
 * A payment service is set up and its purchases are known.
 */
data class DataInitedBilling(
    val dataInitBilling: DataInitBilling,
    val subscribeInfo: LiveDataHasSubscribed.SubscribeInfo,
)
