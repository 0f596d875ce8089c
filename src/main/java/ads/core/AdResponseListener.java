/*
 * Callback contract that receives an ad response either as raw JSON or as parsed response data.
 */
package ads.core;

import org.json.JSONObject;

public interface AdResponseListener {
    void onJsonResponse(AdResponse2 adResponse2, JSONObject jSONObject);

    void onResponse(AdResponse2 adResponse2, model.AdResponseData adResponseData);
}
