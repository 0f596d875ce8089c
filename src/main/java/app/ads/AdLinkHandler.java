/*
 * Shows a non-cancelable download progress dialog, and a second constructor sets up font-asset
 * state for a Lottie drawable. Which of these the shared Object fields hold depends on the
 * constructor that ran. On the dialog path, the Activity constructor stores the context.
 * showDownloadDialog then inflates the layout, caches the binding, progress bar, text views and
 * dialog in the fields, and shows the dialog. updateProgress reads those cached views, so it needs
 * a prior showDownloadDialog call.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.binding.LoadingBinding;

import java.util.HashMap;

import com.airbnb.lottie.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.model.MutablePair;

/**
 * These fields serve unrelated roles. What each holds depends on the constructor or setters used,
 * so each method works only after the matching one; a wrong pairing fails with ClassCastException.
 * The ad SDKs' roles (request, Amazon links, Smaato URLs, transport event) stand in
 * AdLinkHandlerLibraryKinds.java, left out of the build.
 */
public final class AdLinkHandler {

    // Each constructor fills these fields for its own use
    public Object listener;
    /**
     * Dialog path: the LoadingBinding built in showDownloadDialog. Font path: an empty HashMap.
     */
    public Object autoMetadata;
    /**
     * Dialog path: the ProgressBar that updateProgress sets. Font path: a second empty HashMap.
     */
    public Object payload;
    /**
     * Dialog path: the cached Dialog, null until the first showDownloadDialog, which checks it so
     * the dialog is built once. Font path: the ".ttf" extension string.
     */
    public Object packageName;
    /**
     * Dialog path: the percentage TextView written by updateProgress. Font path: null after
     * construction.
     */
    public Object progressText;
    /**
     * Dialog path: the total-size TextView taken from the binding. Font path: the host view's
     * AssetManager, or null when the callback is not a View.
     */
    public Object totalSizeText;

    public AdLinkHandler(Activity mContext) {
        Intrinsics.checkNotNullParameter(mContext, "context");
        // Only the context is set here, and the dialog code casts it back to Context; the other
        // fields stay null until showDownloadDialog fills them.
        listener = mContext;
    }

