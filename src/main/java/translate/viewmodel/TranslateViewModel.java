package translate.viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import repository.TranslateDependencies;
import history.HistoryDao;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class TranslateViewModel extends ViewModel {

    public final MutableLiveData<Boolean> _isLoading;
    public final TranslateErrorHandler errorHandler;
    public final MutableLiveData<String> errorMessage;
    public final TranslateDependencies repository;
    public final MutableLiveData translationResult;
    public String lastQuery;
    public Bitmap translatedBitmap;
    public Job translateJob;
    public String queryText;
    public Bitmap sourceBitmap;

    public TranslateViewModel(TranslateDependencies repository) {
        this.repository = repository;
        this.queryText = "";
        this._isLoading = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.translationResult = new MutableLiveData();
        this.lastQuery = "";
        this.errorHandler = new TranslateErrorHandler(this);
    }

    public final void translate(String source, String target, String query) {
        Intrinsics.checkNotNullParameter(source, "sourceLanguage");
        Intrinsics.checkNotNullParameter(target, "translateLanguage");
        Intrinsics.checkNotNullParameter(query, "queryText");
        // Runs in the view-model scope, so the job is cancelled when the ViewModel is cleared, and
        // uncaught failures reach errorHandler. Each call cancels the earlier job before
        // overwriting translateJob.
        Job previousJob = this.translateJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        this.translateJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(this.errorHandler), CoroutineStart.DEFAULT,
                new TranslateCoroutine(this, source, target, query, null));
    }

    /**
     * Starts a screen's session idle: a translation still running from before is cancelled, so
     * its late result cannot land in the new session.
     */
    public final void startIdleMonitoring() {
        Job job = this.translateJob;
        if (job != null && job.isActive()) {
            job.cancel(null);
        }
    }

    /** True while a translation is running, false once its result or its failure came back. */
    public final LiveData<Boolean> getIsLoading() {
        return this._isLoading;
    }

    /**
     * Blocks the calling thread until the update is committed.
     */
    public final void updateStatusById(int id, int status) {
        HistoryDao dao = this.repository.historyDao;
        RoomDatabase __db = dao.database;
        // Throws if called from inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        SharedSQLiteStatement __stmt = dao.updateFavStatement;
        // The statement is shared, so it is released in finally and handed back even if the update
        // throws.
        SupportSQLiteStatement statement = __stmt.acquire();
        // Positions 1 and 2 must follow the placeholder order in updateFavStatement.
        statement.bindLong(1, (long) id);
        statement.bindLong(2, (long) status);
        __db.beginTransaction();

        try {
            statement.executeUpdateDelete();
            // Without this call, endTransaction rolls the update back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __stmt.release(statement);
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
    }

}
