/*
 * Collects Disposable subscriptions in a list and hands each add, close-all and release request to
 * ExpressionSubscriptionUtils, with itself as the target.
 */
package valvovia.pt;

import com.yandex.div.core.Disposable;
import com.yandex.div.internal.core.ExpressionSubscriber;

import java.util.ArrayList;
import java.util.List;

import valvovia.nu.ExpressionSubscriptionUtils;

public final class ExpressionSubscriberImpl implements ExpressionSubscriber {

    public final ArrayList subscriptions = new ArrayList();

    @Override
    public void addSubscription(Disposable disposable) {
        ExpressionSubscriptionUtils.addSubscription(this, disposable);
    }

    @Override
    public void closeAllSubscription() {
        ExpressionSubscriptionUtils.closeAllSubscription(this);
    }

    @Override
    public List getSubscriptions() {
        // Returns the live list, not a copy, so changes made through it affect this subscriber.
        return subscriptions;
    }

    @Override
    public void release() {
        ExpressionSubscriptionUtils.release(this);
    }
}
