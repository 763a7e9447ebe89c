/*
 * Implements an Executor whose mode decides where a submitted Runnable runs. Depending on mode, it
 * delegates to y01, ArchTaskExecutor, the caller's thread, AppLovinSdkUtils.runOnUiThread or
 * DivKitHistogramsModule.
 */
package valvovia.dispatch2;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.applovin.sdk.AppLovinSdkUtils;
import com.yandex.div.core.dagger.DivKitHistogramsModule;
import com.yandex.mobile.ads.impl.y01;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    public final int mode;

    public ThreadExecutor(int mode) {
        this.mode = mode;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode){
            case 0:
                y01.b(runnable);
                break;
            case 1:
                ArchTaskExecutor.a(runnable);
                break;
            case 2:
                ArchTaskExecutor.b(runnable);
                break;
            case 3:
                // Mode 3 runs synchronously on the calling thread, so execute returns only after
                // the runnable finishes, and any exception it throws reaches the caller.
                runnable.run();
                break;
            case 4:
                AppLovinSdkUtils.runOnUiThread(runnable);
                break;
            // Modes 5 and above, and all negative modes, land here.
            default:
                DivKitHistogramsModule.a(runnable);
        }
    }
}