    // Function to show download dialog
    public final void showDownloadDialog() {
        // The labeled block lets a complete build jump to the show step below with break build,
        // while any missing child view falls through to the exception after the nested checks.
        build:
        {
            // Build only on the first call; later calls skip straight to showing the existing
            // dialog and reuse the views found here.
            if ((Dialog) this.packageName == null) {
                View inflate = LayoutInflater.from((Context) this.listener).inflate(2131558499, null, false);
                // icon holds the ID currently being looked up, so when a lookup returns null the
                // exception below names that exact view.
                int icon = 2131362096;
                ConstraintLayout root = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362096);
                if (root != null) {
                    icon = 2131362429;
                    ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(inflate, 2131362429);
                    if (imgIcon != null) {
                        icon = 2131362910;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131362910);
                        if (progressBar != null) {
                            icon = 2131363235;
                            TextView txtTotalSize = (TextView) ViewBindings.findChildViewById(inflate, 2131363235);
                            if (txtTotalSize != null) {
                                icon = 2131363253;
                                TextView txtDownloadPercentage = (TextView) ViewBindings.findChildViewById(inflate, 2131363253);
                                if (txtDownloadPercentage != null) {
                                    icon = 2131363254;
                                    TextView txtInstallingMsg = (TextView) ViewBindings.findChildViewById(inflate, 2131363254);
                                    if (txtInstallingMsg != null) {
                                        // All six children were found; the inflated root is passed
                                        // twice, as the binding's root and as its last argument.
                                        ConstraintLayout rootView = (ConstraintLayout) inflate;
                                        this.autoMetadata = new LoadingBinding(rootView, root, imgIcon, progressBar, txtTotalSize, txtDownloadPercentage, txtInstallingMsg, rootView);
                                        // Cached on its own so updateProgress can reach the bar
                                        // without the binding.
                                        this.payload = progressBar;
                                        LoadingBinding binding = (LoadingBinding) this.autoMetadata;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("downloadingDialogBinding");
                                            throw (RuntimeException) null;
                                        }
                                        // The binding's messageText view is the one kept as the
                                        // total-size text.
                                        TextView totalSize = binding.messageText;
                                        Intrinsics.checkNotNullExpressionValue(totalSize, "downloadingDialogBinding.txtTotalSize");
                                        this.totalSizeText = totalSize;
                                        LoadingBinding binding2 = (LoadingBinding) this.autoMetadata;
                                        if (binding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("downloadingDialogBinding");
                                            throw (RuntimeException) null;
                                        }
                                        // The binding's progressText is cast to TextView and
                                        // becomes the percentage text that updateProgress writes.
                                        TextView percentage = (TextView) binding2.progressText;
                                        Intrinsics.checkNotNullExpressionValue(percentage, "downloadingDialogBinding.txtDownloadPercentage");
                                        this.progressText = percentage;
                                        // The dialog is stored before it is configured, so each
                                        // following step reads it back from packageName.
                                        Dialog dialog = new Dialog((Context) this.listener);
                                        this.packageName = dialog;
                                        LoadingBinding binding3 = (LoadingBinding) this.autoMetadata;
                                        if (binding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("downloadingDialogBinding");
                                            throw (RuntimeException) null;
                                        }
                                        dialog.setContentView(binding3.getRootLayout());
                                        Dialog it = (Dialog) this.packageName;
                                        if (it != null) {
                                            // With cancelable off, neither the back key nor a
                                            // touch outside dismisses the dialog.
                                            it.setCancelable(false);
                                        }
                                        it = (Dialog) this.packageName;
                                        if (it != null) {
                                            Window window = it.getWindow();
                                            if (window != null) {
                                                // A ColorDrawable of 0 is fully transparent, so only
                                                // the layout's own background shows.
                                                window.setBackgroundDrawable(new ColorDrawable(0));
                                            }
                                        }
                                        it = (Dialog) this.packageName;
                                        if (it != null) {
                                            Window window = it.getWindow();
                                            if (window != null) {
                                                // -1 and -2 are the match-parent and wrap-content
                                                // values: full window width, height sized to the
                                                // content.
                                                window.setLayout(-1, -2);
                                            }
                                        }
                                        it = (Dialog) this.packageName;
                                        if (it != null) {
                                            Window window = it.getWindow();
                                            if (window != null) {
                                                // 17 is Gravity.CENTER, centring the dialog in the
                                                // window.
                                                window.setGravity(17);
                                            }
                                        }
                                        break build;
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when a lookup failed; for example, if the ProgressBar lookup
                // returns null, icon is 2131362910 and that resource's name goes into the message.
                String missingId = inflate.getResources().getResourceName(icon);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        Dialog current = (Dialog) this.packageName;
        // Skipped when the dialog is already visible, so calling this again while it is open does
        // nothing.
        if (current != null && !current.isShowing()) {
            current.show();
        }
    }

    // Function to update the progress on progresbar
    public final void updateProgress(int progress) {
        // Unless showDownloadDialog has run first and cached the views, this throws and names the
        // missing property.
        ProgressBar progressBar = (ProgressBar) this.payload;
        if (progressBar != null) {
            progressBar.setProgress(progress);
            TextView textView = (TextView) this.progressText;
            if (textView != null) {
                // For progress 40 the text is "40 % " followed by the string resource; no range
                // check is made here, so the text shows the raw number while ProgressBar clamps
                // the bar to its range.
                textView.setText(progress + " % " + ((Context) this.listener).getString(2131951827));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("txtDownloadPercentage");
                throw (RuntimeException) null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw (RuntimeException) null;
        }
    }

    // Font assets are read through the hosting view's context
    public AdLinkHandler(Drawable.Callback callback) {
        // Font path: fills the fields with a MutablePair, two maps and the ".ttf" extension; the
        // dialog methods don't use any of these.
        this.listener = new MutablePair();
        this.autoMetadata = new HashMap<>();
        this.payload = new HashMap<>();
        this.packageName = ".ttf";
        this.progressText = null;
        // Reaching the assets needs a View to supply a Context; otherwise a warning is logged and
        // the asset manager stays null.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.totalSizeText = null;
            return;
        }
        this.totalSizeText = ((View) callback).getContext().getAssets();
    }

}
