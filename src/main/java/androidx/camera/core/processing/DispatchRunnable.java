/*
 * Packs an op code, a receiver object and two untyped arguments into a Runnable, so a call can be
 * handed to an executor and run later. run reads the op code and passes the stored values to one
 * of thirty static targets, casting each value to the type that target expects. No state changes
 * after construction. Two constructors fill the same fields from differently ordered parameters.
 */
package androidx.camera.core.processing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import androidx.camera.core.ImageProcessor;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.room.QueryInterceptorDatabase;

import adcallback.AdDismissCallback;
import adcallback.AdEventCallback;
import adevent.AdDismissEvent;
import chartboost.ads.InterstitialAd2;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.exoplayer2.b.g_2;
import com.applovin.exoplayer2.m.n_2;
import com.applovin.exoplayer2.v_2;
import com.applovin.impl.privacy.a.e_2;
import com.applovin.impl.sdk.network.i_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.util.Util;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Runs one of several calls, chosen by the op code, with the stored object and arguments.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Values 0 to 28 select explicit cases in run; any other value, negatives included, goes to
     * the default branch.
     */
    public final int mOpCode;
    public final Object mObject;
    public final Object mArg1;
    public final Object mArg2;

    /**
     * Here the parameter order follows the field order: receiver object, op code, then the two
     * arguments.
     */
    public DispatchRunnable(Object executorObject, int code, Object arg1,
            Object arg2) {
        mOpCode = code;
        mObject = executorObject;
        mArg1 = arg1;
        mArg2 = arg2;
    }

    @Override
    public final void run() {
        int opcode = mOpCode;
        Object arg2 = mArg2;
        Object arg1 = mArg1;
        Object obj = mObject;

        // The casts only happen when run executes, so a wrongly typed field throws
        // ClassCastException at that point rather than at construction; null fields pass every
        // cast.
        switch (opcode) {
            case 0:
                DefaultSurfaceProcessor.j(
                        (DefaultSurfaceProcessor) obj,
                        (Runnable) arg1, (Runnable) arg2);
                break;
            case 1:
                InternalImageProcessor.a(
                        (InternalImageProcessor) obj,
                        (ImageProcessor.Request) arg1, (CallbackToFutureAdapter.Completer) arg2);
                break;
            case 2:
                SurfaceProcessorNode.b(
                        (SurfaceProcessorNode) obj,
                        (SurfaceEdge) arg1, (Map.Entry) arg2);
                break;
            // Cases 3 and 4 swap roles: case 3 reads the Executor from mArg1 and the callback from
            // mArg2, while case 4 reads the callback first and the Executor second.
            case 3:
                AudioSource.j(
                        (AudioSource) obj,
                        (Executor) arg1, (AudioSource.AudioSourceCallback) arg2);
                break;
            case 4:
                BufferedAudioStream.c(
                        (BufferedAudioStream) obj,
                        (AudioStream.AudioStreamCallback) arg1, (Executor) arg2);
                break;
            // Cases 5 and 6 call the same receiver type with a SQL string in mArg1; they differ
            // only in whether mArg2 holds an Object array or a List.
            case 5:
                QueryInterceptorDatabase.e(
                        (QueryInterceptorDatabase) obj,
                        (String) arg1, (Object[]) arg2);
                break;
            case 6:
                QueryInterceptorDatabase.h((QueryInterceptorDatabase) obj,
                        (String) arg1,
                        (List) arg2);
                break;
            case 7:
                com.amazon.aps.ads.util.adview.f.a((com.amazon.aps.ads.util.adview.f) obj,
                        (String) arg1,
                        (ValueCallback) arg2);
                break;
            case 8:
                DtbOmSdkSessionManager.c((DtbOmSdkSessionManager) obj,
                        (View) arg1,
                        (FriendlyObstructionPurpose) arg2);
                break;
            // Cases 9 and 12 take the same pair of argument types but go to different owner
            // classes.
            case 9:
                g_2.a_2.h((g_2.a_2) obj, (v_2) arg1,
                        (com.applovin.exoplayer2.c.h_2) arg2);
                break;
            case 10:
                com.applovin.exoplayer2.d.g_2.a_2.a(
                        (com.applovin.exoplayer2.d.g_2.a_2) obj,
                        (com.applovin.exoplayer2.d.g_2) arg1,
                        (Exception) arg2);
                break;
            case 11:
                com.applovin.exoplayer2.h.q_2.a_2.c((com.applovin.exoplayer2.h.q_2.a_2) obj,
                        (com.applovin.exoplayer2.h.q_2) arg1,
                        (com.applovin.exoplayer2.h.m_2) arg2);
                break;
            case 12:
                n_2.a_2.i(
                        (n_2.a_2) obj,
                        (v_2) arg1,
                        (com.applovin.exoplayer2.c.h_2) arg2);
                break;
            case 13:
                com.applovin.impl.adview.d_2.b((i_2) obj,
                        (AppLovinPostbackListener) arg1,
                        (com.applovin.impl.sdk.n_2) arg2);
                break;
            case 14:
                com.applovin.impl.mediation.d.b_2.a((com.applovin.impl.mediation.d.b_2) obj,
                        (com.applovin.impl.mediation.b.h_2) arg1,
                        (com.applovin.impl.mediation.b.g_2.a_2) arg2);
                break;
            case 15:
                com.applovin.impl.privacy.a.c_2.f(
                        (com.applovin.impl.privacy.a.c_2) obj,
                        (Activity) arg1, (com.applovin.impl.privacy.a.c_2.a_2) arg2);
                break;
            case 16:
                com.applovin.impl.privacy.a.i_2.c((com.applovin.impl.privacy.a.i_2) obj,
                        (e_2) arg1,
                        (Activity) arg2);
                break;
            case 17:
                com.applovin.impl.sdk.a.b_2.g((com.applovin.impl.sdk.a.b_2) obj, (View) arg1,
                        (List) arg2);
                break;
            // Unlike most cases, the String is read from mArg2 and the Runnable from mArg1,
            // matching the second constructor, which stores its Runnable parameter in mArg1.
            case 18:
                com.applovin.impl.sdk.a.b_2.a((com.applovin.impl.sdk.a.b_2) obj,
                        (String) arg2,
                        (Runnable) arg1);
                break;
            // Same reversed pairing as case 18: mArg2 holds the ad object and mArg1 the Runnable.
            case 19:
                com.applovin.impl.sdk.b.b_2.e((com.applovin.impl.sdk.b.b_2) obj,
                        (com.applovin.impl.sdk.ad.e_2) arg2,
                        (Runnable) arg1);
                break;
            case 20:
                com.applovin.impl.sdk.network.f.a((com.applovin.impl.sdk.network.f) obj,
                        (com.applovin.impl.sdk.network.h_2) arg1, (AppLovinPostbackListener) arg2);
                break;
            // mObject is passed as a plain first argument here, not as the receiver of an
            // instance-style helper.
            case 21:
                com.applovin.impl.sdk.utils.l_2.f((com.applovin.impl.sdk.n_2) obj,
                        (Bitmap) arg1, (ImageView) arg2);
                break;
            // mObject must hold a String for this case, with the shared object in mArg1 and the
            // ImageView in mArg2.
            case 22:
                com.applovin.impl.sdk.utils.l_2.c(
                        (String) obj,
                        (com.applovin.impl.sdk.n_2) arg1, (ImageView) arg2);
                break;
            case 23:
                com.applovin.impl.sdk.utils.m_2.z(
                        (MaxAdReviewListener) obj,
                        (String) arg1, (MaxAd) arg2);
                break;
            // The only case with inline logic; mArg2 is not read at all.
            case 24:
                AdEventCallback onAdEventCallback = (AdEventCallback) obj;
                InterstitialAd2 interstitialAd2 = (InterstitialAd2) arg1;
                // A dismiss event is delivered only when the callback is an AdDismissCallback and
                // the ad is non-null; otherwise run does nothing for this code.
                if (onAdEventCallback != null && onAdEventCallback instanceof AdDismissCallback && interstitialAd2 != null) {
                    ((AdDismissCallback) onAdEventCallback).onAdDismiss(new AdDismissEvent(interstitialAd2));
                }
                break;
            case 25:
                AudioRendererEventListener.EventDispatcher.e(
                        (AudioRendererEventListener.EventDispatcher) obj, (Format) arg1,
                        (DecoderReuseEvaluation) arg2);
                break;
            case 26:
                DrmSessionEventListener.EventDispatcher.e(
                        (DrmSessionEventListener.EventDispatcher) obj, (DrmSessionEventListener) arg1,
                        (Exception) arg2);
                break;
            case 27:
                MediaSourceEventListener.EventDispatcher.d(
                        (MediaSourceEventListener.EventDispatcher) obj,
                        (MediaSourceEventListener) arg1, (MediaLoadData) arg2);
                break;
            // mObject must be a ListenableFuture, mArg1 a SettableFuture and mArg2 an
            // AsyncFunction.
            case 28:
                Util.a((ListenableFuture) obj,
                        (SettableFuture) arg1, (AsyncFunction) arg2);
                break;
            // Any code outside 0 to 28 lands here, so mObject must then be a SettableFuture and
            // mArg1 a Runnable; mArg2 is passed on uncast.
            default:
                Util.b((SettableFuture) obj, (Runnable) arg1,
                        arg2);
                break;
        }
    }

    /**
     * The order differs from the first constructor: object, then mArg2, then a Runnable stored as
     * mArg1, then the op code. For example, new DispatchRunnable(o, s, r, 18) stores r in mArg1
     * and s in mArg2, which is the pairing that case 18 reads.
     */
    public DispatchRunnable(Object executorObject, Object arg2, Runnable arg1, int code) {
        mOpCode = code;
        mObject = executorObject;
        mArg2 = arg2;
        mArg1 = arg1;
    }
}
