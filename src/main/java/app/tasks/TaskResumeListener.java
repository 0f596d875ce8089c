package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import u8.h_2;
import u8.i_2;

import y5.e_2;

public final class TaskResumeListener implements OnCompleteListener {

    public final h_2 continuation;
    public TaskResumeListener(i_2 continuation) {
        this.continuation = continuation;
    }

    // Resumes the continuation with the task's result or failure; a cancelled task cancels it.
    @Override
    public final void onComplete(Task task) {
        // A non-null exception takes precedence; cancellation is only checked when the task
        // reports none.
        Exception e = task.getException();
        h_2 continuation = this.continuation;
        if (e == null) {
            // getResult throws on a cancelled task, so this check has to come before it.
            if (task.isCanceled()) {
                continuation.f(null);
                return;
            }
            continuation.resumeWith(task.getResult());
            return;
        } else {
            continuation.resumeWith(e_2.c0(e));
        }
    }
}
