/*
 * Holds the views of an inflated layout, with one constructor that stores eleven references and an
 * inflate factory that looks them up by resource id. inflate performs no null checks, so an id
 * absent from the layout leaves its field null instead of raising an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import translate.all.language.translator.cameratranslator.R;
import translate.all.language.translator.cameratranslator.util.ocr.CustomZoomageView;

public final class ZoomImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView thumbnail;
    public final ConstraintLayout constraintMenus;
    public final ImageView copyText;
    public final CustomZoomageView zoomView;
    public final TextView captionText;
    public final IkmWidgetAdView mainAdsNative;
    public final ImageView shareText;
    public final SwitchCompat toggle;
    public final View separator;
    public final Group viewLoading;
    public ZoomImageBinding(ConstraintLayout root, ImageView thumbnail, ConstraintLayout constraintMenus, ImageView copyText, CustomZoomageView zoomView, TextView captionText, IkmWidgetAdView mainAdsNative, ImageView shareText, SwitchCompat toggle, View separator, Group viewLoading) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.constraintMenus = constraintMenus;
        this.copyText = copyText;
        this.zoomView = zoomView;
        this.captionText = captionText;
        this.mainAdsNative = mainAdsNative;
        this.shareText = shareText;
        this.toggle = toggle;
        this.separator = separator;
        this.viewLoading = viewLoading;
    }

    /** Inflates activity_image_translation. */
    public static ZoomImageBinding inflate(LayoutInflater inflater) {
        // A null parent gives the root no layout parameters from a container, and the cast
        // requires the layout's root to be a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_image_translation, null, false);
        // Each generic findViewById result is cast to its constructor parameter's type, so a view
        // of the wrong class throws ClassCastException here; zoomView comes from the
        // overlayed_image_view id.
        return new ZoomImageBinding(root, root.findViewById(R.id.thumbnail), root.findViewById(R.id.constraintMenus),
                root.findViewById(R.id.copyText), root.findViewById(R.id.overlayed_image_view), root.findViewById(R.id.captionText),
                root.findViewById(R.id.main_ads_native), root.findViewById(R.id.shareText), root.findViewById(R.id.toggle),
                root.findViewById(R.id.separator), root.findViewById(R.id.viewLoading));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
