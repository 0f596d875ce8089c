/*
 * Describes one file download by name, source URL, priority and target file. It has mutable
 * progress counters and overridable hooks, and the base hooks do nothing.
 */
package ads.core;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

public class DownloadTask {

    public final String name;
    public final String url;
    public final Priority priority;
    /**
     * An AtomicInteger starting at 0, so increments need no outside locking.
     */
    public final AtomicInteger retryCount;
    public final File file;
    /**
     * Byte counts, timestamp and error count start at 0 and are plain, unsynchronized fields.
     */
    public long totalBytes;
    public long downloadedBytes;
    public long lastProgressTime;
    public int errorCount;

    public DownloadTask(String name, String uri, Priority priority, File file) {
        // Only uri and priority are checked, so name and file may be null.
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(priority, "priority");
        this.name = name;
        this.url = uri;
        this.priority = priority;
        this.retryCount = new AtomicInteger();
        this.file = file;
        totalBytes = 0L;
        downloadedBytes = 0L;
        lastProgressTime = 0L;
        errorCount = 0;
    }

    public app.core.ResponseHolder createResponse(NetworkResponse response) {
        // Ignores the given response and always returns a newly built holder with fixed arguments.
        return new app.core.ResponseHolder(14, null, null);
    }

    public app.ui.TypedHolder createOptions() {
        // Like createResponse, this returns a fixed default each time.
        return new app.ui.TypedHolder(null, 8, null, null);
    }

    public void onResult(Object result, NetworkResponse response) {
    }

    /**
     * The base version only rejects a null uri and otherwise does nothing.
     */
    public void onProgress(String uri, long progress) {
        Intrinsics.checkNotNullParameter(uri, "uri");
    }

    public void onError(ads.response.AdResponseData error, NetworkResponse response) {
    }
}
