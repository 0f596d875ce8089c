/*
 * Holds a ConstraintLayout root with a LinearLayout container and a RecyclerView, tagged with a
 * caller-supplied kind. getRootLayout and getRoot return the same root, and kind does not change
 * what getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {

    public final int kind;

    public final ConstraintLayout root;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    /**
     * Stores references as given; kind is kept, but no method here branches on it.
     */
    public ListBinding(ConstraintLayout root, LinearLayout container, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.root = root;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public final ConstraintLayout getRootLayout() {
        return this.root;
    }

    @Override
    public final View getRoot() {
        int search= this.kind;
        switch (search) {
            default:
                return this.root;
        }
    }
}
