// Stand-in for the Yandex DivKit library (not served): the holder of expression subscriptions.
package com.yandex.div.internal.core;

import com.yandex.div.core.Disposable;
import java.util.List;

public interface ExpressionSubscriber {
    void addSubscription(Disposable disposable);

    void closeAllSubscription();

    List getSubscriptions();

    void release();
}
