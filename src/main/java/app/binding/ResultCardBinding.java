/*
 * Holds the views of a result card layout in two variants, kind 0 and kind 1, chosen by which
 * constructor is used. Several fields are View-typed because they hold different widgets per
 * variant, so callers must check kind before casting them. getRoot and getRootLayout both return
 * the same ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.android.material.button.MaterialButton;

import translate.all.language.translator.cameratranslator.views.ratingbar.ScaleRatingBar;

public final class ResultCardBinding implements ViewBinding {
    public final View button;
    public final ImageView imageView;
    public final View divider;
    public final ConstraintLayout root;
    public final View adView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View footer;
    public final View ratingBar;
    public final int kind;
    /**
     * Kind 1: button holds a MaterialButton, ratingBar a ScaleRatingBar and divider a TextView.
     */
    public ResultCardBinding(ConstraintLayout root, MaterialButton button, ImageView imageView, View footer, ScaleRatingBar ratingBar, View adView, TextView titleText, TextView subtitleText, TextView divider) {
        this.kind = 1;
        this.button = button;
        this.divider = divider;
        this.root = root;
        this.adView = adView;
        this.footer = footer;
        this.imageView = imageView;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * In this variant button and ratingBar hold Guidelines, adView holds the RecyclerView and
     * divider the ad view, so check kind before casting those fields.
     */
    public ResultCardBinding(ConstraintLayout root, Guideline button, Guideline ratingBar, ImageView imageView, IkmWidgetAdView adView, RecyclerView divider, TextView titleText, TextView subtitleText, View footer) {
        this.kind = 0;
        this.root = root;
        this.button = button;
        this.adView = divider;
        this.divider = adView;
        this.footer = footer;
        this.imageView = imageView;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Only a default branch, so kind never changes the result.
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
    public final ConstraintLayout getRootLayout() {
        return root;
    }
}
