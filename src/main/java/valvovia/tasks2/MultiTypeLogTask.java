/*
 * Carries a kind code, a target, two payload objects and a timestamp, and on run forwards them to
 * one of five static methods chosen by the kind. Fields are set once and cast back to their
 * expected types only inside run. A mismatch between kind and payload types therefore surfaces as
 * a ClassCastException when the task runs, not when it is built.
 */
package valvovia.tasks2;

import android.content.Context;

import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.my.tracker.obfuscated.e0;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.LogEntry;
import com.ysocorp.ysonetwork.YNManager;

import java.util.Map;

public final class MultiTypeLogTask implements Runnable {

    /**
     * Values 0 through 3 pick a fixed call; any other value, negatives included, falls to the
     * InMobiSdk branch.
     */
    public final int kind;

    public final Object target;

    public final Object first;

    public final Object second;
    public final long time;

    /**
     * Generic form: the caller must pair kind with matching slot types. For example, kind 2 needs
     * an e0 target, a String in first and a Map in second.
     */
    public MultiTypeLogTask(int kind, long time, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.time = time;
    }

    /**
     * Fixes kind at 1, so this task always reaches the AnalyticsClient branch, with the metric
     * type as target.
     */
    public MultiTypeLogTask(Sdk.SDKMetric.SDKMetricType metricType, long time, LogEntry logEntry, String message) {
        this.kind = 1;
        this.target = metricType;
        this.time = time;
        this.first = logEntry;
        this.second = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                YNManager.f((YNManager) this.target, (YNManager.YNRequest) this.first, (YNManager.ActionLoad) this.second, this.time);
                return;
            case 1:
                AnalyticsClient.d((Sdk.SDKMetric.SDKMetricType) this.target, this.time, (LogEntry) this.first, (String) this.second);
                return;
            case 2:
                e0.g((e0) this.target, (String) this.first, (Map) this.second, this.time);
                return;
            case 3:
                e0.w((e0) this.target, (String) this.first, (String) this.second, this.time);
                return;
            default:
                InMobiSdk.a((Context) this.target, (String) this.first, (SdkInitializationListener) this.second, this.time);
                return;
        }
    }
}
