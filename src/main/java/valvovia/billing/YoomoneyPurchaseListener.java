/*
 * Turns the result of a purchases request into a success report for a YooMoney purchase. A
 * returned map is forwarded unchanged. A request error is still reported as success, using a
 * one-entry map built from the stored product id and package name.
 */
package valvovia.billing;

import java.util.HashMap;
import java.util.Map;

import alnera.ru.ctv.Billing.mvvm.interfaces.RequestBuyYoomoneyPurchacesCallBack;
import alnera.ru.domain.utils.LogD;

import tv.alnera.androidbillingmodule.interfaces.listeners.RequestPurchasesListener;
import tv.alnera.androidbillingmodule.service.EnumPurchaseState;
import tv.alnera.androidbillingmodule.service.PurchaseData;

public final class YoomoneyPurchaseListener implements RequestPurchasesListener {
    public final RequestBuyYoomoneyPurchacesCallBack callBack;
    public final String productId;
    public final String packageName;

    public YoomoneyPurchaseListener(RequestBuyYoomoneyPurchacesCallBack requestBuyYoomoneyPurchacesCallBack, String str, String str2) {
        this.callBack = requestBuyYoomoneyPurchacesCallBack;
        this.productId = str;
        this.packageName = str2;
    }

    @Override // tv.alnera.androidbillingmodule.interfaces.listeners.RequestPurchasesListener
    public final void onErrorRequestPurchases(String str) {
        LogD.d("subscription", "onYMWebPurchaseSuccess onErrorRequestPurchases " + str);
        // Builds a map keyed by product id. For example, product "p1" in package "a.b" yields
        // {"p1": PurchaseData with productId p1 and packageName a.b}, so the caller receives the
        // product even though the query failed.
        HashMap<String, PurchaseData> hashMap = new HashMap<>();
        String str2 = this.productId;
        hashMap.put(str2, new PurchaseData.Builder().setProductId(str2).setPackageName(this.packageName).build());
        this.callBack.onSuccess(hashMap, EnumPurchaseState.OK);
    }

    @Override // tv.alnera.androidbillingmodule.interfaces.listeners.RequestPurchasesListener
    public final void onSuccessRequestPurchases(Map map) {
        this.callBack.onSuccess(map, EnumPurchaseState.OK);
    }
}
