/*
 * Polls the YooMoney web-view purchases through the billing model while a countdown runs. Each
 * tick and the final finish call requestPurcases with a freshly created result handler.
 */
package valvovia.billing;

import android.os.CountDownTimer;

import alnera.ru.ctv.Billing.mvvm.interfaces.RequestBuyYoomoneyPurchacesCallBack;
import alnera.ru.ctv.Billing.mvvm.model.BillingModel;

import tv.alnera.androidbillingmodule.service.EnumPaymentService;

public final class PurchaseCountdownTimer extends CountDownTimer {
    public final BillingModel billingModel;
    public final RequestBuyYoomoneyPurchacesCallBack callback;

    public PurchaseCountdownTimer(BillingModel billingModel, RequestBuyYoomoneyPurchacesCallBack requestBuyYoomoneyPurchacesCallBack) {
        // Runs for 600000 ms with a 30000 ms interval: ten minutes with a tick about every 30
        // seconds, which gives roughly 20 polls plus one more on finish.
        super(600000L, 30000L);
        this.billingModel = billingModel;
        this.callback = requestBuyYoomoneyPurchacesCallBack;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // The finish poll passes AdLoadCallback with kind 1, while ticks pass TypedDelegate with
        // kind 2, so the final result reaches a different handler than the periodic ones.
        this.billingModel.requestPurcases(EnumPaymentService.yooMoneyWebView, new AdLoadCallback(this, 1));
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        this.billingModel.requestPurcases(EnumPaymentService.yooMoneyWebView, new valvovia.delegates.TypedDelegate(this, 2));
    }
}
