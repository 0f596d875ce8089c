package app.dictionary.ui;

import com.helper.language.database.dic.history.Recentt;

import y7.w_2;

// Bookmarks the given recent entry through the repository
public final class BookmarkRecentContinuation extends e8.h_2 implements j8.d_2 {
    public final DictionaryViewModel viewModel;
    public final Recentt recent;

    public BookmarkRecentContinuation(DictionaryViewModel dictionaryViewModel, Recentt recentt, c8.d_2 continuation) {
        super(2, continuation);
        this.viewModel = dictionaryViewModel;
        this.recent = recentt;
    }

    @Override
    public final c8.d_2 create(Object obj, c8.d_2 continuation) {
        // Each create returns a fresh instance carrying the same view model and entry, so
        // invocations don't share state.
        return new BookmarkRecentContinuation(this.viewModel, this.recent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a u8.z_2, or the cast throws ClassCastException.
        BookmarkRecentContinuation lambda = (BookmarkRecentContinuation) create((u8.z_2) obj, (c8.d_2) obj2);
        w_2 unit = w_2.a;
        // The result of invokeSuspend is ignored; invoke always returns w_2.a.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y5.e_2.G0(obj);
        // The repository call runs directly here without suspending, and completes with w_2.a.
        this.viewModel.repository.bookmarkRecent(this.recent);
        return w_2.a;
    }
}
