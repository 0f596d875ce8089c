/*
 * Holds direct references to the four views of a card layout so callers skip repeated lookups, and
 * getRoot hands the outer container to the code that attaches it. Both constructors fill the same
 * views and differ only in the variant they record.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardLayoutBinding implements ViewBinding {
    /**
     * Is 0 when the four-argument constructor built the binding and 1 when the constructor with
     * the extra int did.
     */
    public final int variant;

    public final ConstraintLayout container;

    public final ConstraintLayout content;

    public final ImageView icon;

    public final TextView title;

    public CardLayoutBinding(ConstraintLayout container, ConstraintLayout content,
                             ImageView icon, TextView title) {
        variant = 0;
        this.container = container;
        this.content = content;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return container;
    }

    // The trailing int only selects this constructor; the binding is marked as variant 1.
    public CardLayoutBinding(ConstraintLayout container, ConstraintLayout content,
                             ImageView icon, TextView title, int flag) {
        variant = 1;
        this.container = container;
        this.content = content;
        this.icon = icon;
        this.title = title;
    }
}
