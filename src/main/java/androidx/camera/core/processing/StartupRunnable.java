package androidx.camera.core.processing;

import com.google.sdk_bmik.NotificationIconHelper;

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
            // Codes 0 to 3 and 17 to 21 ran lambdas of CameraX and of the bundled ad networks
            // (Amazon, AppLovin, Smaato, Vungle), whose internals are not in this build, so they
            // do nothing here; they stand in StartupRunnableLibraryKinds.java, left out.
            case 0:
            case 1:
            case 2:
            case 3:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                break;
            case 16:
                NotificationIconHelper.enableHandle();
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
