/*
 * Adapts three unrelated two-argument calls to one BiConsumer: the constructor stores a target and
 * a selector, and accept() casts the target and both arguments to the types the chosen call needs.
 */
package callbacks;

import android.net.Uri;
import android.widget.ImageView;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.nativead.repository.NativeAdRepository;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class DispatchingConsumer implements BiConsumer {
    // Selects which target call accept() dispatches to.
    public final int type;
    public final Object target;

    public DispatchingConsumer(Object listener, int i) {
        this.type = i;
        this.target = listener;
    }

    @Override
    public final void accept(Object first, Object second) {
        int i = this.type;
        Object receiver = this.target;
        // Selector 0 passes a Uri and an ImageView to NativeAdRepository, 1 passes two strings to
        // MraidPresenterImpl, and any other value reports an ad violation; a target or argument of
        // the wrong type throws ClassCastException.
        switch (i) {
            case 0:
                NativeAdRepository.s((NativeAdRepository) receiver, (Uri) first, (ImageView) second);
                return;
            case 1:
                MraidPresenterImpl.d((MraidPresenterImpl) receiver, (String) first, (String) second);
                return;
            default:
                ((RichMediaAdContentView.Callback) receiver).onAdViolation((String) first, (String) second);
                return;
        }
    }
}
