/*
 * Holds the views of a content layout that has several variants numbered by kind, with the same
 * generic fields pointing at different widget types in each variant. Most constructors fix their
 * own kind, while the first takes it from the caller; bind builds a kind 5 instance from an
 * existing view tree. getRoot dispatches on kind to getFrameRoot or getConstraintRoot, which both
 * cast the shared root field, so kind and the root's real class must agree.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ContentBinding implements ViewBinding {
    // Layout variant; 3 and 4 have a FrameLayout root, the others a ConstraintLayout.
    public final int kind;
    /**
     * Typed as ViewGroup because variants root at either a FrameLayout or a ConstraintLayout.
     */
    public final ViewGroup root;
    public final View imageView;
    public final View lottieView;
    public final View progressView;
    public final TextView titleText;
    public final View bodyText;
    public final View divider;
    /**
     * The only constructor taking kind from its caller; no other constructor sets kinds 2 or 3, so
     * those variants can only be built here.
     */
    public ContentBinding(ViewGroup root, ImageView imageView, LottieAnimationView lottieView, CircularProgressIndicator progressView, TextView titleText, TextView bodyText, MaterialDivider divider, int kind) {
        this.kind = kind;
        this.root = root;
        this.imageView = imageView;
        this.lottieView = lottieView;
        this.progressView = progressView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.divider = divider;
    }
    /**
     * Kind 5, the variant bind produces; lottieView takes a ConstraintLayout here.
     */
    public ContentBinding(ConstraintLayout root, ImageView imageView, ConstraintLayout lottieView, TextView titleText, TextView bodyText, View progressView, View divider) {
        this.kind = 5;
        this.root = root;
        this.imageView = imageView;
        this.lottieView = lottieView;
        this.titleText = titleText;
        this.progressView = progressView;
        this.divider = divider;
        this.bodyText = bodyText;
    }
    /**
     * Kind 6: progressView holds an ImageView and divider a ConstraintLayout.
     */
    public ContentBinding(ConstraintLayout root, ImageView imageView, ConstraintLayout lottieView, TextView titleText, ImageView progressView, ConstraintLayout divider, TextView bodyText) {
        this.kind = 6;
        this.root = root;
        this.imageView = imageView;
        this.lottieView = lottieView;
        this.titleText = titleText;
        this.progressView = progressView;
        this.divider = divider;
        this.bodyText = bodyText;
    }
    /**
     * Kind 0: imageView and lottieView hold TextViews, while progressView and divider hold
     * Guidelines.
     */
    public ContentBinding(ConstraintLayout root, TextView titleText, TextView bodyText, Guideline progressView, Guideline divider, TextView imageView, TextView lottieView) {
        this.kind = 0;
        this.root = root;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.progressView = progressView;
        this.divider = divider;
        this.imageView = imageView;
        this.lottieView = lottieView;
    }
    /**
     * Kind 4, rooted at a FrameLayout: bodyText holds an ImageView and divider a ProgressBar.
     */
    public ContentBinding(FrameLayout root, ImageView bodyText, ImageView imageView, ImageView lottieView, FrameLayout progressView, ProgressBar divider, TextView titleText) {
        this.kind = 4;
        this.root = root;
        this.bodyText = bodyText;
        this.imageView = imageView;
        this.lottieView = lottieView;
        this.progressView = progressView;
        this.divider = divider;
        this.titleText = titleText;
    }
    /**
     * Kind 1: imageView holds a TextView and progressView a RoundedImageView.
     */
    public ContentBinding(ConstraintLayout root, ImageView lottieView, RoundedImageView progressView, TextView titleText, TextView bodyText, TextView imageView, ImageView divider) {
        this.kind = 1;
        this.root = root;
        this.lottieView = lottieView;
        this.progressView = progressView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.imageView = imageView;
        this.divider = divider;
    }
    // Binds the child views of an inflated layout; throws when one of them is missing.
    public static ContentBinding bind(View view) {
        // id tracks the view being looked up, so the exception names the first missing one; for
        // example, if the image is found but the title is not, the message carries the title's id.
        int id = 2131362517;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, 2131362517);
        if (image != null) {
            // The cast happens only after the first child is found, and it requires the passed
            // view to be a ConstraintLayout. That same object is later stored both as root and as
            // lottieView.
            ConstraintLayout layout = (ConstraintLayout) view;
            id = 2131363221;
            TextView titleTV = (TextView) ViewBindings.findChildViewById(view, 2131363221);
            if (titleTV != null) {
                id = 2131363230;
                TextView bodyTV = (TextView) ViewBindings.findChildViewById(view, 2131363230);
                if (bodyTV != null) {
                    id = 2131363300;
                    View progress = ViewBindings.findChildViewById(view, 2131363300);
                    if (progress != null) {
                        id = 2131363304;
                        View line = ViewBindings.findChildViewById(view, 2131363304);
                        if (line != null) {
                            // Arguments match the kind 5 constructor, so getRoot on the result
                            // goes through getConstraintRoot.
                            return new ContentBinding(layout, image, layout, titleTV, bodyTV, progress, line);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both branches cast root to FrameLayout; getRoot calls this only for kinds 3 and 4.
     */
    public final FrameLayout getFrameRoot() {
        int search = this.kind;
        ViewGroup group = this.root;
        switch (search) {
            case 3:
                return (FrameLayout) group;
            default:
                return (FrameLayout) group;
        }
    }

    /**
     * Every case performs the same ConstraintLayout cast; getRoot uses it for all kinds except 3
     * and 4.
     */
    public final ConstraintLayout getConstraintRoot() {
        int search = this.kind;
        ViewGroup group = this.root;
        switch (search) {
            case 0:
                return (ConstraintLayout) group;
            case 5:
                return (ConstraintLayout) group;
            case 2:
                return (ConstraintLayout) group;
            case 1:
                return (ConstraintLayout) group;
            default:
                return (ConstraintLayout) group;
        }
    }

    /**
     * Kinds 3 and 4 map to getFrameRoot, and every other value, including unlisted ones such as 2,
     * maps to getConstraintRoot. For example, a kind 4 instance built with a FrameLayout returns
     * that FrameLayout through getFrameRoot.
     */
    @Override
    public final View getRoot() {
        int search = this.kind;

        View v;

        switch (search) {
            case 5:
                v=getConstraintRoot();break;
            case 6:
                v=getConstraintRoot();break;
            case 3:
                v=getFrameRoot();break;
            case 0:
                v=getConstraintRoot();break;
            case 1:
                v=getConstraintRoot();break;
            case 4:
                v=getFrameRoot();break;
            default:
                v=getConstraintRoot();
        }
        return v;
    }
}
