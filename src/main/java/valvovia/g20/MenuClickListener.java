/*
 * Click listener bound to a MenuClass and a Dialog. Kind 0 calls onFirstDialogButtonClick and any
 * other kind calls onSecondDialogButtonClick, each receiving the menu, the dialog and the clicked
 * view.
 */
package valvovia.g20;

import android.app.Dialog;
import android.view.View;

import alnera.ru.ctv.Menu.MenuClass;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final MenuClass menu;

    public MenuClickListener(MenuClass menu, Dialog dialog, int kind) {
        this.kind = kind;
        this.menu = menu;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                MenuClass.onFirstDialogButtonClick(this.menu, this.dialog, v);
                return;
            // Every kind other than 0, including negatives, shares the second handler.
            default:
                MenuClass.onSecondDialogButtonClick(this.menu, this.dialog, v);
                return;
        }
    }
}
