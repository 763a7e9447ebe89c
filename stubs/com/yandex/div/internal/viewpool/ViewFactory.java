// Stand-in for the Yandex DivKit library (not served): a factory of views for the view pool.
package com.yandex.div.internal.viewpool;

import android.view.View;

public interface ViewFactory {
    View createView();
}
