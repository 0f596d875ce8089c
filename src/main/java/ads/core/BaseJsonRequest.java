/*
 * Base for requests that carry a set of tracker URLs, a JSON report and a start time, along with
 * the response holder passed to the superclass.
 */
package ads.core;

import java.util.HashSet;

import org.json.JSONObject;

import app.core.ResponseHolder;

public abstract class BaseJsonRequest extends AsyncRequestTask {
    public BaseJsonRequest(ResponseHolder holder, HashSet trackerUrls, JSONObject report, long sdkStartTime) {
        super(holder);
        HashSet copy = new HashSet(trackerUrls);
        this.set = copy;
        this.json = report;
        this.timestamp = sdkStartTime;
    }

    public final HashSet set;
    public final JSONObject json;
    public final long timestamp;
}
