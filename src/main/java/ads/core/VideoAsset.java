/*
 * Describes one video file by its URL, filename, local file, directory, creation time, queue path
 * and expected size, with value semantics. The constructor takes a bit mask saying which optional
 * arguments to replace with defaults. equals, hashCode and toString all cover the same seven
 * fields, so two assets match only when every field matches, creation time included.
 */
package ads.core;

import app.enums.EnumNames;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class VideoAsset {
    public final long creationDate;
    /**
     * This is the only non-final field, and equals and hashCode both read it, so changing it while
     * the asset is a key in a hash-based collection breaks lookups.
     */
    public long expectedFileSize;
    public final File localFile;
    public final File directory;
    public final String filename;
    public final String queueFilePath;
    public final String url;

    public VideoAsset(String str, String str2, File file, File file2, long j, String str3, long j2, int i) {
        // bits of i mark parameters left at their defaults
        j = (i & 16) != 0 ? System.currentTimeMillis() : j;
        str3 = (i & 32) != 0 ? "" : str3;
        // Runs after the queue-path default is applied, so it sees the final value.
        EnumNames.checkPairs(str, "url", str2, "filename", str3, "queueFilePath");
        j2 = (i & 64) != 0 ? 0L : j2;
        this.url = str;
        this.filename = str2;
        this.localFile = file;
        this.directory = file2;
        this.creationDate = j;
        this.queueFilePath = str3;
        this.expectedFileSize = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoAsset)) {
            return false;
        }
        VideoAsset videoAsset = (VideoAsset) obj;
        if (!Intrinsics.areEqual(this.url, videoAsset.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filename, videoAsset.filename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localFile, videoAsset.localFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directory, videoAsset.directory)) {
            return false;
        }
        if (this.creationDate != videoAsset.creationDate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.queueFilePath, videoAsset.queueFilePath)) {
            return false;
        }
        return this.expectedFileSize == videoAsset.expectedFileSize;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the order url, filename, localFile, directory, creationDate,
        // queueFilePath, expectedFileSize with multiplier 31. A null file adds 0, and each long is
        // folded to an int by XORing its high and low halves.
        int b = (this.url.hashCode() * 31 + this.filename.hashCode()) * 31;
        File file = this.localFile;
        int hashCode = (b + (file == null ? 0 : file.hashCode())) * 31;
        File file2 = this.directory;
        int hashCode2 = (hashCode + (file2 == null ? 0 : file2.hashCode())) * 31;
        long j2 = this.creationDate;
        int b2 = ((hashCode2 + ((int) (j2 ^ (j2 >>> 32)))) * 31 + this.queueFilePath.hashCode()) * 31;
        long j = this.expectedFileSize;
        return b2 + ((int) ((j >>> 32) ^ j));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoAsset(url=");
        sb.append(this.url);
        sb.append(", filename=");
        sb.append(this.filename);
        sb.append(", localFile=");
        sb.append(this.localFile);
        sb.append(", directory=");
        sb.append(this.directory);
        sb.append(", creationDate=");
        sb.append(this.creationDate);
        sb.append(", queueFilePath=");
        sb.append(this.queueFilePath);
        sb.append(", expectedFileSize=");
        return sb.append(this.expectedFileSize).append(')').toString();
    }
}
