package app.language.utils;

import com.google.android.gms.internal.mlkit_vision_common.zzlx;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import com.google.mlkit.vision.common.InputImage;

import ocr.OcrResult;

/**
 * The kind of the merged DeferredTask that only ML Kit's own code constructs: the detector task
 * run on a frame (kind 0). It reaches ML Kit vision-common's internals, so this file is left out
 * of the build (see README); the members stand here as they stood in DeferredTask.
 */
final class DeferredTaskLibraryKinds {
    // The members below stood in DeferredTask; they keep its name for their constructor.
    static final class DeferredTask {
    public final Object argument;
    public final Object owner;
    public final int kind;

    /**
     * Kind 0 task. argument holds the detector and owner holds the frame, as case 0 reads them.
     */
    public DeferredTask(MobileVisionBase base, InputImage input) {
        this.kind = 0;
        this.argument = base;
        this.owner = input;
    }

    public final Object call() throws MlKitException {
        int kind = this.kind;
        Object owner = this.owner;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                MobileVisionBase base = (MobileVisionBase) argument;
                InputImage input = (InputImage) owner;
                zzlx trace = zzlx.zze("detectorTaskWithResource#run");
                // The trace is started before detection and closed on both the success path and
                // the failure path.
                trace.zzb();

                OcrResult result;
                try {
                    result = base.b.b(input);
                } catch (Throwable error) {
                    try {
                        trace.close();
                    } catch (Throwable closeError) {
                        // Attach the close failure to the original exception.
                        try {
                            // Called reflectively. If the call is not possible, the close error is
                            // dropped and the original error still propagates.
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, closeError);
                        } catch (Exception ignored) {
                        }
                    }

                    throw error;
                }

                trace.close();

                return (result);
        }
        return null;
    }
    }
}
