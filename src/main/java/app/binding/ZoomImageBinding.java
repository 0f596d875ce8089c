package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import translate.all.language.translator.cameratranslator.util.ocr.CustomZoomageView;

/**
 * Binds a single layout, so unlike its sibling bindings it needs no kind field. Every field keeps
 * its exact widget type and needs no cast.
 */
public final class ZoomImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView thumbnail;
    public final ConstraintLayout container;
    public final ImageView imageView;
    public final CustomZoomageView zoomView;
    public final TextView captionText;
    public final IkmWidgetAdView adView;
    public final ImageView overlayIcon;
    public final SwitchCompat toggle;
    public final View separator;
    public final Group group;
    public ZoomImageBinding(ConstraintLayout root, ImageView thumbnail, ConstraintLayout container, ImageView imageView, CustomZoomageView zoomView, TextView captionText, IkmWidgetAdView adView, ImageView overlayIcon, SwitchCompat toggle, View separator, Group group) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.container = container;
        this.imageView = imageView;
        this.zoomView = zoomView;
        this.captionText = captionText;
        this.adView = adView;
        this.overlayIcon = overlayIcon;
        this.toggle = toggle;
        this.separator = separator;
        this.group = group;
    }

    @Override
    public final View getRoot() {
        // Returns the constructor's root unchanged.
        return this.root;
    }
}
