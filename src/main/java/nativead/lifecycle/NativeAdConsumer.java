/*
 * Consumer that routes a result into NativeAdViewModel's static callbacks by kind. Kind 0 casts
 * the value to AdResponse and passes it to h with the view model. Any other kind casts it to
 * Throwable and passes it to g.
 */
package nativead.lifecycle;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;

public final class NativeAdConsumer implements Consumer {
    /**
     * kind is fixed in the constructor, and a value of the wrong type for it throws
     * ClassCastException in accept.
     */
    public final int kind;
    public final NativeAdViewModel viewModel;

    public NativeAdConsumer(final NativeAdViewModel viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(final Object o) {
        switch (kind) {
            case 0: {
                NativeAdViewModel.h(this.viewModel, (AdResponse) o);
                return;
            }
            default:
                NativeAdViewModel.g(this.viewModel, (Throwable) o);
                return;
        }
    }
}
