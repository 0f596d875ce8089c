/*
 * Holds the views of an item layout in several variants selected by kind, which every constructor
 * takes from its caller. Fields are loosely typed so each variant can store its own widgets, and
 * getCrown and getProgressDownloading cast two of them back. getRoot returns a CardView root for
 * kind 4 and otherwise goes through getRootLayout.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBinding implements ViewBinding {

    // Layout variant; 4 has a CardView root, the others a ConstraintLayout.
    public final int kind;
    public final ViewGroup root;
    public final TextView titleText;
    public final View subtitleText;
    public final View iconView;
    public final View badgeView;
    /**
     * The only constructor with a ViewGroup root, so it is the one that can build kind 4 with a
     * CardView.
     */
    public ItemBinding(ViewGroup root, TextView titleText, TextView subtitleText, View iconView, View badgeView, int kind) {
        this.kind  = kind;
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.badgeView = badgeView;
    }
    /**
     * Takes a ConstraintLayout root, so passing kind 4 here would make getRoot's CardView cast
     * throw.
     */
    public ItemBinding(ConstraintLayout root, View iconView, ImageView badgeView, TextView titleText, TextView subtitleText, int kind) {
        this.kind  = kind;
        this.root = root;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * All cases cast to ConstraintLayout, including 4, which getRoot never routes here.
     */
    public final ConstraintLayout getRootLayout() {
        int search = this.kind;
        ViewGroup group = this.root;
        switch (search) {
            case 1:
                return (ConstraintLayout) group;
            case 2:
                return (ConstraintLayout) group;
            case 4:
                return (ConstraintLayout) group;
            case 3:
                return (ConstraintLayout) group;
            default:
                return (ConstraintLayout) group;
        }
    }
    /**
     * Kind 4 casts the root to CardView. Kinds 0 to 3 and any other value go to getRootLayout,
     * where the default case returns directly instead of breaking.
     */
    @Override
    public final View getRoot() {
        int search= this.kind;
        ViewGroup group = this.root;
        View v;
        switch (search) {
            case 1:
                v= getRootLayout();break;
            case 2:
                v=getRootLayout();break;
            case 4:
                v=(CardView)group;break;
            case 3:
                v=getRootLayout();break;
            case 0:
                v=getRootLayout();break;
            default:
                return getRootLayout();
        }
        return v;
    }
    /**
     * Only this constructor takes a View subtitleText, so it is the only one that can carry the
     * ProgressBar getProgressDownloading casts to. It also takes an ImageView iconView, which
     * getCrown relies on.
     */
    public ItemBinding(ConstraintLayout root, ImageView iconView, ImageView badgeView, View subtitleText, TextView titleText, int kind) {
        this.kind  = kind;
        this.root = root;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /** Kind 3, the language download row: the crown (iconView). */
    public final ImageView getCrown() {
        return (ImageView) iconView;
    }

    /** Kind 3, the language download row: the download progress (subtitleText). */
    public final ProgressBar getProgressDownloading() {
        return (ProgressBar) subtitleText;
    }
}
