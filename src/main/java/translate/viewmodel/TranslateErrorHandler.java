package translate.viewmodel;

import u8.w_2;
import u8.x_2;

/**
 * Sends failures from coroutines that use this handler to the view model's errorMessage.
 */
public final class TranslateErrorHandler extends c8.a_2 implements x_2 {

    public final TranslateViewModel viewModel;

    public TranslateErrorHandler(TranslateViewModel viewModel) {
        super(w_2.a);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(c8.h_2 context, Throwable e) {
        e.printStackTrace();
        // postValue works from any thread. A null exception message is posted as null.
        this.viewModel.errorMessage.postValue(e.getMessage());
    }
}
