/*
 * Bundles many unrelated single-method callback interfaces into one class whose instances differ
 * only by an int kind fixed at construction. Each interface method forwards its arguments to one
 * static method elsewhere. Methods with several possible targets switch on the kind to choose one,
 * and the rest forward the same way whatever the kind. A kind number means something different to
 * each interface: kind 1 selects one extractor set in createExtractors but integer parsing in
 * apply, so the same instance gives unrelated results through different interfaces. Nothing is
 * stored besides the kind.
 */
package com.google.android.exoplayer2.extractor;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.SurfaceView;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.StaticResourceParser;
import com.smaato.sdk.video.vast.parser.TrackingParser;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;
import com.vungle.ads.internal.util.l_2;
import com.vungle.ads.internal.util.m_2;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

public final class b_2 implements DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory,
        Id3Decoder.FramePredicate, Bundleable.Creator, ChunkExtractor.Factory, CacheKeyFactory, DebugViewProvider,
        TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, CheckedFunction, Function,
        INativeTokenGeneratorListener, IInvocationCallbackInvoker, l_2 {
    /**
     * The delegate type, representing the method performed.
     */
    public final int a;

    /**
     * @param kind The switch-case label selecting which delegate call is executed.
     */
    public b_2(int kind) {
        // Stored as given with no range check; a value no switch lists, such as 0 or 16 for
        // createExtractors, lands in that method's default branch.
        a = kind;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Constructor getConstructor() {
        // Ignores the kind: every instance returns the same result from
        // DefaultExtractorsFactory.a().
        return DefaultExtractorsFactory.a();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        // Forwards the whole DataSpec unchanged; the kind plays no part in the key.
        return com.google.android.exoplayer2.upstream.cache.a_2.a(dataSpec);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int countLength(Editable editable) {
        // Returns whatever TextInputLayout.a computes for the text, for every kind.
        return TextInputLayout.a(editable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Extractor[] createExtractors() {
        // Kinds run 1 through 15 with 7 skipped; 7, 0, negatives and anything above 15 all reach
        // the WAV default. For example, kind 9 returns Mp4Extractor.b(), while kind 7, which
        // evaluate uses for its MP3 path, yields the WAV extractors here.
        switch (a) {
            case 1:
                return c_2.b();
            case 2: /* AMR */
                return AmrExtractor.a();
            case 3: /* FLAC */
                return FlacExtractor.a();
            case 5: /* MKV */
                return MatroskaExtractor.a();
            case 4: /* FLV */
                return FlvExtractor.a();
            case 6: /* MP3 */
                return Mp3Extractor.a();
            case 8: /* FMP4 */
                return FragmentedMp4Extractor.a();
            case 9: /* MP4 */
                return Mp4Extractor.b();
            case 10: /* OGG */
                return OggExtractor.a();
            case 11: /* AC3 */
                return Ac3Extractor.a();
            case 12: /* AC4 */
                return Ac4Extractor.a();
            case 13: /* ADTS */
                return AdtsExtractor.a();
            case 14: /* PS */
                return PsExtractor.a();
            case 15: /* TS */
                return TsExtractor.a();
            default: /* WAV */
                return WavExtractor.a();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SurfaceView getDebugPreviewSurfaceView(int rendererTrackType, int viewType) {
        // Passes both ints straight through; no kind check applies.
        return com.google.android.exoplayer2.util.a_2.a(rendererTrackType, viewType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean evaluate(int majorFrameIndex, int minorFrameIndex, int frameIndex, int id, int frameType) {
        // Only kind 7 routes frames to Mp3Extractor.b. Every other kind, including those used for
        // extractor selection, uses Id3Decoder.a with the same five arguments in the same order.
        switch (a) {
            case 7: /* MP3 */
                return Mp3Extractor.b(majorFrameIndex, minorFrameIndex, frameIndex, id, frameType);
            default:
                return Id3Decoder.a(majorFrameIndex, minorFrameIndex, frameIndex, id, frameType);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invokeCallback(Invocation invocation) {
        // Forwards the invocation regardless of kind and returns nothing, so any result of
        // SharedInstances.a is dropped.
        SharedInstances.a(invocation);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ObjectInputStream provideObjectInputStream(InputStream in) {
        // The stream is handed on as is; the kind is not consulted.
        return m_2.a(in);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Kinds 18, 19, 22, 23 and 26 each pick a type; any other kind, such as 20 or 0, is read
        // as a VideoSize.
        switch (a) {
            case 18: /* AD_PLAYBACK_STATE */
                return AdPlaybackState.a(bundle);
            case 19: /* AD_GROUP */
                return AdPlaybackState.AdGroup.a(bundle);
            case 22: /* CUE */
                return Cue.a(bundle);
            case 23: /* CUE_GROUP */
                return CueGroup.a(bundle);
            case 26: /* COLOR_INFO */
                return ColorInfo.a(bundle);
            default: /* VIDEO_SIZE */
                return VideoSize.a(bundle);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String extract(Object libraryVersion) {
        // The argument is cast to Context, so anything else fails with ClassCastException before
        // FirebaseCommonRegistrar.b runs.
        return FirebaseCommonRegistrar.b((Context) libraryVersion);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReady(String token) {
        // Keeps nothing on this instance; the token goes straight to InMemoryTokenStorage.a for
        // every kind.
        InMemoryTokenStorage.a(token);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object apply(Object str) {
        // Kinds 0 to 6 expect a String, while 7 or above, or any negative kind, expects a
        // VastBeacon; a mismatched argument type throws ClassCastException. For kind 1, "42"
        // becomes the boxed Integer 42, and for kind 3, "1.5" becomes the boxed Float 1.5.
        switch (a) {
            case 0:
                return MediaFileParser.a((String) str);
            case 1:
                // Non-numeric text, "4.0" included, throws NumberFormatException rather than
                // returning a default.
                return Integer.parseInt((String) str);
            case 2:
                return RegistryXmlParser.b((String) str);
            case 3:
                return Float.parseFloat((String) str);
            case 4:
                return RegistryXmlParser.c((String) str);
            case 5:
                return StaticResourceParser.a((String) str);
            case 6:
                return TrackingParser.b((String) str);
            default: /* VAST_BEACON */
                return VastBeaconTrackerCreator.a((VastBeacon) str);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType,
                                                          Format representationFormat,
                                                          boolean enableEventMessageTrack,
                                                          List closedCaptionFormats,
                                                          TrackOutput playerEmsgTrackOutput,
                                                          PlayerId playerId) {
        // Only kind 20 uses BundledChunkExtractor; every other kind gets a
        // MediaParserChunkExtractor, with all six arguments passed unchanged either way.
        switch (a) {
            case 20:
                return BundledChunkExtractor.a(primaryTrackType, representationFormat, enableEventMessageTrack, closedCaptionFormats, playerEmsgTrackOutput, playerId);
            default: /* MEDIA_PARSER_CHUNK */
                return MediaParserChunkExtractor.a(primaryTrackType, representationFormat, enableEventMessageTrack, closedCaptionFormats, playerEmsgTrackOutput, playerId);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Every branch, default included, makes the same call and passes this, so the kind still
        // reaches c_2.a through the instance rather than through which branch runs.
        switch (a) {
            case 1:
                return c_2.a(this, uri, map);
            case 2:
                return c_2.a(this, uri, map);
            case 3:
                return c_2.a(this, uri, map);
            case 5:
                return c_2.a(this, uri, map);
            case 4:
                return c_2.a(this, uri, map);
            case 6:
                return c_2.a(this, uri, map);
            case 8:
                return c_2.a(this, uri, map);
            case 9:
                return c_2.a(this, uri, map);
            case 10:
                return c_2.a(this, uri, map);
            case 11:
                return c_2.a(this, uri, map);
            case 12:
                return c_2.a(this, uri, map);
            case 13:
                return c_2.a(this, uri, map);
            case 14:
                return c_2.a(this, uri, map);
            case 15:
                return c_2.a(this, uri, map);
            default:
                return c_2.a(this, uri, map);
        }
    }
}
