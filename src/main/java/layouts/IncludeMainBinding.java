/*
 * A view binding that pairs a coordinator layout root with the binding of the content inside it;
 * getRoot hands back that root, so the host attaches the whole include through this one view.
 */
package layouts;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import databinding.ContentMainBinding;

/**
 * The home screen's app bar include (app_bar_main), which holds the screen's content.
 */
public final class IncludeMainBinding implements ViewBinding {
    public final int kind;
    public final CoordinatorLayout root;
    public final ContentMainBinding content;

    public IncludeMainBinding(CoordinatorLayout root, ContentMainBinding content, int kind) {
        this.kind = kind;
        this.root = root;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
