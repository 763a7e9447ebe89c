package valvovia.billing;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.common.c_2;

import java.util.concurrent.Executor;

import valvovia.epg.BackgroundTask;

/**
 * Holder and continuation for the cached crash reports. As the owner of a BackgroundTask it holds
 * the report controller and the task that finds the cached reports; as a continuation (kind 12) it
 * runs once that task succeeds, with the sending BackgroundTask in {@code controller} and the
 * executor in {@code reportsTask}.
 */
public final class CachedReportsTask implements SuccessContinuation {
    public final int kind;
    public final Object controller;
    public final Object reportsTask;

    public CachedReportsTask(Object controller, Object reportsTask, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.reportsTask = reportsTask;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object result) {
        switch (this.kind) {
            case 12:
                c_2 c_2Var = (c_2) ((CachedReportsTask) ((BackgroundTask) this.controller).owner).controller;
                Task sent = c_2Var.m.sendReports((Executor) this.reportsTask);
                c_2Var.r.trySetResult(null);
                return sent;
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
