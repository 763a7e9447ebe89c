/*
 * Pairs a j_2 with a String, then hands both to j_2.m, j_2.n or j_2.b depending on kind.
 */
package valvovia.dispatch;

import com.applovin.impl.sdk.j_2;

public final class AppLovinSdkValueTask implements Runnable {

    public final j_2 sdk;
    public final String value;
    public final int kind;

    public AppLovinSdkValueTask(j_2 sdk, String value, int kind) {
        this.kind = kind;
        this.sdk = sdk;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kind 0 selects m, 1 selects n and every other value selects b; the string is passed on
        // unchanged.
        switch (kind) {
            case 0: {
                j_2.m(sdk, value);
                break;
            }
            case 1: {
                j_2.n(sdk, value);
                break;
            }
            default: {
                j_2.b(sdk, value);
                break;
            }
        }
    }

}
