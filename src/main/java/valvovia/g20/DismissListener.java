/*
 * Dialog dismiss listener that forwards to one of two static handlers chosen by kind. It passes
 * the stored owner and extra along with the dismissed dialog.
 */
package valvovia.g20;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicBoolean;

import alnera.ru.ctv.Billing.mvvm.Billing;
import alnera.ru.ctv.Menu.MenuClass;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public DismissListener(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                MenuClass.onDialogDismiss((MenuClass) this.owner, (Dialog) this.extra, dialog);
                return;
            // Any kind other than 0 expects a Billing.ShowPurchaseCallback and an AtomicBoolean,
            // and these are cast only when the dismissal happens.
            default:
                Billing.onPurchaseDialogDismiss((Billing.ShowPurchaseCallback) this.owner, (AtomicBoolean) this.extra, dialog);
                return;
        }
    }
}
