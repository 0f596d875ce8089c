/*
 * Bridges a flow of recent entries into DictionaryViewModel. Each emitted entry replaces the value
 * of its live data, so observers see only the latest entry.
 */
package app.dictionary.ui;

import com.helper.language.database.dic.history.Recentt;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Publishes each collected recent entry to the view model's live data
public final class RecentCollector implements FlowCollector {
    public final DictionaryViewModel viewModel;

    public RecentCollector(DictionaryViewModel dictionaryViewModel) {
        this.viewModel = dictionaryViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Recentt recent = (Recentt) obj;
        // LiveData.setValue must run on the main thread, so the flow has to be collected there.
        this.viewModel.recentLiveData.setValue(recent);
        return Unit.INSTANCE;
    }
}
