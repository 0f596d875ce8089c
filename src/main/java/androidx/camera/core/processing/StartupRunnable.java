package androidx.camera.core.processing;

import com.amazon.device.ads.DtbDeviceRegistration;
import com.applovin.impl.sdk.utils.u_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.sdk_bmik.yg;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.nativead.model.NativeSomaAdRequest;

import common.StackTraces;

import kotlin.jvm.functions.Function0;

import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PremiumActivity;

/**
 * Runs one of several argument-less calls, chosen by the op code.
 */
public final class StartupRunnable implements Runnable {

    /**
     * Codes 4 to 15, codes 27 and above, and negative codes all fall to the default case.
     */
    public final int mOpCode;

    public StartupRunnable(int opCode) {
        this.mOpCode = opCode;
    }

    @Override
    public void run() {
        int opcode = this.mOpCode;
        switch (opcode) {
            case 0:
                DefaultSurfaceProcessor.f();
                break;
            case 1:
                DtbDeviceRegistration.a();
                break;
            case 2:
                u_2.LG();
                break;
            case 3:
                {
                    // The field is read and its value discarded; the case has no other visible
                    // effect.
                    int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                    break;
                }
            case 16:
                yg.a();
                break;
            case 17:
                FunctionUtils.c();
                break;
            case 18:
                NativeSomaAdRequest.b();
                break;
            case 19:
                NativeSomaAdRequest.a();
                break;
            // There is no break here, so code 21 falls through into case 20. Code 21 calls a() and
            // stops, and code 20 does nothing.
            case 21:
                com.vungle.ads.k_2.a();
            case 20:
                break;
            case 22:
            case 23:
            case 24:
            case 25:
                {
                    // Codes 22 to 25 read MainActivity.requestCode, discard it, then run the
                    // shared callback. They differ from 26 only by that read.
                    int requestCode = MainActivity.requestCode;
                    // The static callback is read once into a local, so the null check and the
                    // call see the same value. When it is null nothing runs, and anything it
                    // throws propagates out of run().
                    Function0 callback = StackTraces.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
            case 26:
                {
                    Function0 callback = StackTraces.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
            // This behaves like 26, except that PremiumActivity.requestCode is read first and
            // discarded.
            default:
                {
                    int requestCode = PremiumActivity.requestCode;
                    Function0 callback = StackTraces.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
        }
    }
}
