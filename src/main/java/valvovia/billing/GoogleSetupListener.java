/*
 * Turns the outcome of Google billing setup into a call to BillingModel.updateServiceStatus.
 * Success marks the google service TRUE with GOOGLE_OK, and an error marks it FALSE with
 * GOOGLE_BILLING_UNAVAILABLE. Both paths pass the stored init callback along.
 */
package valvovia.billing;

import alnera.ru.ctv.Billing.StatusBilling;
import alnera.ru.ctv.Billing.mvvm.interfaces.InitBillingCallBack;
import alnera.ru.ctv.Billing.mvvm.model.BillingModel;

import tv.alnera.androidbillingmodule.callBacks.google.GoogleSetupCallBacks;
import tv.alnera.androidbillingmodule.service.EnumPaymentService;

public final class GoogleSetupListener implements GoogleSetupCallBacks {
    public final BillingModel billingModel;
    public final InitBillingCallBack callBack;

    public GoogleSetupListener(BillingModel billingModel, InitBillingCallBack initBillingCallBack) {
        this.billingModel = billingModel;
        this.callBack = initBillingCallBack;
    }

    /**
     * A disconnect after setup leaves the recorded status unchanged.
     */
    @Override // tv.alnera.androidbillingmodule.callBacks.google.GoogleSetupCallBacks
    public final void onBillingServiceDisconnected() {
    }

    @Override // tv.alnera.androidbillingmodule.callBacks.google.GoogleSetupCallBacks
    public final void onBillingSetupFinishedError(String str) {
        // The error message is not forwarded; the model receives only the fixed unavailable
        // status.
        BillingModel.updateServiceStatus(this.billingModel, EnumPaymentService.google, Boolean.FALSE, this.callBack, StatusBilling.GOOGLE_BILLING_UNAVAILABLE);
    }

    @Override // tv.alnera.androidbillingmodule.callBacks.google.GoogleSetupCallBacks
    public final void onBillingSetupFinishedSuccess() {
        BillingModel.updateServiceStatus(this.billingModel, EnumPaymentService.google, Boolean.TRUE, this.callBack, StatusBilling.GOOGLE_OK);
    }
}
