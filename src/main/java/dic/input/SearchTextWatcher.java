/*
 * Schedules a delayed lookup task whenever the search text changes, so the task runs only after
 * typing pauses. Only afterTextChanged does any work: each change cancels any pending run of the
 * task on the shared handler and, for text longer than one character that the field did not fill
 * in itself, posts it again.
 */
package dic.input;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import app.binding.DicsInputBinding;

import app.runnables.SearchRunnable;

import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final DicsInputDataActivity activity;
    public final Handler handler;
    public final Runnable task;

    public SearchTextWatcher(DicsInputDataActivity activity, Handler handler, SearchRunnable task) {
        this.activity = activity;
        this.handler = handler;
        this.task = task;
    }

    // Debounces the lookup while the user is typing
    @Override
    public final void afterTextChanged(Editable editable) {
        DicsInputDataActivity this$0 = this.activity;
        DicsInputBinding binding = this$0.binding;
        int length = binding.searchInput.getText().toString().length();
        Runnable runnable = this.task;
        Handler handler = this.handler;
        // One character or none cancels without rescheduling, so a single letter never triggers
        // the task.
        if (length > 1) {
            DicsInputBinding binding2 = this$0.binding;
            // Text inserted by picking a completion cancels the pending run and posts none, so
            // choosing a suggestion does not also schedule a lookup.
            if (binding2.searchInput.isPerformingCompletion()) {
                handler.removeCallbacks(runnable);
            } else {
                handler.removeCallbacks(runnable);
                // Removing before posting keeps at most one pending run: typing ab and then c
                // within 200 ms cancels the run for ab, and the task fires 200 ms after c.
                handler.postDelayed(runnable, 200L);
            }
        } else {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
