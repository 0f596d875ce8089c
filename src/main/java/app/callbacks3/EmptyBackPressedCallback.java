/*
 * Back-press callback that is enabled when created and has an empty handler, so any back press
 * dispatched to it is consumed and nothing happens.
 */
package app.callbacks3;

import androidx.activity.OnBackPressedCallback;

public final class EmptyBackPressedCallback extends OnBackPressedCallback {
    public EmptyBackPressedCallback() {
        super(true);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
