package tv.alnera.androidbillingmodule.service

/**
 * Base of the service-specific request data; each payment service passes its own subclass.
 */
abstract class BuySubscriptionData
