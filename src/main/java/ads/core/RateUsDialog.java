/*
 * Shows a bottom-sheet rating dialog only while a stored "rate" preference is false. A caller
 * constructs it with a Context and an Activity and then must call inflateDialog, which builds the
 * view binding and the BottomSheetDialog and wires their click listeners. The two show methods
 * share the same steps: set the exit hint's visibility, schedule the star animation, show or hide
 * the ad area, attach the rating listener and expand the sheet. updateRatingButton sets the action
 * button's icon and its enabled state from a rating.
 */
package ads.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.ads.events.AbstractEventEncoder;
import app.binding.ResultCardBinding;
import app.language.utils.AppExtensionsKt;
import app.ui2.LoggingAdListener;
import app.util.DismissListener;
import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import ads2.CoreController;
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.all.language.translator.cameratranslator.views.ratingbar.ScaleRatingBar;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

/**
 * The fields are typed Object and cast at each use. Most methods need binding as a
 * ResultCardBinding, context as a Context and dialog as a BottomSheetDialog. Only the (Context,
 * Activity) constructor stores a Context, and only inflateDialog sets binding and dialog.
 * The OM SDK impression-type constructor stands in RateUsDialogLibraryKinds.java, left out.
 */
public final class RateUsDialog {

    /**
     * Null until inflateDialog sets it. Methods that read it throw
     * UninitializedPropertyAccessException while it is null.
     */
    public Object binding;
    public final Object context;
    public final Object activity;
    /**
     * Set by inflateDialog right after binding. isDialogShowing, dismissDialog and both show
     * methods treat null as not yet inflated and skip their dialog work.
     */
    public Object dialog;

    public boolean ready;

    /**
     * Posts to the main looper with a 150 ms delay, so it can be called from any thread and runs
     * after the current main-thread work. The posted object receives this, i and the constant 7.
     */
    public final void animateStars(int i) {
        new Handler(Looper.getMainLooper()).postDelayed(
                new androidx.camera.video.internal.audio.g_2(
                        this, i, 7
                ), 150L
        );
    }

