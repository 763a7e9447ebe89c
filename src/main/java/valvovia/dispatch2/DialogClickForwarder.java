/*
 * Forwards a dialog button click, with the dialog and the clicked button index, to one of two
 * static cy handlers; mode 0 picks cy.c and any other mode picks cy.d.
 */
package valvovia.dispatch2;

import android.content.DialogInterface;

import com.yandex.mobile.ads.impl.cy;

public final class DialogClickForwarder implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogClickForwarder(int i) {
        this.mode = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                cy.c(dialogInterface, i);
                return;
            default:
                cy.d(dialogInterface, i);
                return;
        }
    }
}
