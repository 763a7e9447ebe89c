/*
 * Wraps a j_2 so that one of eleven static calls, each taking it as the only argument, runs when
 * run() is called; kind selects the call.
 */
package valvovia.dispatch;

import com.applovin.impl.d8;
import com.applovin.impl.e2;
import com.applovin.impl.sdk.j_2;

public final class AppLovinSdkActionTask implements Runnable {

    public final j_2 sdk;
    public final int kind;

    /**
     * Unlike the other tasks in this package, kind is the first constructor argument, ahead of the
     * j_2.
     */
    public AppLovinSdkActionTask(int kind, j_2 sdk) {
        this.kind = kind;
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        // Kinds 0 through 7 call j_2 methods and 8 and 9 call d8. Any value outside 0 to 9 calls
        // e2.c, so an unlisted kind runs e2.c rather than throwing.
        switch (kind) {
            case 0: {
                j_2.i(sdk);
                break;
            }
            case 1: {
                j_2.r(sdk);
                break;
            }
            case 2: {
                j_2.l(sdk);
                break;
            }
            case 3: {
                j_2.g(sdk);
                break;
            }
            case 4: {
                j_2.p(sdk);
                break;
            }
            case 5: {
                j_2.q(sdk);
                break;
            }
            case 6: {
                j_2.o(sdk);
                break;
            }
            case 7: {
                j_2.s(sdk);
                break;
            }
            case 8: {
                d8.h(sdk);
                break;
            }
            case 9: {
                d8.g(sdk);
                break;
            }
            default: {
                e2.c(sdk);
                break;
            }
        }
    }

}
