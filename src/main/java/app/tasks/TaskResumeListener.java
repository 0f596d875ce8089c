/*
 * Bridges a Google Play services Task to a suspended Kotlin coroutine. The listener keeps the
 * continuation it was built with and, when the task completes, resumes that continuation once with
 * the task's value, its failure, or a cancellation.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.ResultKt;

public final class TaskResumeListener implements OnCompleteListener {

    public final CancellableContinuation continuation;
    public TaskResumeListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    // Resumes the continuation with the task's result or failure; a cancelled task cancels it.
    @Override
    public final void onComplete(Task task) {
        // Failure is checked first, and only a task with no exception is tested for cancellation;
        // cancel(null) cancels the continuation with no cause.
        Exception e = task.getException();
        CancellableContinuation continuation = this.continuation;
        if (e == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
                return;
            }
            // The raw result passes as a successful Result value, whereas a failure must be
            // wrapped by createFailure so that resumeWith rethrows it in the coroutine.
            continuation.resumeWith(task.getResult());
            return;
        } else {
            continuation.resumeWith(ResultKt.createFailure(e));
        }
    }
}
