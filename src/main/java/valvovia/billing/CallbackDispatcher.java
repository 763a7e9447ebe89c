/*
 * Bundles up to four captured values with a kind selector so that one object can serve as the
 * callback for many unrelated listener interfaces. Each interface method forwards the captured
 * values, followed by its own arguments, to a static handler elsewhere. Every method casts first
 * through fourth to fixed types, so the creator must store them in the order that the invoked
 * method expects. A value of the wrong type makes the cast throw ClassCastException only when the
 * callback fires, not at construction. Only accept() reads kind; the other methods ignore it.
 */
package valvovia.billing;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.applovin.impl.d2;
import com.applovin.impl.j2;
import com.applovin.impl.k2;
import com.applovin.impl.q_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.sdk.c_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.my.target.d1;
import com.my.target.ib;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.WrapperResolver;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.spannable.ImageSpan;
import com.yandex.div.core.view2.spannable.SpannedTextBuilder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import alnera.ru.ctv.Billing.mvvm.interfaces.InitBillingCallBack;
import alnera.ru.ctv.Billing.mvvm.model.BillingModel;

import org.json.JSONObject;

import tv.alnera.androidbillingmodule.ServiceGoogleStrategy;
import tv.alnera.androidbillingmodule.interfaces.listeners.ExistenceServicesListener;
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestPurchasesListener;
import tv.alnera.androidbillingmodule.service.RequestPurchaseData;

public final class CallbackDispatcher implements ExistenceServicesListener, ImageSpan.OnAccessibilityClickAction, NonNullConsumer, com.applovin.impl.sdk.d_2.a_2, c_2.c_3, CancellationSignal.OnCancelListener, PurchasesResponseListener, ib.a_2, com.applovin.impl.d_2.b_2, k2.a_2 {
    // Selects the branch taken in accept()
    public final int kind;
    /**
     * Captured values with no meaning of their own; the method that runs decides which type each
     * one is cast to and where it is passed.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor that stores its arguments in order. For accept(), kind 2 routes to
     * WrapperResolver.d and any other value routes to WrapperResolver.a.
     */
    public CallbackDispatcher(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Constructor for the accessibility click action. It fixes kind at 1 and stores the list in
     * third and the text view in fourth, the reverse of the parameter order; perform() reverses
     * this again when it passes them on.
     */
    public CallbackDispatcher(Div2View div2View, BindingContext bindingContext, TextView textView, List list) {
        this.kind = 1;
        this.first = div2View;
        this.second = bindingContext;
        this.fourth = textView;
        this.third = list;
    }

    @Override // tv.alnera.androidbillingmodule.interfaces.listeners.ExistenceServicesListener
    public void callBackExistenceServices(HashMap hashMap) {
        // Hands the map reported for existing payment services, together with the captured model,
        // activity, list and init callback, to BillingModel.handleExistenceServices.
        BillingModel.handleExistenceServices((BillingModel) this.first, (Activity) this.second, (List) this.third, (InitBillingCallBack) this.fourth, hashMap);
    }

    @Override
    public void a(b_2 ad) {
        // Passes the captured service, load listener, JSON object and fourth value to
        // AppLovinAdServiceImpl.h, with the received ad appended last.
        AppLovinAdServiceImpl.h((AppLovinAdServiceImpl) this.first, (AppLovinAdLoadListener) this.second, (JSONObject) this.third, (q_2) this.fourth, ad);
    }

    @Override
    public void a(b_2 ad, String str) {
        // Same forwarding pattern as the one-argument overload, except that both the ad and the
        // string follow the four captured values.
        com.applovin.impl.sdk.d_2.a((com.applovin.impl.sdk.d_2) this.first, (com.applovin.impl.sdk.d_2.a_2) this.second, (c_2.a_2) this.third, (q_2) this.fourth, ad, str);
    }

    @Override
    public void a(Activity activity) {
        // The activity is cast to MaxDebuggerAdUnitDetailActivity, so this path accepts only that
        // activity type; any other activity throws ClassCastException.
        com.applovin.impl.h_2.b((j2) this.first, (com.applovin.impl.j_2) this.second, (com.applovin.impl.k_2) this.third, (com.applovin.impl.sdk.j_2) this.fourth, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public void a(d2 row, j2 item) {
        com.applovin.impl.h_2.c((com.applovin.impl.h_2) this.first, (com.applovin.impl.sdk.j_2) this.second, (com.applovin.impl.j_2) this.third, (com.applovin.impl.k_2) this.fourth, row, item);
    }

    /**
     * Calls a method on the captured first value with second, third (cast to Context), fourth
     * (cast to String) and then the received string.
     */
    @Override
    public void a(String str) {
        ((d1) this.first).a((com.my.target.b_2) this.second, (Context) this.third, (String) this.fourth, str);
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public void accept(Object obj) {
        // Kind 2 sends a HashSet, a builder, a parse result and a consumer to WrapperResolver.d.
        // Every other kind, including 0 and the 1 set by the text-view constructor, falls to the
        // default branch.
        switch (this.kind) {
            case 2:
                // Both branches cast the consumed object to VastResult, so feeding any other type
                // throws.
                VastResult vastResult = (VastResult) obj;
                WrapperResolver.d((HashSet) this.first, (VastResult.Builder) this.second, (ParseResult) this.third, (NonNullConsumer) this.fourth, vastResult);
                return;
            default:
                WrapperResolver.a((WrapperResolver) this.first, (NonNullConsumer) this.second, (VastTree) this.third, (valvovia.vast.WrapperResolveContext) this.fourth, (VastResult) obj);
                return;
        }
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public void onCancel() {
        // Runs when the cancellation signal fires and forwards the view, controller, third value
        // and operation to DefaultSpecialEffectsController.f.
        DefaultSpecialEffectsController.f((View) this.first, (DefaultSpecialEffectsController) this.second, (androidx.fragment.app.c_2) this.third, (SpecialEffectsController.Operation) this.fourth);
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // Forwards the Play Billing query result and purchase list, after the captured strategy,
        // listener, request data and string, to
        // ServiceGoogleStrategy.handleQueryPurchasesResponse.
        ServiceGoogleStrategy.handleQueryPurchasesResponse((ServiceGoogleStrategy) this.first, (RequestPurchasesListener) this.second, (RequestPurchaseData) this.third, (String) this.fourth, billingResult, list);
    }

    @Override // com.yandex.div.core.view2.spannable.ImageSpan.OnAccessibilityClickAction
    public void perform() {
        // Reads fourth before third so that the text view and the list reach SpannedTextBuilder.a
        // in the order the second constructor received them.
        SpannedTextBuilder.a((Div2View) this.first, (BindingContext) this.second, (TextView) this.fourth, (List) this.third);
    }
}
