/*
 * Holds one static update hook that takes an n42 and a list; its body is empty, so calling it
 * changes nothing.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.n42;

import java.util.List;

public abstract class ItemsUpdater {
    public static void update(n42 updater, List items) {
    }
}
