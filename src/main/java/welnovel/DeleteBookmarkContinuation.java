package welnovel;

import coroutines.internal.h_2;

import java.util.List;

import u8.z_2;

import y7.w_2;

/**
 * Coroutine body that deletes the bookmarks with the given ids through the view model's
 * repository.
 */
public final class DeleteBookmarkContinuation extends h_2 implements j8.d_2 {

    public final List ids;

    public final WelnoVelViewModel viewModel;

    public DeleteBookmarkContinuation(WelnoVelViewModel viewModel, List ids, c8.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.ids = ids;
    }


    /**
     * value is ignored here. Only the view model and ids carry over into the new instance.
     */
    @Override
    public final c8.d_2 create(Object value, c8.d_2 completion) {
        return new DeleteBookmarkContinuation(this.viewModel, this.ids, completion);
    }

    /**
     * Builds a fresh instance and runs its body straight away, returning w_2.a.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        DeleteBookmarkContinuation instance = (DeleteBookmarkContinuation) create((z_2) value, (c8.d_2) completion);
        w_2 unit = w_2.a;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
        this.viewModel.repository.deleteBookmark(this.ids);
        return w_2.a;
    }
}
