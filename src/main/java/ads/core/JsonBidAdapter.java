/*
 * Sends a bid request and turns the raw response bytes into a JSON result. Any body that is not
 * valid JSON becomes a "No Bid" request failure.
 */
package ads.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBidAdapter extends AdResponse2 {
    public JsonBidAdapter(app.ads.AdLinkHandler params, OcrCallback ocrCallback, RequestContext requestContext, EventTracker eventTracker) {
        // The parent receives the first six tuple entries cast to their expected types, and a
        // wrong entry type throws ClassCastException.
        super((String) params.first, (String) params.second, (String) params.third, (RequestSettings) params.fourth, (RequestPriority) params.fifth, (AdResponseListener) params.sixth, eventTracker);
        // The request body is built from the same settings object the parent received, together
        // with the OCR callback and the request context.
        requestBody = new RequestBodyFactory((RequestSettings) params.fourth, ocrCallback, requestContext).requestBody;
    }

    @Override // ads.core.AdResponse2
    public final void onFinish() {
    }

    @Override // ads.core.AdResponse2
    public final app.core.ResponseHolder parseServerResponse(ServerResponse response) {
        app.core.ResponseHolder responseHolder;
        try {
            // The bytes are decoded with the platform default charset and then parsed, and a
            // JSONException sends control to the No Bid branch.
            responseHolder = new app.core.ResponseHolder(14, new JSONObject(new String(response.data)), null);
        } catch (JSONException e) {
            responseHolder = app.core.ResponseHolder.failure(new z1.RequestError(7, "No Bid"));
        }
        return responseHolder;
    }
}
