// Stand-in for the Yandex DivKit library (not served): the accessibility delegate of a div list. The library is not served, so a layout pass has nothing to update.
package com.yandex.div.core.view2;

public class AccessibilityListDelegate {
    public static void a(AccessibilityListDelegate target) {
    }
}
