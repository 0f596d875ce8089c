/*
 * Wraps an existing ConstraintLayout so it can be passed where a ViewBinding is expected; getRoot
 * returns it unchanged.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public RootBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
