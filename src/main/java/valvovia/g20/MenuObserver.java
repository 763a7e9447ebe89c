/*
 * Lifecycle Observer that routes each emitted value to one of four consumers chosen by kind. It
 * casts the stored target and the value to the types that consumer needs.
 */
package valvovia.g20;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ProducerScope;

import alnera.ru.ctv.Advert.AndroidAdsManager;
import alnera.ru.ctv.Menu.MenuClass;

import tv.alnera.androidbillingmodule.service.strategy.yoomoney.yoomoneyWebView.ui.YooMoneyWebViewFragment;

public final class MenuObserver implements Observer {
    public final int kind;
    public final Object target;

    public MenuObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object arg) {
        switch (this.kind) {
            case 0:
                MenuClass.onTextObserved((MenuClass) this.target, (String) arg);
                return;
            // Kind 1 pushes the value into a coroutine channel without suspending, and the result
            // of the send is discarded.
            case 1:
                ((ProducerScope) this.target).trySend_JP2dKIU(arg);
                return;
            case 2:
                YooMoneyWebViewFragment.handleObservedValue(arg, (Function1) this.target);
                return;
            // Any other kind expects a Long value and unboxes it, so a null value here throws
            // NullPointerException.
            default:
                AndroidAdsManager.onValueChanged((AndroidAdsManager) this.target, ((Long) arg).longValue());
                return;
        }
    }
}
