package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.binding.LoadingBinding;
import app.network.AdsController;
import app.storage.EventPayload;
import app.storage.TransportEvent;

import ads.core.AdResponseListener;
import ads.core.Priority;
import ads.core.RequestBody;

import com.amazon.aps.ads.util.adview.h_2;
import com.bumptech.glide.d_2;
import com.smaato.sdk.core.network.Call;
import com.smaato.sdk.core.network.Request;
import com.smaato.sdk.core.remoteconfig.global.ConfigUrls;

import interceptor.InterceptorChain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.airbnb.lottie.utils.Logger;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import com.airbnb.lottie.model.MutablePair;

/**
 * These fields serve unrelated roles. What each holds depends on the constructor or setters used,
 * so each method works only after the matching one; a wrong pairing fails with ClassCastException.
 */
public final class AdLinkHandler {

    // Each constructor fills these fields for its own use
    public Object listener;
    public Object autoMetadata;
    public Object payload;
    public Object packageName;
    public Object progressText;
    public Object totalSizeText;

    /**
     * Request role: method, host, path, body, priority and listener. Priority is always NORMAL
     * here.
     */
    public AdLinkHandler(String path, RequestBody body, AdResponseListener responseListener) {
        Priority priority = Priority.NORMAL;
        packageName = "POST";
        listener = "https://da.chartboost.com";
        autoMetadata = path;
        payload = body;
        totalSizeText = priority;
        progressText = responseListener;
    }

    /**
     * URL role: packageName is the Amazon app, autoMetadata and payload the two Amazon schemes,
     * totalSizeText and progressText the store schemes.
     */
    public AdLinkHandler(h_2 webviewClientListener) {
        Intrinsics.checkNotNullParameter(webviewClientListener, "webviewClientListener");
        listener = webviewClientListener;
        packageName = "com.amazon.mShop.android.shopping";
        autoMetadata = "com.amazon.mobile.shopping.web";
        payload = "com.amazon.mobile.shopping";
        totalSizeText = "market";
        progressText = "amzn";
    }

    /**
     * Dialog role: only listener is set here; showDownloadDialog fills the rest.
     */
    public AdLinkHandler(Activity mContext) {
        Intrinsics.checkNotNullParameter(mContext, "context");
        listener = mContext;
    }

    // Validate the url
    public static String sanitizeUrl(String str) {
        final String resultFlag = null;
        // Null, empty and non-matching input all give null, so a missing value and a rejected one
        // look the same to callers.
        if ((str == null) || str.isEmpty() || !ConfigUrls.URL_PATTERN.matcher(str).matches()) {
            return resultFlag;
        }
        return str;
    }

    // Construct an object with above sanitized url
    public AdLinkHandler(JSONObject response) {
        // Each field is null when its key is absent or when its value fails sanitizeUrl.
        this.packageName = response.has("somaurl") ? sanitizeUrl(response.optString("somaurl")) : null;
        this.listener = response.has("adviolationurl") ? sanitizeUrl(response.optString("adviolationurl")) : null;
        this.autoMetadata = response.has("somauburl") ? sanitizeUrl(response.optString("somauburl")) : null;
        this.payload = response.has("configurationurl") ? sanitizeUrl(response.optString("configurationurl")) : null;
        this.totalSizeText = response.has("configlogurl") ? sanitizeUrl(response.optString("configlogurl")) : null;
        this.progressText = response.has("eventlogurl") ? sanitizeUrl(response.optString("eventlogurl")) : null;
    }

