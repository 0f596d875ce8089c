/*
 * Holds one class that packs several unrelated builders and URL handlers into six untyped fields,
 * whose meaning depends on which constructor filled them. The request and Amazon constructors
 * store fixed strings and listeners, and the JSON constructor stores validated URLs. buildEvent
 * and buildRequest read the same fields as event or interceptor-chain properties once setters have
 * filled them. handleUrl dispatches by URI scheme to openProtocolRelative, openAmazonProduct,
 * openIntentOrStore or a plain view intent, and each branch that starts an activity also calls the
 * listener's onAdLeftApplication. Methods cast the fields to the type they expect, so using an
 * object built by a different constructor can fail with a ClassCastException.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import runtime.Intrinsics;
import text.StringUtils;
import unnamed.TextJoiner;

/**
 * The roles of the merged AdLinkHandler that only library code constructs: Chartboost's request,
 * Amazon's in-app link handling, Smaato's remote-config URLs and interceptor chain, and
 * datatransport's event builder. They reach those SDKs' internals (or SDKs that are not served),
 * so this file is left out of the build (see README); the members stand here as they stood in
 * AdLinkHandler.
 */
final class AdLinkHandlerLibraryKinds {
    // The members below stood in AdLinkHandler; they keep its name for their constructors.
    static final class AdLinkHandler {
    /**
     * The six fields change meaning with the constructor and the builder in use; the comments on
     * each constructor and builder say what each field holds.
     */
    public Object listener;
    public Object autoMetadata;
    public Object payload;
    public Object packageName;
    public Object progressText;
    public Object totalSizeText;

    /**
     * Request form: packageName holds POST, listener holds the base address, autoMetadata the
     * path, payload the body, totalSizeText the priority (NORMAL here) and progressText the
     * response listener.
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
     * Link form: packageName is the shopping app's package, which openAmazonProduct tests for a
     * launch intent. autoMetadata and payload are the web and app schemes that handleUrl checks
     * first, and totalSizeText and progressText are the two store schemes.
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
    // Validate the url
    public static String sanitizeUrl(String str) {
        // Returns null for a null or empty string, or for any string that ConfigUrls.URL_PATTERN
        // does not match in full, so callers can store the result directly.
        final String resultFlag = null;
        if ((str == null) || str.isEmpty() || !ConfigUrls.URL_PATTERN.matcher(str).matches()) {
            return resultFlag;
        }
        return str;
    }

    // Construct an object with above sanitized url
    public AdLinkHandler(JSONObject response) {
        // A key that is absent, or present with a value that fails sanitizeUrl, leaves its field
        // null. For example, a somaurl of "" gives null rather than an empty string.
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

        try {
            // A parse failure, or any exception thrown while starting an activity (including
            // ActivityNotFoundException from the last branch), ends in the catch and returns
            // false.
            Uri uri = Uri.parse(url);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(url)");

            // Check the validity of url and its scheme
            if (uri.getScheme() != null) {

                // A URI without a scheme, such as a bare path, skips every branch and returns
                // false without opening anything.
                String scheme = uri.getScheme();
                // Amazon web scheme: reopen the address over https
                if (Intrinsics.areEqual(scheme, (String) this.autoMetadata)) {
                    return openProtocolRelative(url);
                    // Amazon shopping app scheme
                } else if (Intrinsics.areEqual(scheme, (String) this.payload)) {

                    // This branch falls through to return true, because openAmazonProduct has no
                    // result of its own.
                    openAmazonProduct(uri, url);

                    // Store schemes: try an app first, then the stores
                } else if (Intrinsics.areEqual(scheme, (String) this.totalSizeText) || Intrinsics.areEqual(scheme, (String) this.progressText)) {

                    // For example, a URI with scheme market or amzn comes here. Its result, which
                    // is false when neither an app nor a store could open it, is returned as is.
                    return openIntentOrStore(uri);

                    // Handling for other url with their scheme
                } else {

                    // Any other scheme is handed to whichever activity accepts a plain view
                    // intent.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(uri);
                    ((h_2) this.listener).getAdViewContext().startActivity(intent);
                    ((h_2) this.listener).onAdLeftApplication();
                }

                return true;
            }

            return false;
        } catch (Exception exception) {
            return false;
        }
    }

    // Reopen the part after "//" as an https url
    public final boolean openProtocolRelative(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        // find the protocol relative position
        int positionRelativeURL = StringUtils.indexOf(url, "//", 0, false, 6);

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
     * Fails with IllegalStateException through getAutoMetadata when no map has been set.
     */
    public final void addMetadata(String key, String value) {
        getAutoMetadata().put(key, value);
    }

