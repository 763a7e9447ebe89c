/*
 * Receives the result of the Play billing connection started in init, and any later disconnect.
 */
package tv.alnera.androidbillingmodule.callBacks.google

import tv.alnera.androidbillingmodule.service.strategy.ServiceSetupCallBack

interface GoogleSetupCallBacks : ServiceSetupCallBack {
    fun onBillingSetupFinishedSuccess()
    fun onBillingSetupFinishedError(message: String)
    fun onBillingServiceDisconnected()
}
