/*
 * Focus-change listener that pairs a MenuClass with a TextView label and picks one of three field
 * handlers by kind. It passes the focused view and whether that view gained focus.
 */
package valvovia.g20;

import android.view.View;
import android.widget.TextView;

import alnera.ru.ctv.Menu.MenuClass;

public final class MenuFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final MenuClass menu;
    public final TextView label;

    public MenuFocusListener(MenuClass menu, TextView label, int kind) {
        this.kind = kind;
        this.menu = menu;
        this.label = label;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                MenuClass.onFirstFieldFocusChange(this.menu, this.label, v, hasFocus);
                return;
            case 1:
                MenuClass.onSecondFieldFocusChange(this.menu, this.label, v, hasFocus);
                return;
            // Kinds 0 and 1 have their own handlers, while 2 and every other value, including
            // negatives, reach onThirdFieldFocusChange.
            default:
                MenuClass.onThirdFieldFocusChange(this.menu, this.label, v, hasFocus);
                return;
        }
    }
}
