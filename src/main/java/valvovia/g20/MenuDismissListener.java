/*
 * Dismiss listener that holds only a MenuClass. Kind 0 routes the dismissal to
 * onFirstDialogDismiss and every other kind to onSecondDialogDismiss, passing the dismissed dialog
 * interface.
 */
package valvovia.g20;

import android.content.DialogInterface;

import alnera.ru.ctv.Menu.MenuClass;

public final class MenuDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final MenuClass menu;

    /**
     * No dialog is stored, so the handlers get only the menu and the interface passed in at
     * dismissal.
     */
    public MenuDismissListener(MenuClass menu, int kind) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                MenuClass.onFirstDialogDismiss(this.menu, dialogInterface);
                return;
            default:
                MenuClass.onSecondDialogDismiss(this.menu, dialogInterface);
                return;
        }
    }
}
