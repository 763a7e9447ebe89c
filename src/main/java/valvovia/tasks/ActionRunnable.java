/*
 * Lets a kotlin Function0 be queued and later handed to one of eleven static helpers, chosen by
 * type. run() never invokes the action itself. It only passes the action to the selected helper,
 * so whether and where the action executes depends on that helper.
 */
package valvovia.tasks;

import androidx.core.view.ViewKt;

import com.inmobi.media.P;
import com.yandex.div.histogram.DefaultTaskExecutor;
import com.yandex.div.internal.util.UiThreadHandler;
import com.yandex.mobile.ads.impl.ff;
import com.yandex.mobile.ads.impl.ze;

import kotlin.jvm.functions.Function0;

import tv.alnera.hbb.ui.TvisPlayerFragment;
import tv.alnera.hbb.ui.TvisPlayerFragment$onViewCreated$1;
import tv.alnera.hbb.vast.VastScanner;
import tv.alnera.limemetrica.yandexMetrica.data.WatchingTimeData;

/** Runs one of several callbacks on the given action, selected by {@code type}. */
public final class ActionRunnable implements Runnable {
    /**
     * Values 0 to 9 select named helpers. Any other value reaches the
     * TvisPlayerFragment$onViewCreated$1 helper, so an unknown type runs that default instead of
     * failing.
     */
    public final int type;
    public final Function0 action;

    public ActionRunnable(Function0 function0, int i) {
        this.type = i;
        this.action = function0;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                VastScanner.runCallback(this.action);
                break;
            case 1:
                ((WatchingTimeData.Companion) null).runCallback(this.action);
                break;
            case 2:
                ViewKt.a(this.action);
                break;
            case 3:
                DefaultTaskExecutor.a(this.action);
                break;
            case 4:
                ff.b(this.action);
                break;
            case 5:
                ze.b(this.action);
                break;
            case 6:
                UiThreadHandler.a(this.action);
                break;
            case 7:
                // Types 7 and 8 both pass the action to P; they differ only in whether b or a is
                // called.
                P.b(this.action);
                break;
            case 8:
                P.a(this.action);
                break;
            case 9:
                // Type 9 uses the fragment's own static helper, whereas the default uses the
                // helper on the onViewCreated class.
                TvisPlayerFragment.runCallback(this.action);
                break;
            default:
                TvisPlayerFragment$onViewCreated$1.runCallback(this.action);
                break;
        }
    }

}
