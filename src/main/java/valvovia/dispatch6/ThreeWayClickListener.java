/*
 * Forwards a view click to the held c9 object, choosing the handler by action: 0 calls a(view), 1
 * calls b(view), and any other value, such as 2, calls c(view).
 */
package valvovia.dispatch6;

import android.view.View;

import com.my.target.c9;

public final class ThreeWayClickListener implements View.OnClickListener {
    public final int action;
    public final c9 host;

    public ThreeWayClickListener(c9 host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.host.a(view);
                return;
            case 1:
                this.host.b(view);
                return;
            default:
                this.host.c(view);
                return;
        }
    }
}
