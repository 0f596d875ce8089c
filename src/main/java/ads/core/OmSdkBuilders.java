/*
 * Assembles OM SDK ad-session parts: verification resources, media events, a video config and the
 * session context. createContext is the entry point. For non-HTML types it calls
 * buildVerificationResources, which validates each VerificationEntry and replaces the whole batch
 * with an empty list if anything throws. createVideoConfig and createContext turn an
 * IllegalArgumentException into a null result, whereas createMediaEvents throws
 * IllegalStateException when its preconditions fail.
 */
package ads.core;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import partners.Partner;
import kotlin.jvm.internal.Intrinsics;
import validation.StackTraces;

public final class OmSdkBuilders {
    /**
     * Built resources come first, then every element of list is appended. If includeVerifications
     * is false, only list's items are returned.
     */
    public static ArrayList buildVerificationResources(List list, List verificationEntries, boolean includeVerifications) {
        ArrayList resources = new ArrayList();
        if (includeVerifications) {
            Collection collection;
            try {
                // collectionSizeOrDefault presizes the list to the entry count, or to 10 when the
                // argument is not a Collection.
                ArrayList built = new ArrayList(CollectionsKt.collectionSizeOrDefault(verificationEntries, 10));
                collection = built;
                for (VerificationEntry entry : (List<VerificationEntry>) verificationEntries) {
                    String urlString = entry.resourceUrl;
                    URL url;
                    try {
                        // A malformed URL is not fatal at this point: it becomes null, and the
                        // failure then surfaces through the ResourceURL null check below.
                        url = new URL(urlString);
                    } catch (Exception e) {
                        int level = Logging.level;
                        Intrinsics.checkNotNullParameter("buildVerificationResources invalid url: " + e, "msg");
                        url = null;
                    }
                    String vendorKey = entry.vendorKey;
                    String verificationParameters = entry.verificationParameters;
                    StackTraces.checkNotNullOrEmpty(vendorKey, "VendorKey is null or empty");
                    StackTraces.checkNotNull(url, "ResourceURL is null");
                    StackTraces.checkNotNullOrEmpty(verificationParameters, "VerificationParameters is null or empty");
                    built.add(new VerificationResource(vendorKey, url, verificationParameters));
                }
            } catch (Exception e3) {
                int level = Logging.level;
                Intrinsics.checkNotNullParameter("buildVerificationResources error: " + e3, "msg");
                // Falling back to EmptyList discards any resources built before the failing entry.
                // For example, three entries where the second throws give no built resources at
                // all.
                collection = EmptyList.INSTANCE;
            }
            resources.addAll(collection);
        }
        // Caller-supplied resources are appended whether building succeeded, failed or was
        // skipped.
        resources.addAll(list);
        return resources;
    }

    /**
     * For any type other than 2, the session's media-events owner must be NATIVE, the session must
     * not be started, and no MediaEvents may exist yet. Each violation throws
     * IllegalStateException instead of returning null.
     */
    public static MediaEvents createMediaEvents(int imp, AdSession session) {
        MediaEvents events;
        // type 2 is the HTML session, which gets no media events
        if (imp == 2) {
            events = null;
        } else {
            if (session.configuration.mediaEventsOwner != AdOwner.NATIVE) {
                throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
            }
            if (session.started) {
                throw new IllegalStateException("AdSession is started");
            }
            StackTraces.checkSessionState(session);
            MediaHolder holder = session.mediaHolder;
            if (holder.mediaEvents != null) {
                throw new IllegalStateException("MediaEvents already exists for AdSession");
            }
            events = new MediaEvents(session, 0);
            // Storing the instance on the holder makes a second call for the same session fail
            // with the "already exists" error.
            holder.mediaEvents = events;
        }
        return events;
    }

    /**
     * type is 1-based: the table entry at type-1 picks the case. Cases 1 and 5 give
     * NATIVE_DISPLAY, 2 gives HTML_DISPLAY, 3 gives VIDEO and 4 gives AUDIO. Every case but 2 uses
     * the NATIVE owner, and 2 uses NONE. Any other mapped value throws
     * NoWhenBranchMatchedException, which the catch below does not cover.
     */
    public static RateUsDialog createVideoConfig(int type) {
        try {
            AdType mediaType;
            AdOwner impressionType;
            int[] mappings = AdTypeWhenMappings.mapping;
            RateUsDialog videoConfig = null;
            switch (mappings[type - 1]) {
                case 1:
                case 5: mediaType = AdType.NATIVE_DISPLAY; break;
                case 2: mediaType = AdType.HTML_DISPLAY; break;

                case 3: mediaType = AdType.VIDEO; break;

                case 4: mediaType = AdType.AUDIO; break;
                default: throw new NoWhenBranchMatchedException();
            }
            switch(mappings[type-1]) {
                case 1:
                case 3:
                case 4:
                case 5: impressionType = AdOwner.NATIVE; break;
                case 2: impressionType = AdOwner.NONE; break;
                default: throw new NoWhenBranchMatchedException();
            }
            // Only an IllegalArgumentException raised by create, or earlier in this block, is
            // turned into a null result.
            videoConfig = RateUsDialog.create(mediaType, impressionType);
            return videoConfig;
        } catch (IllegalArgumentException e) {
            int level = Logging.level;
            Intrinsics.checkNotNullParameter("buildAdSessionVideoConfig error: " + e, "msg");
            return null;
        }
    }

    /**
     * Type 2 builds an HTML context from partner and config alone, ignoring scriptContent and both
     * resource lists. Other types build a native context with the script and the merged resources
     * but no config. Either path returns null when an IllegalArgumentException is thrown.
     */
    public static AdSessionContext createContext(Partner partner, int type, ContextConfig config, String scriptContent, List existingResources, List verificationEntries, boolean includeVerifications) {
        AdSessionContext nativeContext;

        AdSessionContext adSessionContext = null;
        if (type == 2) {
            try {
                StackTraces.checkNotNull(partner, "Partner is null");

                adSessionContext = new AdSessionContext(partner, config, null, null, FrameworkType.HTML);
                return adSessionContext;
            } catch (IllegalArgumentException e) {
                int level = Logging.level;
                Intrinsics.checkNotNullParameter("buildHtmlContext error: " + e, "msg");
                return adSessionContext;
            }
        }
        try {
            // Resources are built before the partner and script checks run, so this work is done
            // even when those checks then fail.
            ArrayList verificationResources = OmSdkBuilders.buildVerificationResources(existingResources, verificationEntries, includeVerifications);
            StackTraces.checkNotNull(partner, "Partner is null");
            StackTraces.checkNotNull(scriptContent, "OM SDK JS script content is null");


            nativeContext = new AdSessionContext(partner, null, scriptContent, verificationResources, FrameworkType.NATIVE);
        } catch (IllegalArgumentException e2) {
            int level = Logging.level;
            Intrinsics.checkNotNullParameter("buildNativeContext error: " + e2, "msg");
            nativeContext = null;
        }
        return nativeContext;
    }
}
