/*
 * Forwards a view click to the held b1 object, choosing the handler by the mode fixed at
 * construction: mode 0 calls a(view), and any other mode, such as 1, calls b(view).
 */
package valvovia.dispatch6;

import android.view.View;

import com.my.target.b1;

public final class BannerClickListener implements View.OnClickListener {
    public final int mode;
    public final b1 banner;

    public BannerClickListener(b1 banner, int mode) {
        this.mode = mode;
        this.banner = banner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.banner.a(view);
                return;
            default:
                this.banner.b(view);
                return;
        }
    }
}
