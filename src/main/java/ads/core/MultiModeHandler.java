/*
 * Plays several roles chosen by an integer mode, with payload holding a differently typed object
 * for each. Mode 3 stores a Context, mode 5 allocates a two-int screen coordinate buffer, and mode
 * 4 comes from parsePrivacyStandards with a set of privacy standard names. getViewInfo reports
 * output-device status in mode 2 and view geometry otherwise; handleTimeout stamps a DisplayState
 * in mode 0 and reports a render timeout otherwise; onResponse caches a request's events through a
 * ConfigHelper payload. Callers must pair each mode with the payload type its methods cast to.
 */
package ads.core;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import events.AdEventType;
import events.AdResponseData;
import mapping.CornerMapper;
import media.OutputDevice;
import runtime.StackTraces;
import kotlin.jvm.internal.Intrinsics;
import util.FileSizeFormatter;

public final class MultiModeHandler implements ViewInfoProvider, AdResponseListener {

    public final int mode;
    /**
     * Its type depends on mode and is cast without checks, so a mismatched pairing throws
     * ClassCastException.
     */
    public Object payload;

    public MultiModeHandler(Context context) {
        mode = 3;
        Intrinsics.checkNotNullParameter(context, "context");
        payload = context;
    }

    public MultiModeHandler(int mode) {
        this.mode = mode;
        // Only mode 5 gets a preallocated buffer; other modes passed here leave payload null.
        switch (this.mode) {
            case 5:
                payload = new int[2];
                break;
        }
    }

    public MultiModeHandler(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    /**
     * Starts from three default names and adds each string in privacyStandards; duplicates
     * collapse in the set. If the key is missing the defaults stay, so ["gdpr"] yields four names.
     */
    public static MultiModeHandler parsePrivacyStandards(JSONObject jSONObject) throws JSONException {
        MultiModeHandler multiModeHandler = new MultiModeHandler(4);
        Set<String> newSet = new HashSet();
        newSet.add("us_privacy");
        newSet.add("coppa");
        newSet.add("lgpd");
        JSONArray jSONArray = jSONObject.optJSONArray("privacyStandards");
        if (jSONArray != null) {
            int i = 0;
            int length = jSONArray.length();
            while (i < length) {
                newSet.add(jSONArray.getString(i));
                i++;
            }
            // An explicit empty array clears even the defaults, so it means no standards rather
            // than the default three.
            if (length == 0) {
                newSet.clear();
            }
        }
        multiModeHandler.payload = newSet;
        return multiModeHandler;
    }

    public final JSONObject getViewInfo(View view) {
        int mode = this.mode;
        boolean bl;
        switch (mode) {
            case 2: {
                // The geometry is all zeros in this mode; only the noOutputDevice flag carries
                // information.
                JSONObject jSONObject = JsonGeometry.create(0, 0, 0, 0);
                UiModeManager uiModeManager = FileSizeFormatter.uiModeManager;
                // 1 for a television, 2 for a normal device, 3 otherwise
                int outputDeviceType = 3;
                // Without a UiModeManager the type stays at the fallback 3.
                if (uiModeManager != null) {
                    int mode1 = uiModeManager.getCurrentModeType();
                    switch (mode1) {
                        case Configuration.UI_MODE_TYPE_TELEVISION:
                            outputDeviceType = 1;
                            break;
                        case Configuration.UI_MODE_TYPE_NORMAL:
                            outputDeviceType = 2;
                    }
                }
                // Only a television result maps to OutputDevice.televisionType; a normal device
                // and the fallback 3 both become 2.
                int deviceType = outputDeviceType == 1 ? OutputDevice.televisionType : 2;
                // noOutputDevice is true only when the mapped value for this device type is case
                // 1.
                switch (OutputDeviceSwitchMap.MAPPING[CornerMapper.ordinalOf(deviceType)]) {
                    case 1:
                        bl = true;
                        break;
                    default:
                        bl = false;
                }
                try {
                    jSONObject.put("noOutputDevice", bl);
                } catch (JSONException e) {
                    StackTraces.logError("Error with setting output device status", e);
                }
                return jSONObject;
            }
            default: {
                // A null view yields zero geometry instead of an exception.
                if (view == null) {
                    return JsonGeometry.create(0, 0, 0, 0);
                }
                // The location step needs payload to be an int array of at least two, as the mode
                // 5 constructor builds; the same buffer is overwritten on each call.
                int width = view.getWidth();
                int height = view.getHeight();
                // Writes the view's on-screen x and y into the payload array
                view.getLocationOnScreen((int[]) payload);
                int[] iArr = (int[]) payload;
                return JsonGeometry.create(iArr[0], iArr[1], width, height);
            }
        }
    }

    public final void handleTimeout() {
        switch (mode) {
            case 0: {
                DisplayState displayState = (DisplayState) payload;
                // Records when display starts and the orientation the activity asked for; a
                // context that is not an Activity stores -1.
                displayState.startTimeMillis = System.currentTimeMillis();
                Context context = displayState.context;
                displayState.requestedOrientation = context instanceof Activity
                        ? ((Activity) context).getRequestedOrientation() : -1;
                return;
            }
            default: {
                // Any mode but 0 treats payload as an AdUnitRenderer and reports a page-load
                // timeout to its listener; with no listener the timeout is dropped.
                RenderListener timer = ((AdUnitRenderer) payload).renderListener;
                if (timer != null) {
                    timer.onRenderError(AdEventType.WEB_VIEW_PAGE_LOAD_TIMEOUT);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onResponse(NetworkRequest x, AdResponseData data) {
        int level = NetworkLog.LEVEL;
        String ntErrorMessage = "Request " + (x != null ? x.name : null) + " failed!";
        Intrinsics.checkNotNullParameter(ntErrorMessage, "msg");
        // Events are cached only when both the request and its events array are present.
        if (x != null) {
            JSONArray query = x.events;
            if (query != null) {
                ConfigHelper payload = (ConfigHelper) this.payload;
                payload.getClass();
                try {
                    ArrayList<JSONObject> items = (ArrayList<JSONObject>) StackTraces.toJsonList(query);
                    for (JSONObject jSONObject : items) {
                        // Each event is stored under its name joined to its timestamp, so "click"
                        // at 1700 becomes key "click1700" and a same-named event with the same
                        // timestamp overwrites the earlier one.
                        payload.preferences.edit().putString(jSONObject.getString("event_name") +
                                jSONObject.getLong("event_timestamp"), jSONObject.toString()).apply();
                    }
                } catch (Exception e) {
                    String tag = EventCacheLog.TAG;
                    Intrinsics.checkNotNullParameter("cacheEventToTrackingRequestBodyAndSave error " + e, "msg");
                    StackTraces.logError("cacheEventToTrackingRequestBodyAndSave error", e);
                }
            }
        }
    }

    @Override
    public final void onJsonResponse(NetworkRequest x, JSONObject data) {
    }
}
