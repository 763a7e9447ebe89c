/*
 * Carries a j_2 and an SdkInitializationListener until run() is called, then passes both to one of
 * three static j_2 methods chosen by kind.
 */
package valvovia.dispatch;

import com.applovin.impl.sdk.j_2;
import com.applovin.sdk.AppLovinSdk;

public final class AppLovinSdkInitTask implements Runnable {

    public final j_2 sdk;
    public final AppLovinSdk.SdkInitializationListener initListener;
    public final int kind;

    public AppLovinSdkInitTask(j_2 sdk, AppLovinSdk.SdkInitializationListener listener, int kind) {
        this.kind = kind;
        this.sdk = sdk;
        this.initListener = listener;
    }

    @Override
    public final void run() {
        // Kind 0 calls j_2.h, 1 calls j_2.t, and any other value calls j_2.j.
        switch (kind) {
            case 0: {
                j_2.h(sdk, initListener);
                break;
            }
            case 1: {
                j_2.t(sdk, initListener);
                break;
            }
            default: {
                j_2.j(sdk, initListener);
                break;
            }
        }
    }

}
