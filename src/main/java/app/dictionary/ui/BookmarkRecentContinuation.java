/*
 * Runs the bookmarking of one recent entry as a coroutine body. create binds the captured view
 * model and entry to a new continuation, and invoke builds such a copy and runs its body at once.
 */
package app.dictionary.ui;

import com.helper.language.database.dic.history.Recentt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

// Bookmarks the given recent entry through the repository
public final class BookmarkRecentContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DictionaryViewModel viewModel;
    public final Recentt recent;

    public BookmarkRecentContinuation(DictionaryViewModel dictionaryViewModel, Recentt recentt, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dictionaryViewModel;
        this.recent = recentt;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BookmarkRecentContinuation(this.viewModel, this.recent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; create ignores it and copies the captured fields.
        BookmarkRecentContinuation lambda = (BookmarkRecentContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if the coroutine is resumed with a failed result. The repository
        // call has no suspension point, so the body finishes in this single step.
        ResultKt.throwOnFailure(obj);
        this.viewModel.repository.bookmarkRecent(this.recent);
        return Unit.INSTANCE;
    }
}
