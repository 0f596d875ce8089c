/*
 * Lifecycle observer for a NativeAdViewModel. It leaves create, start, resume, pause and stop to
 * the interface defaults and tears down on destroy. On destroy it stops viewability tracking
 * through the repository, passes the renderer held in nativeAdRendererRef to an IndexedConsumer
 * with index 8, and stops the TTL timer.
 */
package nativead.lifecycle;

import consumers.IndexedConsumer;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;

public final class ViewModelLifecycleObserver implements Lifecycle.Observer {
    public final NativeAdViewModel viewModel;

    public ViewModelLifecycleObserver(final NativeAdViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCreate(final Lifecycle lifecycle) {
        Lifecycle.Observer.super.onCreate(lifecycle);
    }

    @Override
    public final void onStart(final Lifecycle lifecycle) {
        Lifecycle.Observer.super.onStart(lifecycle);
    }

    @Override
    public final void onResume(final Lifecycle lifecycle) {
        Lifecycle.Observer.super.onResume(lifecycle);
    }

    @Override
    public final void onPause(final Lifecycle lifecycle) {
        Lifecycle.Observer.super.onPause(lifecycle);
    }

    @Override
    public final void onStop(final Lifecycle lifecycle) {
        Lifecycle.Observer.super.onStop(lifecycle);
    }

    @Override
    public final void onDestroy(final Lifecycle lifecycle) {
        final NativeAdViewModel viewModel = this.viewModel;
        // Passes the view model's own tracker to the repository, so the tracking tied to this ad
        // is the one stopped.
        viewModel.nativeAdRepository.stopOMTracking(viewModel.omViewabilityTracker);
        // onNotNull skips the consumer when the reference yields null, for example when no
        // renderer is held any longer. The timer is stopped in either case.
        Objects.onNotNull((NativeAdRenderer) viewModel.nativeAdRendererRef.get(), new IndexedConsumer(this, 8));
        viewModel.stopTTLTimer();
    }
}
