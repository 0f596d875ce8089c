/*
 * Base for background tasks that pass their result to finish on completion. finish clears the
 * callback of any attached request and then tells that request to complete.
 */
package ads.core;

import android.os.AsyncTask;
import app.core.ResponseHolder;

public abstract class AsyncRequestTask extends AsyncTask {
    public final ResponseHolder callback;
    public CompleteRequest request;

    public AsyncRequestTask(ResponseHolder responseHolder) {
        this.callback = responseHolder;
    }

    public void finish(String result) {
        CompleteRequest completeRequest = this.request;
        // With no request attached, finish does nothing.
        if (completeRequest != null) {
            completeRequest.callback = null;
            completeRequest.complete();
        }
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Object obj) {
        finish((String) obj);
    }
}
