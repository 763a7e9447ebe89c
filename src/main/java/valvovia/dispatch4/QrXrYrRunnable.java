/*
 * Defers one of three static calls that take a kr and a qr: code 0 goes to xr.f, code 1 to yr.j
 * and every other code to yr$a.b, each given kr before qr.
 */
package valvovia.dispatch4;

import com.ironsource.kr;
import com.ironsource.qr;
import com.ironsource.xr;
import com.ironsource.yr;
import com.ironsource.yr$a;

public final class QrXrYrRunnable implements Runnable {
    public final int type;
    public final qr qr;
    public final kr kr;

    /**
     * The two-argument form fixes the code at 2, which reaches the default branch; both
     * constructors assign by field name, so their swapped parameter orders store the same values.
     */
    public QrXrYrRunnable(kr krValue, qr qrValue) {
        this.type = 2;
        this.kr = krValue;
        this.qr = qrValue;
    }

    public QrXrYrRunnable(qr qrValue, kr krValue, int i) {
        this.type = i;
        this.qr = qrValue;
        this.kr = krValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                qr qrValue = this.qr;
                kr krValue = this.kr;
                xr.f(krValue, qrValue);
                return;
            case 1:
                qr otherQr = this.qr;
                kr otherKr = this.kr;
                yr.j(otherKr, otherQr);
                return;
            default:
                yr$a.b(this.kr, this.qr);
                return;
        }
    }
}
