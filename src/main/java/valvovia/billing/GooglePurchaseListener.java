/*
 * Adapts Google purchase callbacks onto a RequestBuyPurchacesCallBack. Acknowledge errors and
 * update errors both become onError with their message and state. A successful acknowledgement
 * becomes onSuccess with state OK, and the start notification does nothing.
 */
package valvovia.billing;

import java.util.Map;

import alnera.ru.ctv.Billing.mvvm.interfaces.RequestBuyPurchacesCallBack;

import tv.alnera.androidbillingmodule.callBacks.google.GooglePurchaseCallBacks;
import tv.alnera.androidbillingmodule.service.EnumPurchaseState;
import tv.alnera.androidbillingmodule.service.PurchaseData;

public final class GooglePurchaseListener implements GooglePurchaseCallBacks {
    public final RequestBuyPurchacesCallBack callBack;

    public GooglePurchaseListener(RequestBuyPurchacesCallBack requestBuyPurchacesCallBack) {
        this.callBack = requestBuyPurchacesCallBack;
    }

    @Override // tv.alnera.androidbillingmodule.callBacks.google.GooglePurchaseCallBacks
    public final void onAcknowledgePurchaseError(String str, EnumPurchaseState enumPurchaseState) {
        this.callBack.onError(str, enumPurchaseState);
    }

    /**
     * Start is ignored; the callback only learns the outcome.
     */
    @Override // tv.alnera.androidbillingmodule.callBacks.google.GooglePurchaseCallBacks
    public final void onAcknowledgePurchaseStart() {
    }

    @Override // tv.alnera.androidbillingmodule.callBacks.google.GooglePurchaseCallBacks
    public final void onPurchaseAcknowledgeSuccess(PurchaseData purchaseData, Map map) {
        // The PurchaseData argument is dropped, so only the map reaches the callback, and the
        // reported state is fixed at OK.
        this.callBack.onSuccess(map, EnumPurchaseState.OK);
    }

    @Override // tv.alnera.androidbillingmodule.callBacks.google.GooglePurchaseCallBacks
    public final void onPurchaseUpdateError(String str, EnumPurchaseState enumPurchaseState) {
        this.callBack.onError(str, enumPurchaseState);
    }
}
