/*
 * Defers one call to hm0.f, with a HashSet, a do0 sink and a float, until run is invoked.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.do0;
import com.yandex.mobile.ads.impl.hm0;

import java.util.HashSet;
import java.util.Set;

public final class FloatArgTask implements Runnable {
    public final do0 sink;
    public final float scale;
    public final Set items;

    /**
     * The set reference is stored as given, so changes made to it before run are visible to hm0.f.
     */
    public FloatArgTask(HashSet hashSet, do0 do0Var, float f) {
        this.items = hashSet;
        this.sink = do0Var;
        this.scale = f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        hm0.f((HashSet) this.items, this.sink, this.scale);
    }
}
