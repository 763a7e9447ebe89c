/*
 * Defers either a VAST scan-result dispatch or a TJAdUnitJSBridge call, each with two boolean
 * flags. The constructor that is used fixes the type, so the objects in the shared target and
 * argument fields always match the casts in run(). Type 0 holds a VastScanner and a String; type 1
 * holds a TJAdUnitJSBridge and a WebView.
 */
package valvovia.tasks;

import android.webkit.WebView;

import com.tapjoy.TJAdUnitJSBridge;

import tv.alnera.hbb.vast.VastScanner;

public final class BridgeRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final boolean firstFlag;
    public final Object argument;
    public final boolean secondFlag;

    public BridgeRunnable(boolean z, VastScanner vastScanner, String str, boolean z2) {
        this.type = 0;
        this.firstFlag = z;
        this.target = vastScanner;
        this.argument = str;
        this.secondFlag = z2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The parameter order differs between the two calls: here firstFlag comes before
                // the scanner, while the bridge call below takes both flags last.
                VastScanner.dispatchScanResult(this.firstFlag, (VastScanner) this.target, (String) this.argument, this.secondFlag);
                break;
            default:
                TJAdUnitJSBridge.a((TJAdUnitJSBridge) this.target, (WebView) this.argument, this.firstFlag, this.secondFlag);
                break;
        }
    }

    public BridgeRunnable(TJAdUnitJSBridge tJAdUnitJSBridge, WebView webView, boolean z, boolean z2) {
        this.type = 1;
        this.target = tJAdUnitJSBridge;
        this.argument = webView;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

}
