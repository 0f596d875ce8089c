package translate.viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import data.TranslateDependencies;
import history.HistoryDao;
import u8.j0_2;
import u8.t1_2;

public final class TranslateViewModel extends ViewModel {

    public final MutableLiveData _isLoading;
    public final TranslateErrorHandler errorHandler;
    public final MutableLiveData errorMessage;
    public final TranslateDependencies repository;
    public final MutableLiveData translationResult;
    public String lastQuery;
    public Bitmap translatedBitmap;
    public t1_2 translateJob;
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
        r5.a_2.j(source, "sourceLanguage");
        r5.a_2.j(target, "translateLanguage");
        r5.a_2.j(query, "queryText");
        // Runs in the view-model scope, so the job is cancelled when the ViewModel is cleared, and
        // uncaught failures reach errorHandler. Each call overwrites translateJob without
        // cancelling the earlier job.
        this.translateJob = y5.e_2.t0(ViewModelKt.getViewModelScope(this), j0_2.b.plus(this.errorHandler), 0,
                new TranslateCoroutine(this, source, target, query, null), 2);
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
