/*
 * Accepts an i60, a byte array and an ii1, and ignores all three.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.i60;
import com.yandex.mobile.ads.impl.ii1;

public abstract class NoopChunkSink {
    public static void consumeChunk(i60 i60Var, byte[] bArr, ii1 ii1Var) {
    }
}
