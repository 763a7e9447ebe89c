/*
 * Consumes a File for a native crash fixed at construction, passing gd, the crash and the file to
 * the static Gd.a when kind is 0 and to Gd.b for any other kind.
 */
package valvovia.platform;

import io.appmetrica.analytics.coreapi.internal.backport.Consumer;
import io.appmetrica.analytics.impl.Gd;
import io.appmetrica.analytics.ndkcrashesapi.internal.NativeCrash;

import java.io.File;

public final class NativeCrashFileConsumer implements Consumer {
    public final int kind;
    public final Gd gd;
    public final NativeCrash crash;

    public NativeCrashFileConsumer(Gd gd, NativeCrash nativeCrash, int kind) {
        this.kind = kind;
        this.gd = gd;
        this.crash = nativeCrash;
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.Consumer
    public final void consume(Object obj) {
        switch (this.kind) {
            case 0:
                Gd.a(this.gd, this.crash, (File) obj);
                return;
            default:
                Gd.b(this.gd, this.crash, (File) obj);
                return;
        }
    }
}
