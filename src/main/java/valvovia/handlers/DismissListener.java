/*
 * Adapts several unrelated dismiss handlers to DialogInterface.OnDismissListener. The constructor
 * stores an untyped target and a selector, and onDismiss casts the target to the class that
 * selector implies before forwarding the dialog. Callers must pair each type with a target of the
 * matching class. A mismatch only surfaces as a ClassCastException when the dialog is dismissed,
 * not when the listener is built.
 */
package valvovia.handlers;

import android.content.DialogInterface;

import com.applovin.impl.h2;
import com.vungle.ads.internal.presenter.NativeAdPresenter;
import com.yandex.mobile.ads.impl.j10;
import com.yandex.mobile.ads.impl.w20;

import alnera.ru.ctv.ui.dialogs.HaveSubscriptionDialog;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    public DismissListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Values 0 to 5 pick a specific handler. Any other value treats the target as a Runnable
        // and hands it, with the dialog, to h2.b.
        switch (this.type) {
            case 0:
                com.applovin.impl.adview.a_2.r((com.applovin.impl.adview.a_2) this.target, dialogInterface);
                return;
            case 1:
                j10.b((j10) this.target, dialogInterface);
                return;
            case 2:
                w20.b((w20) this.target, dialogInterface);
                return;
            case 3:
                NativeAdPresenter.b((NativeAdPresenter) this.target, dialogInterface);
                return;
            case 4:
                ((HaveSubscriptionDialog.Companion) null).onDialogDismissed((HaveSubscriptionDialog.OnDismissListener) this.target, dialogInterface);
                return;
            case 5:
                com.applovin.impl.h_2.d((com.applovin.impl.h_2) this.target, dialogInterface);
                return;
            default:
                h2.b((Runnable) this.target, dialogInterface);
                return;
        }
    }
}
