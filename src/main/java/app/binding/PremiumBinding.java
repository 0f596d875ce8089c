/*
 * Holds the premium screen's views, passed in through the public constructor and stored as given.
 * Each of the three plans (lifetime, monthly and weekly) has its own row layout, title,
 * description, price text and progress bar. The fields mirror this in three parallel sets. The
 * root is a MotionLayout rather than a ConstraintLayout, and getRoot returns it as a View.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import translate.all.language.translator.cameratranslator.slider.imageslider.ImageSlider;

/**
 * The premium screen (activity_premium): the three plan rows with their titles, descriptions,
 * prices and price spinners, the feature slider, the close icon and the info line.
 */
public final class PremiumBinding implements ViewBinding {
    public final MotionLayout root;
    public final ConstraintLayout lifetimeLayout;
    public final ConstraintLayout monthlyLayout;
    public final ConstraintLayout weeklyLayout;
    public final TextView txtLifeTimeDescription;
    public final TextView txtMonthlyDescription;
    public final TextView txtWeeklyDescription;
    public final ImageSlider imageSlider;
    public final ImageView imgClose;
    /**
     * One progress bar per plan; each plan's bar and its price text are separate views, so the
     * caller decides which one shows.
     */
    public final ProgressBar progressLifetime;
    public final ProgressBar progressMonthly;
    public final ProgressBar progressWeekly;
    public final TextView txtLifeTime;
    public final TextView txtLifeTimePrice;
    public final TextView txtMonthly;
    public final TextView txtMonthlyPrice;
    public final TextView txtInfo;
    public final TextView txtWeekly;
    public final TextView txtWeeklyPrice;

    /**
     * Parameters follow field order: the three layouts, the three descriptions, the slider, the
     * close icon, the three progress bars, then title and price pairs, with txtInfo between the
     * monthly and weekly pairs. A swapped argument would show one plan's price in another plan's
     * row; no argument is checked.
     */
    public PremiumBinding(MotionLayout root, ConstraintLayout lifetimeLayout, ConstraintLayout monthlyLayout, ConstraintLayout weeklyLayout,
                          TextView txtLifeTimeDescription, TextView txtMonthlyDescription, TextView txtWeeklyDescription,
                          ImageSlider imageSlider, ImageView imgClose, ProgressBar progressLifetime, ProgressBar progressMonthly,
                          ProgressBar progressWeekly, TextView txtLifeTime, TextView txtLifeTimePrice, TextView txtMonthly,
                          TextView txtMonthlyPrice, TextView txtInfo, TextView txtWeekly, TextView txtWeeklyPrice) {
        this.root = root;
        this.lifetimeLayout = lifetimeLayout;
        this.monthlyLayout = monthlyLayout;
        this.weeklyLayout = weeklyLayout;
        this.txtLifeTimeDescription = txtLifeTimeDescription;
        this.txtMonthlyDescription = txtMonthlyDescription;
        this.txtWeeklyDescription = txtWeeklyDescription;
        this.imageSlider = imageSlider;
        this.imgClose = imgClose;
        this.progressLifetime = progressLifetime;
        this.progressMonthly = progressMonthly;
        this.progressWeekly = progressWeekly;
        this.txtLifeTime = txtLifeTime;
        this.txtLifeTimePrice = txtLifeTimePrice;
        this.txtMonthly = txtMonthly;
        this.txtMonthlyPrice = txtMonthlyPrice;
        this.txtInfo = txtInfo;
        this.txtWeekly = txtWeekly;
        this.txtWeeklyPrice = txtWeeklyPrice;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
