package valvovia.nu;

import com.yandex.div.core.Disposable;
import com.yandex.div.internal.core.ExpressionSubscriber;

import java.util.List;

/**
 * The shared bodies of ExpressionSubscriber: subscriptions are kept in the subscriber's list until
 * they are all closed.
 */
public abstract class ExpressionSubscriptionUtils {

    public static void addSubscription(ExpressionSubscriber subscriber, Disposable disposable) {
        if (disposable != null) {
            subscriber.getSubscriptions().add(disposable);
        }
    }

    public static void closeAllSubscription(ExpressionSubscriber subscriber) {
        List subscriptions = subscriber.getSubscriptions();
        for (Object subscription : subscriptions) {
            ((Disposable) subscription).close();
        }
        subscriptions.clear();
    }

    public static void release(ExpressionSubscriber subscriber) {
        closeAllSubscription(subscriber);
    }
}
