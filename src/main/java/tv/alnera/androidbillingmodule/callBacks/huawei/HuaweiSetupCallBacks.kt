/*
 * Setup result callbacks for the Huawei payment service: success, or failure with a message.
 */
package tv.alnera.androidbillingmodule.callBacks.huawei

import tv.alnera.androidbillingmodule.service.strategy.ServiceSetupCallBack

interface HuaweiSetupCallBacks : ServiceSetupCallBack {
    fun onHuaweiSetupFinishSuccess()
    fun onHuaweiSetupFinishError(message: String)
}
