package tv.alnera.androidbillingmodule.interfaces.listeners

import tv.alnera.androidbillingmodule.service.EnumPaymentService

/**
 * Receives, for each payment service asked about, whether it is present on the device.
 */
interface ExistenceServicesListener {
    fun callBackExistenceServices(services: HashMap<EnumPaymentService, Boolean>)
}
