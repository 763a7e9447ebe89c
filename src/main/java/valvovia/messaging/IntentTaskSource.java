/*
 * Pairs an intent with a task completion source so code can mark that intent's handling as
 * finished.
 */
package valvovia.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentTaskSource {
    public final TaskCompletionSource completionSource = new TaskCompletionSource();
    public final Intent intent;

    public IntentTaskSource(Intent intent) {
        this.intent = intent;
    }
}
