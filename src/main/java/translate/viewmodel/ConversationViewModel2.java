package translate.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.CoroutinesRoom;

import conversations.db.DeleteCallable;
import repository.ConversationDependencies;
import history.HistoryDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ConversationViewModel2 extends ViewModel {

    public final ConversationDependencies repository;
    public final MutableLiveData items;
    public boolean isBusy;
    public boolean isDone;
    public final MutableLiveData dataSource;
    public final MutableLiveData storageFull;
    public String queryText;
    public String lastQuery;
    /** Errors of the phrase loads, under the name the phrase screens observe. */
    public final MutableLiveData statusLive;
    /** The phrase search text, kept across a recreation of the screen. */
    public String pendingText;
    /** The sentence search text, kept across a recreation of the screen. */
    public String pendingLanguage;

    public ConversationViewModel2(ConversationDependencies repo) {
        super();
        this.repository = repo;
        // Same LiveData objects as the repository, so updates made there reach observers here.
        this.items = repo.items;
        // The opened category's sentences belong to its own screen, so a screen opened later is
        // not handed the sentences of the one before.
        this.dataSource = new MutableLiveData();
        this.storageFull = repo.storageFull;
        this.queryText = "";
        this.lastQuery = "";
        this.statusLive = repo.errorMessage;
        this.pendingText = "";
        this.pendingLanguage = "";
    }

    public final Object queryById(int id, Continuation continuation) {
        HistoryDao dao = this.repository.favPhrasesDao;
        // Throws NullPointerException at once if favPhrasesDao is null.
        dao.getClass();
        DeleteCallable callable = new DeleteCallable(dao, id, 2);
        // The true argument runs the callable inside a database transaction.
        Object result = CoroutinesRoom.execute(dao.database, true, callable, continuation);
        // The suspension marker must be returned unchanged so the caller suspends. Otherwise the
        // query result is dropped and w_2.a is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
