/*
 * Routes commands named by a web template's JavaScript to native code and returns a string reply.
 * execute resolves the name through BannerLoader.byName. Query commands read the template held by
 * webViewHost, which must be a TemplateWebViewHost, and answer at once with JSON or position text,
 * or with an empty string when no host or template is set. Action commands are wrapped in
 * CommandTask or JsonCommandTask with an integer code and posted through uiPost, so the success
 * reply returns before the work runs. logMessage and onWarning read a message field from the JSON
 * arguments and log it.
 */
package ads.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.ResponseHolder;
import util.StackTraces;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class NativeBridgeCommand {
    /**
     * Both collaborators are required, and a null uiPost or urlParser throws NullPointerException.
     * webViewHost starts null, so query commands answer with an empty string until it is set.
     */
    public NativeBridgeCommand(UiPoster uiPost, UrlParser urlParser) {
        Intrinsics.checkNotNullParameter(uiPost, "uiPost");
        Intrinsics.checkNotNullParameter(urlParser, "urlParser");
        this.uiPost = uiPost;
        this.urlParser = urlParser;
    }

    public AdHost adHost;
    public float scale;
    public final UrlParser urlParser;
    public WebViewHost webViewHost;
    public final UiPoster uiPost;

    /**
     * Logs prefix followed by the JSON "message" value and returns that value. A null json gives
     * an empty message, while a json without a "message" key makes getString throw JSONException
     * to the caller. For example, prefix "JS: " with {"message":"hi"} logs "JS: hi" and returns
     * "hi".
     */
    public static String logMessage(String prefix, JSONObject json) throws JSONException {
        String message = json != null ? json.getString("message") : null;
        if (message == null) {
            message = "";
        }
        Log.d("NativeBridgeCommand", prefix.concat(message));
        return message;
    }

    /**
     * Returns a reply string for JavaScript: a fixed error text for unknown names, query results
     * for cases 1 to 6, and a fixed success text for every other known command, whether or not a
     * task was posted.
     */
    public final String execute(JSONObject json, String commandName) {
        BannerLoader bridgeCommand = (BannerLoader) BannerLoader.byName.get(commandName);

        // Unknown names are logged as a warning and never reach the switch.
        if (bridgeCommand == null) {
            android.util.Log.w("NativeBridgeCommand", "Native event unknown: ".concat(commandName));
            return "Function name not recognized.";
        }

        String tag = bridgeCommand.eventName;
        String message = "TEMPLATE EVENT: " + tag;
        Intrinsics.checkNotNullParameter(message, "msg");

        // The switch runs over positions taken from EnumOrdinalMap, not over raw ordinals, so
        // adding or reordering BannerLoader constants requires that map to stay in step.
        switch (EnumOrdinalMap.$SwitchMap$x1$n4_2[bridgeCommand.ordinal()]) {
            // Builds a flat JSON object from the ad unit's parameters plus one entry per asset,
            // whose value is directory/fileName. Asset pairs are added after the parameters, so an
            // asset key replaces a parameter with the same key. For example, parameters {logo: x}
            // and an asset logo with directory a and file b.png yield {"logo":"a/b.png"}.
            case 1:
                android.util.Log.d("NativeBridgeCommand", "JavaScript to native " + tag + " callback triggered.");
                WebViewHost view = webViewHost;
                if (view != null) {
                    TemplateData data = ((TemplateWebViewHost) view).template;
                    if (data != null) {
                        AdUnitConfig ad = data.impression.adUnit;
                        ad.getClass();
                        JSONObject jsonObject = StackTraces.jsonObject();
                        ArrayList list = new ArrayList(ad.assets.size());
                        for (Map.Entry entry : (Set<Map.Entry>) ad.assets.entrySet()) {
                            list.add(new Pair((String) entry.getKey(), ((AssetPath) entry.getValue()).directory + "/" + ((AssetPath) entry.getValue()).fileName));
                        }
                        Map entries = ad.parameters;
                        Intrinsics.checkNotNullParameter(entries, "<this>");
                        // With no parameters, the asset map is used on its own; otherwise the
                        // parameters are copied first, so ad.parameters itself is left unchanged.
                        if (entries.isEmpty()) {
                            entries = MapsKt.toMap((Iterable) list);
                        } else {
                            Map mutableMap = new LinkedHashMap(entries);
                            MapsKt.toMap((Iterable) list, mutableMap);
                            entries = mutableMap;
                        }
                        Iterator it = entries.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();
                            // A null key throws NullPointerException here. A JSONException from
                            // put is caught, so one failing entry does not stop the rest.
                            Intrinsics.checkNotNullParameter(key, "name");
                            try {
                                jsonObject.put(key, value);
                            } catch (JSONException e) {
                                Intrinsics.checkNotNullParameter("put (" + key + ")" + e, "msg");
                            }
                        }
                        String result = jsonObject.toString();
                        Intrinsics.checkNotNullExpressionValue(result, "jsonObject().apply {\n   …e) }\n        }.toString()");
                        return result;
                    }
                }
                return "";

            // The reply is {"width":maxWidth,"height":maxHeight}, taken from the impression
            // geometry.
            case 2:
                android.util.Log.d("NativeBridgeCommand", "JavaScript to native " + tag + " callback triggered.");
                WebViewHost view2 = webViewHost;
                if (view2 != null) {
                    TemplateData data2 = ((TemplateWebViewHost) view2).template;
                    if (data2 != null) {
                        ViewGeometry size = data2.impression.geometry;
                        String result2 = StackTraces.jsonObject(
                                StackTraces.keyValue(size.maxWidth, "width"),
                                StackTraces.keyValue(size.maxHeight, "height")
                        ).toString();
                        Intrinsics.checkNotNullExpressionValue(result2, "jsonObject(\n            …ght)\n        ).toString()");
                        return result2;
                    }
                }
                return "";

            // Same shape as the previous case, but with the screen width and height.
            case 3:
                android.util.Log.d("NativeBridgeCommand", "JavaScript to native " + tag + " callback triggered.");
                WebViewHost view3 = webViewHost;
                if (view3 != null) {
                    TemplateData data3 = ((TemplateWebViewHost) view3).template;
                    if (data3 != null) {
                        ViewGeometry size2 = data3.impression.geometry;
                        String result3 = StackTraces.jsonObject(
                                StackTraces.keyValue(size2.screenWidth, "width"),
                                StackTraces.keyValue(size2.screenHeight, "height")
                        ).toString();
                        Intrinsics.checkNotNullExpressionValue(result3, "jsonObject(\n            …ght)\n        ).toString()");
                        return result3;
                    }
                }
                return "";

            case 4:
                android.util.Log.d("NativeBridgeCommand", "JavaScript to native " + tag + " callback triggered.");
                WebViewHost view4 = webViewHost;
                if (view4 != null) {
                    TemplateData data4 = ((TemplateWebViewHost) view4).template;
                    if (data4 != null) {
                        ViewGeometry size3 = data4.impression.geometry;
                        // Position replies refresh the geometry with measure() first, then format
                        // the current x, y, width and height. The next case does the same with the
                        // default values.
                        size3.measure();
                        return ViewGeometry.formatPosition(size3.currentX, size3.currentY, size3.currentWidth, size3.currentHeight);
                    }
                }
                return "";

            case 5:
                android.util.Log.d("NativeBridgeCommand", "JavaScript to native " + tag + " callback triggered.");
                WebViewHost view5 = webViewHost;
                if (view5 != null) {
                    TemplateData data5 = ((TemplateWebViewHost) view5).template;
                    if (data5 != null) {
                        ViewGeometry size4 = data5.impression.geometry;
                        size4.measure();
                        return ViewGeometry.formatPosition(size4.defaultX, size4.defaultY, size4.defaultWidth, size4.defaultHeight);
                    }
                }
                return "";

            case 6:
                android.util.Log.d("NativeBridgeCommand", "JavaScript to native " + tag + " callback triggered.");
                WebViewHost view6 = webViewHost;
                if (view6 == null) return "";
                TemplateData data6 = ((TemplateWebViewHost) view6).template;
                if (data6 == null) return "";
                ViewGeometry size5 = data6.impression.geometry;
                ResponseHolder allowOrientationChange = StackTraces.keyValue(size5.allowOrientationChange, "allowOrientationChange");
                String forceOrientation;
                // Maps the orientation code to text: -1 is none, 0 is landscape and 1 is portrait.
                // Any other value, for example 2, is reported as "error".
                switch (size5.forceOrientation) {
                    case -1:
                        forceOrientation = "none";
                        break;
                    case 0:
                        forceOrientation = "landscape";
                        break;
                    case 1:
                        forceOrientation = "portrait";
                        break;
                    default:
                        forceOrientation = "error";
                        break;
                }
                // Both values go into one JSON object, keyed allowOrientationChange and
                // forceOrientation.
                String result5 = StackTraces.jsonObject(
                        allowOrientationChange,
                        StackTraces.keyValue(forceOrientation, "forceOrientation")
                ).toString();
                Intrinsics.checkNotNullExpressionValue(result5, "load.toString()");
                return result5;

            // From here on, each case only posts work, and the task code differs from the case
            // number: case 7 posts JsonCommandTask code 8, and case 8 posts CommandTask code 11.
            // JsonCommandTask also receives the call's JSON arguments as given.
            case 7:
                uiPost.post(new JsonCommandTask(this, json, 8));
                break;

            case 8:
                uiPost.post(new CommandTask(this, 11));
                break;

            case 9:
                uiPost.post(new CommandTask(this, 12));
                break;

            case 10:
                uiPost.post(new CommandTask(this, 13));
                break;

            case 11:
                uiPost.post(new CommandTask(this, 14));
                break;

            case 12:
                uiPost.post(new CommandTask(this, 15));
                break;

            // This case posts the shared ServiceFactory.FACTORY_16 instance instead of a new task
            // built around this command object.
            case 13:
                uiPost.post(ServiceFactory.FACTORY_16);
                break;

            case 14:
                uiPost.post(new JsonCommandTask(this, json, 0));
                break;

            case 15:
                uiPost.post(new JsonCommandTask(this, json, 1));
                break;

            case 16:
                uiPost.post(new CommandTask(this, 0));
                break;

            case 17:
                uiPost.post(new JsonCommandTask(this, json, 2));
                break;

            case 18:
                uiPost.post(new JsonCommandTask(this, json, 3));
                break;

            case 19:
                uiPost.post(new JsonCommandTask(this, json, 4));
                break;

            case 20:
                uiPost.post(new JsonCommandTask(this, json, 5));
                break;

            case 21:
                uiPost.post(new JsonCommandTask(this, json, 6));
                break;

            case 22:
                uiPost.post(new JsonCommandTask(this, json, 7));
                break;

            case 23:
                uiPost.post(new CommandTask(this, 1));
                break;

            case 24:
                uiPost.post(new CommandTask(this, 2));
                break;

            case 25:
                uiPost.post(new CommandTask(this, 3));
                break;

            case 26:
                uiPost.post(new CommandTask(this, 4));
                break;

            case 27:
                uiPost.post(new CommandTask(this, 5));
                break;

            case 28:
                uiPost.post(new CommandTask(this, 6));
                break;

            case 29:
                uiPost.post(new CommandTask(this, 7));
                break;

            case 30:
                uiPost.post(new JsonCommandTask(this, json, 9));
                break;

            case 31:
                uiPost.post(new JsonCommandTask(this, json, 10));
                break;

            case 32:
                uiPost.post(new CommandTask(this, 8));
                break;

            case 33:
                uiPost.post(new CommandTask(this, 9));
                break;

            case 34:
                uiPost.post(new CommandTask(this, 10));
                break;

            // Switch positions with no case still fall through to the success reply without
            // posting anything.
            default:
                break;
        }

        return "Native function successfully called.";
    }

    /**
     * Logs a JavaScript warning. A null json uses "Missing message argument". A json lacking
     * "message" makes getString throw, and the catch then uses the "Warning message is empty" text
     * instead. Exceptions raised in the try block do not leave this method.
     */
    public final void onWarning(JSONObject json) {
        android.util.Log.d("NativeBridgeCommand", "Javascript warning occurred");
        try {
            String message = json != null ? json.getString("message") : null;
            if (message == null) {
                message = "Missing message argument";
            }
            android.util.Log.d("NativeBridgeCommand", "JS->Native Warning message: ".concat(message));
            // The closing-message text is built only when a web view host is attached.
            WebViewHost view = webViewHost;
            if (view != null) {
                String str = LogTagHolder3.TAG;
                Intrinsics.checkNotNullParameter("WebView warning occurred closing the webview ".concat(message), "msg");
            }
        } catch (Exception e) {
            WebViewHost view = webViewHost;
            if (view != null) {
                String str2 = LogTagHolder3.TAG;
                Intrinsics.checkNotNullParameter("WebView warning occurred closing the webview ".concat("Warning message is empty"), "msg");
            }
        }
    }

}
