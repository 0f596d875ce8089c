/*
 * Holds a list row's views: an outer container, an inner content layout, an image and a text.
 * inflate builds the row from the phrase category layout and finds each child by id. A second
 * constructor puts a Lottie animation view into the image slot and takes its arguments in a
 * different order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import translate.all.language.translator.cameratranslator.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ListRowBinding implements ViewBinding {
    /**
     * Is 0 after the first constructor or inflate, and 1 after the Lottie constructor.
     */
    public final int variant;

    public final ConstraintLayout container;

    public final ConstraintLayout content;

    public final ImageView animation;

    public final TextView subtitle;

    public ListRowBinding(ConstraintLayout container, ConstraintLayout content,
                          ImageView animation, TextView subtitle) {
        variant = 0;
        this.container = container;
        this.content = content;
        this.animation = animation;
        this.subtitle = subtitle;
    }

    public final ConstraintLayout getContainer() {
        return container;
    }

    @Override
    public final View getRoot() {
        return container;
    }

    /**
     * Content comes last here, unlike the first constructor. A LottieAnimationView fits the
     * ImageView field because it extends ImageView.
     */
    public ListRowBinding(ConstraintLayout container, LottieAnimationView animation,
                          TextView subtitle, ConstraintLayout content) {
        variant = 1;
        this.container = container;
        this.animation = animation;
        this.subtitle = subtitle;
        this.content = content;
    }

    /** Inflates item_phrase_category, a row of the phrase categories list. */
    public static ListRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_phrase_category, parent, attachToParent);
        // The casts assume the root is a ConstraintLayout and that each id names a view of the
        // cast type. A null from findViewById is stored without a check.
        return new ListRowBinding((ConstraintLayout) view, (ConstraintLayout) view.findViewById(R.id.phraseCategoryContent),
                (ImageView) view.findViewById(R.id.ivPhraseCategoryIcon), (TextView) view.findViewById(R.id.tvPhraseCategoryName));
    }
}
