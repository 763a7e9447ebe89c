// Stand-in for the Yandex DivKit library (not served): the binding of one tab page, named as the app uses it.
package com.yandex.div.internal.widget.tabs;

public interface c_2 {
    void a();
}