    /**
     * A rating of 4 or more gets an icon drawable, and anything lower clears the icon. Any rating
     * of 1 or more enables the button and makes it clickable, so 0 leaves it disabled. For
     * example, 3 enables the button with no icon. Throws if the binding has not been inflated.
     */
    public final void updateRatingButton(int rating) {
        ResultCardBinding rateUsDialogBinding = (ResultCardBinding) this.binding;
        if (rateUsDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateUsDialogBinding");
            throw null;
        }
        View button = rateUsDialogBinding.button;

        if (rating >= 4) {
            ((MaterialButton) button).setIcon(ContextCompat.getDrawable((Context) this.context, 2131231198));
        } else {
            ((MaterialButton) button).setIcon(null);
        }

        if (rating >= 1) {
            Object obj = this.binding;
            if (obj != null) {
                View view = ((ResultCardBinding) obj).button;
                ((MaterialButton) view).setEnabled(true);
                ((MaterialButton) view).setClickable(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rateUsDialogBinding");
                throw null;
            }
        } else {
            Object obj = this.binding;
            if (obj != null) {
                View view = ((ResultCardBinding) obj).button;
                ((MaterialButton) view).setEnabled(false);
                ((MaterialButton) view).setClickable(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rateUsDialogBinding");
                throw null;
            }
        }
    }

    /**
     * Does nothing when the dialog was never inflated or is already hidden. Otherwise it sets the
     * sheet to state 4, BottomSheetBehavior's collapsed state, and then dismisses it.
     */
    public final void dismissDialog() {
        BottomSheetDialog dialog = (BottomSheetDialog) this.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.getBehavior().setState(4);
            dialog.dismiss();
        }
    }

    /**
     * Must run before any show method. It inflates the layout with no parent and looks up, in
     * order, each child view that the binding needs. It throws NullPointerException naming the
     * first view it cannot find.
     */
    public final void inflateDialog() {
        final Context context = (Context) this.context;
        View inflate = LayoutInflater.from(context).inflate(2131558465, null, false);
        // i holds the id being looked up at each step, so the exception at the end can name the
        // view that was not found.
        int i = 2131362043;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362043);
        if (materialButton != null) {
            i = 2131362423;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362423);
            if (imageView != null) {
                i = 2131362562;
                View findChildViewById = ViewBindings.findChildViewById(inflate, 2131362562);
                if (findChildViewById != null) {
                    i = 2131362922;
                    ScaleRatingBar scaleRatingBar = (ScaleRatingBar) ViewBindings.findChildViewById(inflate, 2131362922);
                    if (scaleRatingBar != null) {
                        i = 2131363058;
                        View findChildViewById2 = ViewBindings.findChildViewById(inflate, 2131363058);
                        if (findChildViewById2 != null) {
                            i = 2131363111;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363111);
                            if (textView != null) {
                                i = 2131363124;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363124);
                                if (textView2 != null) {
                                    i = 2131363125;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363125);
                                    if (textView3 != null) {
                                        ResultCardBinding rateUsDialogBinding = new ResultCardBinding((ConstraintLayout) inflate, materialButton, imageView, findChildViewById, scaleRatingBar, findChildViewById2, textView, textView2, textView3);
                                        // The binding is stored before the dialog is built because
                                        // bindDialogContent reads this.binding below.
                                        this.binding = rateUsDialogBinding;
                                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                                        bottomSheetDialog.setContentView(rateUsDialogBinding.getRootLayout());
                                        // Cancelable, so the user can close the sheet without the
                                        // button, which also fires any dismiss listener set later.
                                        bottomSheetDialog.setCancelable(true);
                                        this.dialog = bottomSheetDialog;
                                        // Fills the image and texts from fixed resource ids. It
                                        // reads binding, so it has to follow the assignment above.
                                        bindDialogContent(2131231630, 2131952133, 2131952127, 2131952125);
                                        Object obj = this.binding;
                                        if (obj != null) {
                                            final ResultCardBinding rateUsDialogBinding2 = (ResultCardBinding) obj;
                                            ((MaterialButton) rateUsDialogBinding2.button).setOnClickListener(new com.google.android.material.snackbar.a_2(10, this, rateUsDialogBinding2));
                                            final int i2 = 19;
                                            rateUsDialogBinding2.titleText.setOnClickListener(new androidx.navigation.b_2(this, i2));
                                            // Returns here on success. The throw at the end is
                                            // reached only when a view lookup fails.
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("rateUsDialogBinding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final boolean isDialogShowing() {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.dialog;
        return bottomSheetDialog != null && bottomSheetDialog.isShowing();
    }

    /**
     * Makes the footer visible, then hides it again when there is no connection or the
     * IS_PURCHASED preference is true. Only otherwise does it request a banner into the footer,
     * passed as a ViewGroup when it is one and as null when it is not.
     */
    public final void showNativeAd() {
        Object obj = this.binding;
        if (obj != null) {
            View view = ((ResultCardBinding) obj).footer;
            view.setVisibility(View.VISIBLE);
            Context context = (Context) this.context;
            if (AppExtensionsKt.isInternetConnected(context)) {
                if (!AppExtensionsKt.createRecentStore(context).preferences.getBoolean("IS_PURCHASED", false)) {
                    CoreController.repository.getBannerAds().showBannerAds((Activity) this.activity,
                            view instanceof ViewGroup ? (ViewGroup) view : null, "dialog_rate_native_banner",
                            "dialog_rate_native_banner", AdsLayoutType.CUSTOM_MINI_LAYOUT, new LoggingAdListener(14));
                    return;
                }
                Intrinsics.checkNotNullExpressionValue(view, "mainAdsNative");
                view.setVisibility(View.GONE);
                return;
            }
            Intrinsics.checkNotNullExpressionValue(view, "mainAdsNative");
            view.setVisibility(View.GONE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rateUsDialogBinding");
        throw null;
    }

    /**
     * Does nothing when the "rate" preference is already true or when inflateDialog has not run.
     * Unlike showRateDialogOnDismiss, it shows the exit hint, sets no dismiss listener and tracks
     * no event.
     */
    public final void showRateDialog(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!AppExtensionsKt.createRecentStore(activity).preferences.getBoolean("rate", false)) {

            BottomSheetDialog dialog = (BottomSheetDialog) this.dialog;
            if (dialog == null) {
                return;
            }

            ResultCardBinding rateUsDialogBinding = (ResultCardBinding) binding;
            if (rateUsDialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateUsDialogBinding");
                throw null;
            }
            View tapToExit = rateUsDialogBinding.titleText;
            Intrinsics.checkNotNullExpressionValue(tapToExit, "rateUsDialogBinding.tapToExit");
            tapToExit.setVisibility(View.VISIBLE);

            // When called on the main thread, the posted animation runs after this method returns,
            // so the sheet has already been shown by the steps below.
            animateStars(1);

            showNativeAd();

            Object obj4 = this.binding;
            if (obj4 != null) {
                final ResultCardBinding rateUsDialogBinding2 = (ResultCardBinding) obj4;
                ((ScaleRatingBar) rateUsDialogBinding2.ratingBar).setOnRatingChangeListener(new com.google.android.exoplayer2.trackselection.c_2(13, this, rateUsDialogBinding2));
                if (!dialog.isShowing()) {
                    // Sets the sheet to state 3, BottomSheetBehavior's expanded state, only when
                    // it is not already showing, so a repeated call leaves a visible sheet as it
                    // is.
                    dialog.getBehavior().setState(3);
                    dialog.show();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rateUsDialogBinding");
                throw null;
            }
        }
    }

    /**
     * Follows the same steps as showRateDialog, except that it hides the exit hint and attaches a
     * dismiss listener built around function0. It tracks a screen_active event whenever the "rate"
     * preference is false, even when the dialog was never inflated.
     */
    public final void showRateDialogOnDismiss(Activity activity, final Function0 function0) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!AppExtensionsKt.createRecentStore(activity).preferences.getBoolean("rate", false)) {
            BottomSheetDialog dialog = (BottomSheetDialog) this.dialog;
            if (dialog != null) {
                ResultCardBinding rateUsDialogBinding = (ResultCardBinding) this.binding;
                if (rateUsDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rateUsDialogBinding");
                    throw null;
                }

                View tapToExit = rateUsDialogBinding.titleText;
                Intrinsics.checkNotNullExpressionValue(tapToExit, "rateUsDialogBinding.tapToExit");
                tapToExit.setVisibility(View.GONE);

                animateStars(1);

                showNativeAd();

                ResultCardBinding rateUsDialogBinding2 = (ResultCardBinding) binding;
                if (rateUsDialogBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rateUsDialogBinding");
                    throw null;
                }
                ((ScaleRatingBar) rateUsDialogBinding2.ratingBar).setOnRatingChangeListener(new com.google.android.exoplayer2.trackselection.c_2(13, this, rateUsDialogBinding2));
                if (!dialog.isShowing()) {
                    dialog.getBehavior().setState(3);
                    dialog.show();
                }
                // Set after show on every call, replacing any earlier listener. It stays attached,
                // so a later dismissDialog or a cancel also triggers it until another call
                // replaces it.
                dialog.setOnDismissListener(new DismissListener(1, function0));
            }
            // Copying with the full length gives a same-sized array of the two pairs,
            // action_type=dialog and action_name=rateus, passed as the event's parameters.
            AbstractEventEncoder.trackCustomEvent("screen_active",
                    Arrays.copyOf(new Pair[]{new Pair("action_type", "dialog"), new Pair("action_name", "rateus")}, 2));
        }
    }

    /**
     * Throws if called before binding is set, which is why inflateDialog calls it only after
     * storing the binding. The imageDesc string goes to the view held in adView, and the titleText
     * string goes to subtitleText.
     */
    public final void bindDialogContent(int imageRes, int imageDesc, int titleText, int buttonText) {
        Object obj = this.binding;
        if (obj != null) {
            final ResultCardBinding rateUsDialogBinding = (ResultCardBinding) obj;
            rateUsDialogBinding.imageView.setImageResource(imageRes);
            TextView textView = (TextView) rateUsDialogBinding.adView;
            Context context = (Context) this.context;
            textView.setText(context.getString(imageDesc));
            rateUsDialogBinding.subtitleText.setText(context.getString(titleText));
            ((MaterialButton) rateUsDialogBinding.button).setText(context.getString(buttonText));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rateUsDialogBinding");
            throw null;
        }
    }

    /**
     * Stores only the two references. No view is built until inflateDialog runs.
     */
    public RateUsDialog(Context context, Activity activity) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.context = context;
        this.activity = activity;
    }

}
