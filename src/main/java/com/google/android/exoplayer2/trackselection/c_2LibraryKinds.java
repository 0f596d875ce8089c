/*
 * Serves as three library callbacks at once: a track-info factory, a Tasks continuation and a
 * non-null consumer. Each forwards to one static library helper, passing two stored values, b and
 * c, plus the argument the library supplies. In then and accept the kind in a picks the helper.
 * The casts of b and c must match that kind, or a ClassCastException is thrown when the callback
 * runs.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.fi.NonNullConsumerUtils;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The kinds of the merged c_2 that only library code constructs: ExoPlayer's track-info factory
 * (private DefaultTrackSelector.TrackInfo), Firebase Remote Config's fetch continuations (its
 * internal package, not served) and Smaato's VAST parser consumers (not served). This file is
 * left out of the build (see README); the members stand here as they stood in c_2.
 */
final class c_2LibraryKinds implements DefaultTrackSelector.TrackInfo.Factory, Continuation, NonNullConsumer {
    /**
     * {@inheritDoc}
     */
    @Override
    public List create(int rendererIndex, TrackGroup group, int[] tracks) {
        // b must hold the selector's Parameters and c an int array; the renderer index, group and
        // tracks pass through unchanged.
        return DefaultTrackSelector.c((DefaultTrackSelector.Parameters) b, (int[]) c, rendererIndex, group, tracks);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object then(Task task) {
        // Kinds 1 and 2 give a fetch handler in b with a Date or a Map in c; any other kind,
        // including 0, reads b as the realtime client and c as a second Task.
        switch (a) {
            case 1:
                return ConfigFetchHandler.d((ConfigFetchHandler) b, (Date) c, task);
            case 2:
                return ConfigFetchHandler.e((ConfigFetchHandler) b, (Map) c, task);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) b, (Task) c, task);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void accept(Object tracks) {
        // Kinds 7 to 11 each pick one helper, and any other value falls to the VideoClicks parser,
        // so an unknown kind never throws here.
        switch (a) {
            case 7:
                NonNullConsumerUtils.a((NonNullConsumer) b, (NonNullConsumer) c, tracks);
                break;
            case 8:
                // The accepted value must be a VastResult, with a Set in b and the next consumer
                // in c.
                VastTreeBuilder.a((Set) b, (NonNullConsumer) c, (VastResult) tracks);
                break;
            case 9:
                // For kinds 9, 10, 11 and the default, b is that element's builder, c a List and
                // the value a ParseResult.
                ExtensionParser.c((Extension.Builder) b, (List) c, (ParseResult) tracks);
                break;
            case 10:
                IconParser.g((Icon.Builder) b, (List) c, (ParseResult) tracks);
                break;
            case 11:
                VerificationParser.f((Verification.Builder) b, (List) c, (ParseResult) tracks);
                break;
            default:
                VideoClicksParser.c((VideoClicks.Builder) b, (List) c, (ParseResult) tracks);
        }
    }
}
