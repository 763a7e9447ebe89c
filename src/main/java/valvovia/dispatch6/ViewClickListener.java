/*
 * Forwards a view click, with the held c8 instance, to one of two static c8 methods: action 0
 * calls c8.a, and any other action calls c8.b.
 */
package valvovia.dispatch6;

import android.view.View;

import com.my.target.c8;

public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final c8 host;

    public ViewClickListener(c8 host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                c8.a(this.host, view);
                return;
            default:
                c8.b(this.host, view);
                return;
        }
    }
}
