// Stand-in for the Yandex DivKit library (not served): the binder of a div's actions. A long click hands the view to the bound action.
package com.yandex.div.core.view2.divs;

import android.view.View;

import kotlin.jvm.functions.Function1;

public class DivActionBinder {
    public static boolean g(Function1 action, View view) {
        action.invoke(view);
        return true;
    }
}
