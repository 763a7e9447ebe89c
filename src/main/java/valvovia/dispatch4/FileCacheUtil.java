/*
 * Helpers for a cache file held by an hb task. One checks whether the file exists; the other
 * rebuilds the file and, on failure, reports to the task's callback instead of throwing.
 */
package valvovia.dispatch4;

import com.ironsource.hb;
import com.ironsource.o9;
import com.ironsource.sdk.utils.IronSourceStorageUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public abstract class FileCacheUtil extends Object {
    public static boolean cacheFileExists(hb task) {
        return task.j().exists();
    }

    /**
     * Calls task.k().a(task) first, then deletes any existing file so the following call starts
     * without it. Exceptions from these first steps are not caught here.
     */
    public static void recreateCacheFile(hb task) {
        task.k().a(task);
        if (task.j().exists()) {
            IronSourceStorageUtils.deleteFile(task.j());
        }
        try {
            // Only failures of this call are caught. The method then returns normally, so callers
            // learn of the error only through task.i().
            task.k().a(task.j(), task.c().value(), 5, 5);
        } catch (Exception e) {
            o9.d().a(e);
            // Report the failure to the task's result callback.
            Function1 onResult = task.i();
            Result.Companion companion = Result.Companion;
            // createFailure wraps e, so the boxed Result handed to the callback is a failure
            // carrying that exception.
            onResult.invoke(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(e))));
        }
    }
}
