/*
 * Holds the views of a card layout that comes in several variants told apart by kind, so one class
 * can carry whichever views a variant has. The first constructor takes kind from its caller, and
 * the second always produces kind 3 with a CardView root; both only store references. inflate
 * builds a kind 2 instance from freshly inflated views. getRoot returns the root cast to the type
 * its kind implies, sending the ConstraintLayout kinds through getRootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CardBinding implements ViewBinding {

    // Layout variant; 3 has a CardView root, the others a ConstraintLayout.
    public final int kind;
    /**
     * Typed as ViewGroup so it can hold either root type; getRoot and getRootLayout cast it back.
     */
    public final ViewGroup root;
    public final View imageView;
    public final View layout;
    /**
     * Object-typed; in instances built by inflate it holds an ImageView.
     */
    public final Object secondaryImage;
    public final View labelView;
    public final View titleText;
    /**
     * Stores references without checks, so kind must agree with the root's real class, because
     * getRoot casts the root according to kind. inflate passes an ImageView as titleText through
     * this constructor.
     */
    public CardBinding(ConstraintLayout root, View imageView, FrameLayout layout, Object secondaryImage, View titleText, View labelView, int kind) {
        this.kind = kind;
        this.root = root;
        this.imageView = imageView;
        this.layout = layout;
        this.secondaryImage = secondaryImage;
        this.titleText = titleText;
        this.labelView = labelView;
    }

    /**
     * Every case casts the same root to ConstraintLayout, so the result is valid only for kinds
     * whose root is one; getRoot sends kind 3 to its CardView cast instead of calling this.
     */
    public final ConstraintLayout getRootLayout() {
        int search = this.kind;
        ViewGroup group = this.root;
        switch (search) {
            case 1:
                return (ConstraintLayout) group;
            case 2:
                return (ConstraintLayout) group;
            default:
                return (ConstraintLayout) group;
        }
    }
    /**
     * Kinds 0, 1 and 2 go through getRootLayout; any other value, including 3, is cast to
     * CardView, so a kind outside 0 to 2 paired with a ConstraintLayout root throws
     * ClassCastException.
     */
    @Override
    public final View getRoot() {
        int search = this.kind;
        ViewGroup group = this.root;
        switch (search) {
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            case 0:
                return getRootLayout();
            default:
                return (CardView) group;
        }
    }

    // Inflates the layout and binds its child views; throws when one of them is missing.
    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the returned root itself.
        View view = inflater.inflate(2131558534, parent, false);
        // id always holds the child currently sought, so when a lookup returns null the exception
        // names the first missing view; for example, if the icon is found but the frame is not, id
        // still equals the frame's id at the throw.
        int id = 2131362054;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131362054);
        if (icon != null) {
            id = 2131362297;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362297);
            if (frame != null) {
                id = 2131362416;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, 2131362416);
                if (secondImage != null) {
                    id = 2131362475;
                    ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, 2131362475);
                    if (thirdImage != null) {
                        id = 2131363185;
                        TextView label = (TextView) ViewBindings.findChildViewById(view, 2131363185);
                        if (label != null) {
                            // The root is cast to ConstraintLayout and kind is fixed at 2, so
                            // getRoot takes the getRootLayout path; thirdImage lands in titleText
                            // and label in labelView.
                            return new CardBinding((ConstraintLayout) view, icon, frame, secondImage, thirdImage, label, 2);
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the saved id into a readable
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Always kind 3, so getRoot returns this CardView root; imageView holds a MaterialButton in
     * this variant.
     */
    public CardBinding(CardView root, MaterialButton imageView, ImageView layout, ImageView secondaryImage, TextView labelView, TextView titleText) {
        this.kind = 3;
        this.root = root;
        this.imageView = imageView;
        this.layout = layout;
        this.secondaryImage = secondaryImage;
        this.labelView = labelView;
        this.titleText = titleText;
    }
}
