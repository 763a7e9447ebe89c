package alnera.ru.ctv.Billing.mvvm.data

import alnera.ru.ctv.Billing.StatusBilling
import tv.alnera.androidbillingmodule.service.EnumPaymentService

/**
 * A payment service finished its setup with the given status.
 */
data class DataInitBilling(
    val service: EnumPaymentService,
    val statusBilling: StatusBilling,
    val isAvailable: Boolean,
)
