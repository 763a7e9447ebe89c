/*
 * Receives one DataInitBilling for each payment service when its setup ends.
 */
package alnera.ru.ctv.Billing.mvvm.interfaces

import alnera.ru.ctv.Billing.mvvm.data.DataInitBilling

interface InitBillingCallBack {
    fun onInitBilling(dataInitBilling: DataInitBilling)
}
