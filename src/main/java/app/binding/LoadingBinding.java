/*
 * Holds the views of a screen in three variants, kinds 0, 1 and 2, each fixed by its own
 * constructor. The generic fields point at different widget types per kind. Only kind 1 also fills
 * the named alias fields, which stay null for the other kinds. getRootLayout and getRoot both
 * return the ConstraintLayout root regardless of kind.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadingBinding implements ViewBinding {

    public final int kind;
    public final ConstraintLayout root;
    public final ImageView logo;
    public final View spinner;
    public final View progressText;
    public final View lottieView;
    public final View indicator;
    /**
     * Typed as ViewGroup so it can hold a ConstraintLayout in kind 2 or a ScrollView in kinds 0
     * and 1.
     */
    public final ViewGroup scrollContainer;
    public final TextView messageText;
    /** Kind 1 (full-screen translation) views under their layout names; null in the other kinds. */
    public ImageView copyToClipboard;
    public ImageView exitButton;
    public ImageView ivSpeak;
    public LottieAnimationView lottieAnimationViewInput;
    public CircularProgressIndicator progressBarSpeakOutPut;
    /**
     * Kind 2: spinner is a ProgressBar, lottieView a TextView and indicator a ConstraintLayout.
     */
    public LoadingBinding(ConstraintLayout root, ConstraintLayout scrollContainer, ImageView logo, ProgressBar spinner, TextView messageText, TextView progressText, TextView lottieView, ConstraintLayout indicator) {
        this.kind = 2;
        this.root = root;
        this.scrollContainer = scrollContainer;
        this.logo = logo;
        this.spinner = spinner;
        this.messageText = messageText;
        this.progressText = progressText;
        this.lottieView = lottieView;
        this.indicator = indicator;
    }
    /**
     * Kind 1: the three ImageViews, the Lottie view and the progress indicator are each stored
     * twice, once in a generic field and once in a named alias. Both names refer to the same
     * widget at construction, but reassigning one does not change the other.
     */
    public LoadingBinding(ConstraintLayout root, ImageView logo, ImageView spinner, ImageView progressText, LottieAnimationView lottieView, CircularProgressIndicator indicator, ScrollView scrollContainer, TextView messageText) {
        this.kind  = 1;
        this.root = root;
        this.logo = logo;
        this.spinner = spinner;
        this.progressText = progressText;
        this.lottieView = lottieView;
        this.indicator = indicator;
        this.scrollContainer = scrollContainer;
        this.messageText = messageText;
        this.copyToClipboard = logo;
        this.exitButton = spinner;
        this.ivSpeak = progressText;
        this.lottieAnimationViewInput = lottieView;
        this.progressBarSpeakOutPut = indicator;
    }
    /**
     * Kind 0: lottieView holds a LinearLayout and indicator a Toolbar; no alias is set.
     */
    public LoadingBinding(ConstraintLayout root, ScrollView scrollContainer, ImageView logo, ImageView spinner, ImageView progressText, LinearLayout lottieView, Toolbar indicator, TextView messageText) {
        this.kind =0;
        this.root = root;
        this.scrollContainer = scrollContainer;
        this.logo = logo;
        this.spinner = spinner;
        this.progressText = progressText;
        this.lottieView = lottieView;
        this.indicator = indicator;
        this.messageText = messageText;
    }
    public final ConstraintLayout getRootLayout() {
        return root;
    }

    /**
     * kind is read, but the only branch is default, so the root is returned for any kind.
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
