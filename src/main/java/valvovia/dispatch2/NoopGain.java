/*
 * Takes an ro1 and two floats and leaves everything unchanged.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.ro1;

public abstract class NoopGain {
    public static void applyGain(ro1 ro1Var, float f, float f2) {
    }
}
