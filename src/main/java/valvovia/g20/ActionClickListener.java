/*
 * One click listener class serves two unrelated handlers. Kind 0 forwards a click to the menu's
 * edit-dialog handler, and any other kind forwards it to DivActionBinder.d. The five generic
 * fields hold that handler's arguments in order and are cast back when the click happens.
 */
package valvovia.g20;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper;
import com.yandex.div2.DivAction;

import alnera.ru.ctv.Menu.MenuClass;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object source;
    public final View view;
    public final Object payload;
    public final Object container;

    /**
     * Field types are not checked here. A value that does not match the casts for the chosen kind
     * fails with ClassCastException only when the view is clicked.
     */
    public ActionClickListener(Object owner, Object source, View view, Object payload, Object container, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.view = view;
        this.payload = payload;
        this.container = container;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (this.kind) {
            case 0:
                // For kind 0, source and view must be two EditTexts, payload a String, and
                // container the Dialog.
                MenuClass.onEditDialogClick((MenuClass) this.owner, (EditText) this.source, (EditText) this.view, (String) this.payload, (Dialog) this.container, clickedView);
                return;
            default:
                DivActionBinder.d((BindingContext) this.owner, (DivActionBinder) this.source, this.view, (DivAction) this.payload, (OverflowMenuWrapper) this.container, clickedView);
                return;
        }
    }
}
