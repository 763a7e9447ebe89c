/*
 * Declares the promo code calls; MetricaEvents sends each under the Promo code group, leaving out
 * every nullable argument that is null and always sending the rest.
 */
package tv.alnera.limemetrica.base

import tv.alnera.limemetrica.common.MetricaEnums

/**
 * Promo code activation events.
 */
interface BaseActivatePromoCodeEvents {
    fun sendActivatePromoCodeNewEvent(success: Boolean, isLoggedIn: Boolean, error: String?)
    fun sendActivatePromoCodeEvent(
        wasActivated: Boolean,
        wasActivateTry: Boolean,
        code: String?,
        authAction: MetricaEnums.PromoAuthAction?,
        isLoggedIn: Boolean,
        result: String
    )
    fun inputCodeError(error: String)
}
