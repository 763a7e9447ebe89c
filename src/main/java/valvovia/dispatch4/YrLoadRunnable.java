/*
 * Holds an Android Context, an rr and a qr until run(), which passes them in that order to yr.g
 * for code 0 or to yr.e for any other code.
 */
package valvovia.dispatch4;

import android.content.Context;

import com.ironsource.qr;
import com.ironsource.rr;
import com.ironsource.yr;

public final class YrLoadRunnable implements Runnable {
    public final int type;
    public final Context context;
    public final rr rr;
    public final qr qr;

    public YrLoadRunnable(Context context, rr rrValue, qr qrValue, int i) {
        this.type = i;
        this.context = context;
        this.rr = rrValue;
        this.qr = qrValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 selects yr.g; 1 and all other values, negatives included, select yr.e.
        switch (this.type) {
            case 0:
                Context context = this.context;
                rr rrValue = this.rr;
                qr qrValue = this.qr;
                yr.g(context, rrValue, qrValue);
                return;
            default:
                Context otherContext = this.context;
                rr otherRr = this.rr;
                qr otherQr = this.qr;
                yr.e(otherContext, otherRr, otherQr);
                return;
        }
    }
}