    // Open url method
    public final boolean handleUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        // Any exception, including no activity for the intent, ends in false instead of
        // propagating.
        try {
            Uri uri = Uri.parse(url);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(url)");

            // Check the validity of url and its scheme
            if (uri.getScheme() != null) {

                String scheme = uri.getScheme();
                // Amazon web scheme: reopen the address over https
                if (Intrinsics.areEqual(scheme, (String) this.autoMetadata)) {
                    return openProtocolRelative(url);
                    // Amazon shopping app scheme
                } else if (Intrinsics.areEqual(scheme, (String) this.payload)) {

                    // This branch always reports true; the choice between the app and the web page
                    // is made inside.
                    openAmazonProduct(uri, url);

                    // Store schemes: try an app first, then the stores
                } else if (Intrinsics.areEqual(scheme, (String) this.totalSizeText) || Intrinsics.areEqual(scheme, (String) this.progressText)) {

                    return openIntentOrStore(uri);

                    // Handling for other url with their scheme
                } else {

                    // Any other scheme goes to the system as a plain VIEW intent.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(uri);
                    ((h_2) this.listener).getAdViewContext().startActivity(intent);
                    ((h_2) this.listener).onAdLeftApplication();
                }

                return true;
            }

            // A URL without a scheme starts nothing.
            return false;
        } catch (Exception exception) {
            return false;
        }
    }

    // Reopen the part after "//" as an https url
    public final boolean openProtocolRelative(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        // find the protocol relative position
        int positionRelativeURL = StringsKt.indexOf(url, "//", 0, false);

        if (positionRelativeURL >= 0 && positionRelativeURL + 2 < url.length()) {
            String urlWithHttpSchema = url.substring(positionRelativeURL + 2);
            Intrinsics.checkNotNullExpressionValue(urlWithHttpSchema, "this as java.lang.String).substring(startIndex)");
            String httpUrl = Intrinsics.stringPlus(urlWithHttpSchema, "https://");
            // Open that url with http schema
            Intent httpIntent = new Intent("android.intent.action.VIEW", Uri.parse(httpUrl));
            ((h_2) this.listener).getAdViewContext().startActivity(httpIntent);
            ((h_2) this.listener).onAdLeftApplication();
            return true;
        }

        return false;
    }

    /**
     * Throws IllegalStateException while autoMetadata is not set; see getAutoMetadata.
     */
    public final void addMetadata(String key, String value) {
        getAutoMetadata().put(key, value);
    }

    /**
     * Event role. Every missing required field is collected before failing. With packageName and
     * payload both null the message is "Missing required properties: transportName
     * encodedPayload". listener is passed on without a check.
     */
    public final TransportEvent buildEvent() {

        String str2;
        if ((String) this.packageName == null) {
            str2 = " transportName";
        } else {
            str2 = "";
        }
        if ((EventPayload) this.payload == null) {
            str2 = str2.concat(" encodedPayload");
        }
        if ((Long) this.totalSizeText == null) {
            str2 = str2 + " eventMillis";
        }
        if ((Long) this.progressText == null) {
            str2 = str2 + " uptimeMillis";
        }
        if ((Map) this.autoMetadata == null) {
            str2 = str2 + " autoMetadata";
        }
        if (str2.isEmpty()) {
            return new TransportEvent((String) this.packageName, (Integer) this.listener, (EventPayload) this.payload, (Long) this.totalSizeText, (Long) this.progressText, (Map) this.autoMetadata);
        }
        throw new IllegalStateException("Missing required properties:" + str2);
    }

    // Build the interceptor chain
    public final InterceptorChain buildRequest() {
        String str = "";
        if ((Call) this.listener == null) {
            str = " call";
        }
        if ((Request) this.autoMetadata == null) {
            str = str.concat(" request");
        }
        if ((Long) this.payload == null) {
            str = str + " connectTimeoutMillis";
        }
        if ((Long) this.totalSizeText == null) {
            str = str + " readTimeoutMillis";
        }
        if ((List) this.progressText == null) {
            str = str + " interceptors";
        }
        if ((Integer) this.packageName == null) {
            str = str + " index";
        }
        if (str.isEmpty())
            return new InterceptorChain((Call) this.listener, (Request) this.autoMetadata, (Long) this.payload, (Long) this.totalSizeText, (List) this.progressText, (Integer) this.packageName);

        throw new IllegalStateException("Missing required properties:" + str);
    }

    // Getter of Auto Metadata
    public final Map getAutoMetadata() {
        final Map ll = (Map) this.autoMetadata;
        if (ll != null) {
            return ll;
        } else throw new IllegalStateException("Property \"autoMetadata\" has not been set");
    }

    // Without the Amazon app, open the product page on the web instead
    public final void openAmazonProduct(Uri uri, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        if (((h_2) this.listener).getAdViewContext().getPackageManager().getLaunchIntentForPackage((String) this.packageName) == null && StringsKt.indexOf(url, "products/", 0, false) > 0) {
            String substring = url.substring(StringsKt.indexOf(url, "products/", 0, false) + "products/".length());
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            intent.setData(Uri.parse(Intrinsics.stringPlus(substring, "https://www.amazon.com/dp/")));
        }
        ((h_2) this.listener).getAdViewContext().startActivity(intent);
        ((h_2) this.listener).onAdLeftApplication();
    }

    /**
     * onAdLeftApplication is reported only after a start succeeds. With no VIEW handler it falls
     * back to the stores. If that also throws, it logs and returns false.
     */
    public final boolean openIntentOrStore(Uri uri) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(uri);
            ((h_2) this.listener).getAdViewContext().startActivity(intent);
            ((h_2) this.listener).onAdLeftApplication();
            return true;
        } catch (ActivityNotFoundException unused) {
            try {
                AdsController.openInStores(((h_2) this.listener).getAdViewContext(), uri);
                ((h_2) this.listener).onAdLeftApplication();
                return true;
            } catch (RuntimeException unused2) {
                d_2.s(this, "App stores and browsers not found");
                return false;
            }
        }
    }

    // Setter for payload property
    public final void setPayload(EventPayload payload) {
        // Null is rejected here, so buildEvent only ever reports fields that were never set.
        if (payload == null) {
            throw new NullPointerException("Null encodedPayload");
        }
        this.payload = payload;
    }

    // Setter for transport name
    public final void setTransportName(String transportName) {
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        this.packageName = transportName;
    }

    // Function to show download dialog
    public final void showDownloadDialog() {
        // The dialog is built once. Later calls reuse the Dialog in packageName and show it only
        // if it is hidden.
        build:
        {
            if ((Dialog) this.packageName == null) {
                View inflate = LayoutInflater.from((Context) this.listener).inflate(2131558499, null, false);
                // icon always holds the ID being looked up, so the failure message names the first
                // view that is missing.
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
                                        ConstraintLayout rootView = (ConstraintLayout) inflate;
                                        // The binding, progress bar and both text views are kept
                                        // for updateProgress.
                                        this.autoMetadata = new LoadingBinding(rootView, root, imgIcon, progressBar, txtTotalSize, txtDownloadPercentage, txtInstallingMsg, rootView);
                                        this.payload = progressBar;
                                        LoadingBinding binding = (LoadingBinding) this.autoMetadata;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("downloadingDialogBinding");
                                            throw (RuntimeException) null;
                                        }
                                        TextView totalSize = (TextView) binding.txtTotalSize;
                                        Intrinsics.checkNotNullExpressionValue(totalSize, "downloadingDialogBinding.txtTotalSize");
                                        this.totalSizeText = totalSize;
                                        LoadingBinding binding2 = (LoadingBinding) this.autoMetadata;
                                        if (binding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("downloadingDialogBinding");
                                            throw (RuntimeException) null;
                                        }
                                        TextView percentage = binding2.txtDownloadPercentage;
                                        Intrinsics.checkNotNullExpressionValue(percentage, "downloadingDialogBinding.txtDownloadPercentage");
                                        this.progressText = percentage;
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
                                            // Back presses and outside touches do not close it.
                                            it.setCancelable(false);
                                        }
                                        it = (Dialog) this.packageName;
                                        if (it != null) {
                                            Window window = it.getWindow();
                                            if (window != null) {
                                                // Color 0 is fully transparent, so only the layout's
                                                // own background shows.
                                                window.setBackgroundDrawable(new ColorDrawable(0));
                                            }
                                        }
                                        it = (Dialog) this.packageName;
                                        if (it != null) {
                                            Window window = it.getWindow();
                                            if (window != null) {
                                                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full
                                                // width, height of the content.
                                                window.setLayout(-1, -2);
                                            }
                                        }
                                        it = (Dialog) this.packageName;
                                        if (it != null) {
                                            Window window = it.getWindow();
                                            if (window != null) {
                                                // 17 is Gravity.CENTER.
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

                // Reached only when a lookup returned null; icon names that view.
                String missingId = inflate.getResources().getResourceName(icon);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        Dialog current = (Dialog) this.packageName;
        if (current != null && !current.isShowing()) {
            current.show();
        }
    }

    // Function to update the progress on progresbar
    public final void updateProgress(int progress) {
        // Must follow showDownloadDialog, or the unset bar or text view throws. For 42 the text
        // reads "42 % " followed by the string resource.
        ProgressBar progressBar = (ProgressBar) this.payload;
        if (progressBar != null) {
            progressBar.setProgress(progress);
            TextView textView = (TextView) this.progressText;
            if (textView != null) {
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
        this.listener = new MutablePair();
        this.autoMetadata = new HashMap<>();
        this.payload = new HashMap<>();
        // In this role packageName holds the font file extension.
        this.packageName = ".ttf";
        this.progressText = null;
        // Without a View there is no context, so totalSizeText stays null and only a warning is
        // logged.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.totalSizeText = null;
            return;
        }
        this.totalSizeText = ((View) callback).getContext().getAssets();
    }

}
