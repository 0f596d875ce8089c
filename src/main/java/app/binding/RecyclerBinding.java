/*
 * Holds a ConstraintLayout root with a Group and a RecyclerView plus a caller-supplied kind;
 * getRoot returns the root for every kind.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {

    public final int kind;
    public final ConstraintLayout root;
    public final Group group;
    public final RecyclerView recyclerView;

    /**
     * Stores references as given, with no checks on kind or views.
     */
    public RecyclerBinding(ConstraintLayout root, Group group, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.root = root;
        this.group = group;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        int search = this.kind;
        switch (search) {
            default:
                return this.root;
        }
    }
}
