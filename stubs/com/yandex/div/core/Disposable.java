// Stand-in for the Yandex DivKit library (not served): a subscription that can be closed.
package com.yandex.div.core;

public interface Disposable {
    void close();
}
