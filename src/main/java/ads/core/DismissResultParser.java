/*
 * Reads a url and a shouldDismiss flag from a JSON object, tolerating a null object and missing
 * keys.
 */
package ads.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class DismissResultParser {
    public static DismissResult parse(JSONObject result) {
        Boolean shouldDismiss = null;
        String url = "";
        String value;
        if (result != null) {
            value = result.optString("url", "");
        } else {
            value = null;
        }
        if (value != null) {
            url = value;
        }
        // A null result gives url "" and a null flag, and {"url":"x"} gives url "x" and a null
        // flag.
        if (result != null) {
            try {
                shouldDismiss = result.getBoolean("shouldDismiss");
            } catch (JSONException e) {
                // stays null when missing or not a boolean
            }
        }
        return new DismissResult(url, shouldDismiss);
    }
}
