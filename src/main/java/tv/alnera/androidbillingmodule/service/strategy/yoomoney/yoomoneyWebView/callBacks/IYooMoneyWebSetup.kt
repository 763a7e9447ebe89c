/*
 * Adds a no-argument onSuccess notice to the setup callback contract of ServiceSetupCallBack.
 */
package tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.callBacks

import tv.alnera.androidbillingmodule.service.strategy.ServiceSetupCallBack

interface IYooMoneyWebSetup : ServiceSetupCallBack {
    fun onSuccess()
}