    public final TransportEvent buildEvent() {

        // Each unset required property adds its name, with a leading space, to the message. For
        // example, an unset packageName and payload give " transportName encodedPayload". The
        // event is built only when the text stays empty.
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
            str2 = TextJoiner.append(str2, " eventMillis");
        }
        if ((Long) this.progressText == null) {
            str2 = TextJoiner.append(str2, " uptimeMillis");
        }
        if ((Map) this.autoMetadata == null) {
            str2 = TextJoiner.append(str2, " autoMetadata");
        }
        if (str2.isEmpty()) {
            return new TransportEvent((String) this.packageName, (Integer) this.listener, (EventPayload) this.payload, (Long) this.totalSizeText, (Long) this.progressText, (Map) this.autoMetadata);
        }
        throw new IllegalStateException("Missing required properties:" + str2);
    }

    // Build the interceptor chain
    public final InterceptorChain buildRequest() {
        // Same checks for the interceptor chain. Here listener is the call, autoMetadata the
        // request, payload and totalSizeText the connect and read timeouts, progressText the
        // interceptors and packageName the index.
        String str = "";
        if ((Call) this.listener == null) {
            str = " call";
        }
        if ((Request) this.autoMetadata == null) {
            str = str.concat(" request");
        }
        if ((Long) this.payload == null) {
            str = TextJoiner.append(str, " connectTimeoutMillis");
        }
        if ((Long) this.totalSizeText == null) {
            str = TextJoiner.append(str, " readTimeoutMillis");
        }
        if ((List) this.progressText == null) {
            str = TextJoiner.append(str, " interceptors");
        }
        if ((Integer) this.packageName == null) {
            str = TextJoiner.append(str, " index");
        }
        if (str.isEmpty())
            return new InterceptorChain((Call) this.listener, (Request) this.autoMetadata, (Long) this.payload, (Long) this.totalSizeText, (List) this.progressText, (Integer) this.packageName);

        throw new IllegalStateException("Missing required properties:" + str);
    }

    // Getter of Auto Metadata
    public final Map getAutoMetadata() {
        // Throws instead of returning null, so addMetadata cannot write into a map that was never
        // set.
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
        // The product address replaces the URI only when the package in packageName has no launch
        // intent and "products/" occurs after the first character of the url. For
        // ".../products/B0123", the kept text is "B0123". Otherwise the original URI is opened
        // unchanged.
        if (((h_2) this.listener).getAdViewContext().getPackageManager().getLaunchIntentForPackage((String) this.packageName) == null && StringUtils.indexOf(url, "products/", 0, false, 6) > 0) {
            String substring = url.substring(StringUtils.indexOf(url, "products/", 0, false, 6) + "products/".length());
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            intent.setData(Uri.parse(Intrinsics.stringPlus(substring, "https://www.amazon.com/dp/")));
        }
        ((h_2) this.listener).getAdViewContext().startActivity(intent);
        ((h_2) this.listener).onAdLeftApplication();
    }

    public final boolean openIntentOrStore(Uri uri) {
        // Any activity for the view intent is tried first. Only ActivityNotFoundException leads to
        // the store fallback, and a RuntimeException during that fallback makes the method return
        // false.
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
        // Rejects null with the property name that buildEvent reports as missing.
        if (payload == null) {
            throw new NullPointerException("Null encodedPayload");
        }
        this.payload = payload;
    }

    // Setter for transport name
    public final void setTransportName(String transportName) {
        // Rejects null in the same way, so transportName can only be left unset, never set to
        // null.
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        this.packageName = transportName;
    }
    }
}
