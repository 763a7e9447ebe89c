/*
 * Relays YooMoney web-view purchase outcomes to a RequestBuyYoomoneyPurchacesCallBack. Bank errors
 * and general errors are logged under the subscription tag and then forwarded. Success is not
 * reported at once; instead a DispatchTask carrying this listener, the callback, the product id
 * and the package name is posted to the main looper after a delay. Start events are ignored.
 */
package valvovia.billing;

import android.os.Handler;
import android.os.Looper;

import alnera.ru.ctv.Billing.mvvm.interfaces.RequestBuyYoomoneyPurchacesCallBack;
import alnera.ru.ctv.Billing.mvvm.model.BillingModel;
import alnera.ru.domain.utils.LogD;

import tv.alnera.androidbillingmodule.service.EnumPurchaseState;
import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.callBacks.YooMoneyWebPurchaseCallBack;

public final class YooMoneyWebPurchaseListener implements YooMoneyWebPurchaseCallBack {
    public final BillingModel billingModel;
    public final RequestBuyYoomoneyPurchacesCallBack callBack;
    /**
     * Product and package identifiers that the listener carries only so it can hand them to the
     * delayed success task.
     */
    public final String productId;
    public final String packageName;

    public YooMoneyWebPurchaseListener(BillingModel billingModel, RequestBuyYoomoneyPurchacesCallBack requestBuyYoomoneyPurchacesCallBack, String str, String str2) {
        this.billingModel = billingModel;
        this.callBack = requestBuyYoomoneyPurchacesCallBack;
        this.productId = str;
        this.packageName = str2;
    }

    @Override // tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.callBacks.YooMoneyWebPurchaseCallBack
    public final void onYMWebPurchaseBankError(EnumPurchaseState enumPurchaseState) {
        LogD.d("subscription", "onYMWebPurchaseBankError ");
        // Bank errors carry a state but no message, and they use the separate onBankError path.
        this.callBack.onBankError(enumPurchaseState);
    }

    @Override // tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.callBacks.YooMoneyWebPurchaseCallBack
    public final void onYMWebPurchaseError(String str, EnumPurchaseState enumPurchaseState) {
        LogD.d("subscription", "onYMWebPurchaseError " + str);
        this.callBack.onError(str, enumPurchaseState);
    }

    @Override // tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.callBacks.YooMoneyWebPurchaseCallBack
    public final void onYMWebPurchaseStart() {
    }

    @Override // tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.callBacks.YooMoneyWebPurchaseCallBack
    public final void onYMWebPurchaseSuccess() {
        // Posting to the main looper runs the follow-up on the UI thread 1500 ms later, whichever
        // thread delivered the success.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(0, this, this.callBack, this.productId, this.packageName), 1500L);
    }
}
