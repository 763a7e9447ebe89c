/*
 * Turns a view click into a call on one of five methods of a q7 owner, chosen by the type code
 * fixed at construction.
 */
package valvovia.dispatch6;

import android.view.View;

import com.my.target.q7;

public final class ActionClickDispatcher implements View.OnClickListener {
    public final int type;
    public final q7 owner;

    public ActionClickDispatcher(q7 owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Types 0, 1, 2 and 3 map to b, c, a and d; any other value, negatives included, falls
        // through to e.
        switch (type) {
            case 0:
                owner.b(view);
                break;
            case 1:
                owner.c(view);
                break;
            case 2:
                owner.a(view);
                break;
            case 3:
                owner.d(view);
                break;
            default:
                owner.e(view);
                break;
        }
    }
}
