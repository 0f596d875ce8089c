package app.dictionary.ui;

import com.helper.language.database.dic.history.Recentt;

import x8.j_2;
import y7.w_2;

// Publishes each collected recent entry to the view model's live data
public final class RecentCollector implements j_2 {
    public final DictionaryViewModel viewModel;

    public RecentCollector(DictionaryViewModel dictionaryViewModel) {
        this.viewModel = dictionaryViewModel;
    }

    @Override
    public final Object emit(Object obj, c8.d_2 continuation) {
        Recentt recent = (Recentt) obj;
        // LiveData.setValue must run on the main thread, so the flow has to be collected there.
        this.viewModel.recentLiveData.setValue(recent);
        return w_2.a;
    }
}
