/*
 * Holds a d_2 and runs d_2.d on it when kind is 0, or d_2.c for any other kind.
 */
package valvovia.dispatch;

import com.applovin.impl.sdk.d_2;

public final class AppLovinSdkImplTask implements Runnable {

    public final d_2 sdk;
    public final int kind;

    /**
     * kind comes after the d_2 in the constructor.
     */
    public AppLovinSdkImplTask(d_2 sdk, int kind) {
        this.kind = kind;
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                d_2.d(sdk);
                break;
            }
            default: {
                d_2.c(sdk);
                break;
            }
        }
    }

}
