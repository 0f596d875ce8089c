/*
 * Holds the views of an editor layout in two variants, kind 0 and kind 1, that share one set of
 * fields whose widget types differ by variant. Each constructor fixes its kind and only stores
 * references. getRoot returns the ConstraintLayout root for either kind.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;

public final class EditorBinding implements ViewBinding {

    public final int kind;
    public final ConstraintLayout root;
    public final TextView editText;
    public final Group group;
    public final ImageView previewImage;
    public final ImageView cropImage;
    public final View overlayTop;
    public final View overlayBottom;
    public final View overlayLeft;
    public final View overlayRight;
    /**
     * Object-typed so kind 0 can store a View here and kind 1 a nested ContentBinding; check kind
     * before casting.
     */
    public final Object helper;
    public final IkmWidgetAdView adView;
    public final View spacer;
    public final TextView titleText;
    public final TextView bodyText;
    /**
     * Kind 0: editText holds a MaterialButton, overlayTop a CropImageView and overlayBottom a
     * TextView.
     */
    public EditorBinding(ConstraintLayout root, MaterialButton editText, CropImageView overlayTop, ImageView previewImage, ImageView cropImage, IkmWidgetAdView adView, TextView titleText, TextView bodyText, TextView overlayBottom, View overlayLeft, View overlayRight, Group group, View helper, View spacer) {
        this.kind = 0;
        this.root = root;
        this.editText = editText;
        this.overlayTop = overlayTop;
        this.previewImage = previewImage;
        this.cropImage = cropImage;
        this.adView = adView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.overlayBottom = overlayBottom;
        this.overlayLeft = overlayLeft;
        this.overlayRight = overlayRight;
        this.group = group;
        this.helper = helper;
        this.spacer = spacer;
    }
    /**
     * Kind 1: editText holds an EditText, overlayRight a FrameLayout, spacer a RecyclerView and
     * helper a ContentBinding.
     */
    public EditorBinding(ConstraintLayout root, EditText editText, Group group, ImageView previewImage, ImageView cropImage, ImageView overlayTop, ImageView overlayBottom, ImageView overlayLeft, FrameLayout overlayRight, ContentBinding helper, IkmWidgetAdView adView, RecyclerView spacer, TextView titleText, TextView bodyText) {
        this.kind = 1;
        this.root = root;
        this.editText = editText;
        this.group = group;
        this.previewImage = previewImage;
        this.cropImage = cropImage;
        this.overlayTop = overlayTop;
        this.overlayBottom = overlayBottom;
        this.overlayLeft = overlayLeft;
        this.overlayRight = overlayRight;
        this.helper = helper;
        this.adView = adView;
        this.spacer = spacer;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    /**
     * The switch has only a default branch, so every kind returns the same root.
     */
    @Override
    public final View getRoot() {
        int search = this.kind;
        ConstraintLayout layout = this.root;
        switch (search) {
            default:
                return layout;
        }
    }
}
