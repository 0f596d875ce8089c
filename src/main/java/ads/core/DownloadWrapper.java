/*
 * Wraps an ExoPlayer Download so callers can read its request id and URI as strings that have been
 * checked for null. Equality, hashing and the text form all delegate to the wrapped Download.
 */
package ads.core;

import com.google.android.exoplayer2.offline.Download;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadWrapper {
    public final Download download;

    public DownloadWrapper(Download download) {
        // Rejecting null here lets every getter dereference download without further checks.
        Intrinsics.checkNotNullParameter(download, "download");
        this.download = download;
    }

    public final String getId() {
        String id = this.download.request.id;
        Intrinsics.checkNotNullExpressionValue(id, "download.request.id");
        return id;
    }
    public final String getUriString() {
        // The URI is returned in its string form, and the following check throws if that form is
        // ever null.
        String uri = this.download.request.uri.toString();
        Intrinsics.checkNotNullExpressionValue(uri, "download.request.uri.toString()");
        return uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two wrappers are equal only when their downloads are equal, which keeps equals
        // consistent with hashCode below.
        if (!(obj instanceof DownloadWrapper) || !Intrinsics.areEqual(this.download, ((DownloadWrapper) obj).download)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.download.hashCode();
    }

    @Override
    public final String toString() {
        return "DownloadWrapper(download=" + this.download + ')';
    }
}
