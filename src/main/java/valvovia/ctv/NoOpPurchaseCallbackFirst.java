/*
 * Purchase callback whose open and close handlers are empty, so both events are ignored.
 */
package valvovia.ctv;

import alnera.ru.ctv.Billing.mvvm.Billing;

/**
 * Пустые handler'ы для callback покупки.
 */
public final class NoOpPurchaseCallbackFirst implements Billing.ShowPurchaseCallback {
    @Override
    public void onOpen() {
    }

    @Override
    public void onClose() {
    }
}
