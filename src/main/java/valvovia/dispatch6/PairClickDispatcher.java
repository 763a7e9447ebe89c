/*
 * Binds a v4 owner to a k4 item for clicks. Type 0 calls owner.a(item, view) and any other type
 * calls owner.b(item, view), so the item travels with each click.
 */
package valvovia.dispatch6;

import android.view.View;

import com.my.target.k4;
import com.my.target.v4;

public final class PairClickDispatcher implements View.OnClickListener {
    public final int type;
    public final v4 owner;
    public final k4 item;

    public PairClickDispatcher(v4 owner, k4 item, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                owner.a(item, view);
                break;
            default:
                owner.b(item, view);
                break;
        }
    }
}
