/*
 * Reports Huawei billing setup results through BillingModel.updateServiceStatus. Success marks the
 * huawei service TRUE with HUAWEI_OK, and failure marks it FALSE with HUAWEI_BILLING_UNAVAILABLE.
 * Both paths pass the stored init callback.
 */
package valvovia.billing;

import alnera.ru.ctv.Billing.StatusBilling;
import alnera.ru.ctv.Billing.mvvm.interfaces.InitBillingCallBack;
import alnera.ru.ctv.Billing.mvvm.model.BillingModel;

import tv.alnera.androidbillingmodule.callBacks.huawei.HuaweiSetupCallBacks;
import tv.alnera.androidbillingmodule.service.EnumPaymentService;

public final class HuaweiSetupListener implements HuaweiSetupCallBacks {
    public final BillingModel billingModel;
    public final InitBillingCallBack callBack;

    public HuaweiSetupListener(BillingModel billingModel, InitBillingCallBack initBillingCallBack) {
        this.billingModel = billingModel;
        this.callBack = initBillingCallBack;
    }

    @Override // tv.alnera.androidbillingmodule.callBacks.huawei.HuaweiSetupCallBacks
    public final void onHuaweiSetupFinishError(String str) {
        // The error text is discarded; only FALSE and the fixed unavailable status reach the
        // model.
        BillingModel.updateServiceStatus(this.billingModel, EnumPaymentService.huawei, Boolean.FALSE, this.callBack, StatusBilling.HUAWEI_BILLING_UNAVAILABLE);
    }

    @Override // tv.alnera.androidbillingmodule.callBacks.huawei.HuaweiSetupCallBacks
    public final void onHuaweiSetupFinishSuccess() {
        BillingModel.updateServiceStatus(this.billingModel, EnumPaymentService.huawei, Boolean.TRUE, this.callBack, StatusBilling.HUAWEI_OK);
    }
}
