package welnovel;

import coroutines.internal.h_2;

import java.util.List;

import y7.w_2;

/**
 * Coroutine body that publishes one emitted list to the view model's items.
 */
public final class SetListContinuation extends h_2 implements j8.d_2 {

    public Object value;

    public final WelnoVelViewModel viewModel;

    public SetListContinuation(WelnoVelViewModel viewModel, c8.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    /**
     * Each emission gets its own instance holding that list in value.
     */
    @Override
    public final c8.d_2 create(Object value, c8.d_2 completion) {
        SetListContinuation next = new SetListContinuation(viewModel, completion);
        next.value = value;
        return next;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SetListContinuation instance = (SetListContinuation) create((List) value, (c8.d_2) completion);
        w_2 unit = w_2.a;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
        // MutableLiveData.setValue must run on the main thread, so this body has to be resumed
        // there.
        this.viewModel.items.setValue((List) this.value);
        return w_2.a;
    }
}
