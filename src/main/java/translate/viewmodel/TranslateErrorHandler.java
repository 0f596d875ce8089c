/*
 * Coroutine exception handler bound to one TranslateViewModel. An uncaught failure is printed and
 * its message posted to that view model's errorMessage; postValue lets this run off the main
 * thread.
 */
package translate.viewmodel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class TranslateErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final TranslateViewModel viewModel;

    public TranslateErrorHandler(TranslateViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        e.printStackTrace();
        // getMessage() can be null, so observers of errorMessage can receive null.
        this.viewModel.errorMessage.postValue(e.getMessage());
    }
}
