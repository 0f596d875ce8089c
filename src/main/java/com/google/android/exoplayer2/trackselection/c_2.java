package com.google.android.exoplayer2.trackselection;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.sdk_bmik.BannerLoader;
import com.google.sdk_bmik.AdsGroup;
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

import translate.all.language.translator.cameratranslator.views.ratingbar.TrackCallbacks;

/**
 * Holds a kind and two untyped values. Each callback casts b and c to the types its branch needs.
 * The values given to the constructor must match the kind, or the callback throws
 * ClassCastException when it runs, not at construction.
 */
public final class c_2 implements DefaultTrackSelector.TrackInfo.Factory, Continuation, OnPaidEventListener,
        NonNullConsumer, TrackCallbacks {
    /**
     * Secondary instance information holder.
     */
    public final Object c;

    /**
     * Primary instance information holder.
     */
    public final Object b;

    /**
     * Selects which delegate call is executed.
     */
    public final int a;

    /**
     * No checks are made here, so a mismatched kind and values is only caught later by a
     * callback's cast.
     */
    public c_2(int kind, Object primary, Object secondary) {
        this.a = kind;
        this.b = primary;
        this.c = secondary;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List create(int rendererIndex, TrackGroup group, int[] tracks) {
        // Ignores the kind. b must be DefaultTrackSelector.Parameters and c an int[].
        return DefaultTrackSelector.c((DefaultTrackSelector.Parameters) b, (int[]) c, rendererIndex, group, tracks);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object then(Task task) {
        // Kinds other than 1 and 2 expect b to be a ConfigRealtimeHttpClient and c a Task.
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
    public void onPaidEvent(AdValue adValue) {
        // Any kind other than 4 or 5 is handled as a unit-level AdManagerAdView event.
        switch (a) {
            case 4:
                BannerLoader.trackAdRevenueForUnit((String) b, (AdView) c, adValue);
                break;
            case 5:
                AdsGroup.trackFloorPaidEvent((AdsFloorDetail) b, (AdManagerAdView) c, adValue);
                break;
            default:
                AdsGroup.trackUnitPaidEvent((String) b, (AdManagerAdView) c, adValue);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void accept(Object tracks) {
        // Kinds 9 to 11 and the default also cast the consumed value to ParseResult. Kind 7 passes
        // it on uncast.
        switch (a) {
            case 7:
                NonNullConsumerUtils.a((NonNullConsumer) b, (NonNullConsumer) c, tracks);
                break;
            case 8:
                VastTreeBuilder.a((Set) b, (NonNullConsumer) c, (VastResult) tracks);
                break;
            case 9:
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
