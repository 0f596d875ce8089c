package androidx.camera.core.processing;

import com.amazon.device.ads.DtbDeviceRegistration;
import com.applovin.impl.sdk.utils.u_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.nativead.model.NativeSomaAdRequest;

/**
 * StartupRunnable's codes 0 to 3 and 17 to 21: CameraX's DefaultSurfaceProcessor and the bundled
 * ad networks' (Amazon, AppLovin, datatransport, Smaato, Vungle) obfuscated static calls. Those
 * internals are not in this build, so this file is left out (see README); the cases stand here as
 * they stood in StartupRunnable.run.
 */
final class StartupRunnableLibraryKinds {
    static void run(int opcode) {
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
        }
    }
}
