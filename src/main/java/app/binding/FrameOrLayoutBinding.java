/*
 * Binds a small layout with an icon and a title whose root is either a FrameLayout or a
 * ConstraintLayout, as recorded by kind; getRoot casts the root according to that kind.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameOrLayoutBinding implements ViewBinding {

    // Layout variant; 0 has a FrameLayout root, the others a ConstraintLayout.
    public final int kind;
    public final ViewGroup root;
    public final View icon;
    public final TextView title;
    /**
     * Stores the caller's kind as given; it must match the root's class, or the cast in getRoot
     * throws ClassCastException.
     */
    public FrameOrLayoutBinding(ViewGroup root, View icon, TextView title, int kind) {
        this.kind = kind;
        this.root = root;
        this.icon = icon;
        this.title = title;
    }
    @Override
    public final View getRoot() {
        int search = this.kind;
        ViewGroup group = this.root;
        switch (search) {
            case 0:
                return (FrameLayout) group;
            default:
                return (ConstraintLayout) group;
        }
    }
}
