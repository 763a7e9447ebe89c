package tv.alnera.androidbillingmodule.service.strategy

/**
 * Marker for the setup callbacks of the payment services.
 */
interface ServiceSetupCallBack
