/*
 * Packs an op code, a receiver object and one argument into a Runnable for later execution. run
 * uses the op code to choose among six static targets that share three receiver types, casting the
 * stored values to match. Fields are final, so an instance can be run more than once with the same
 * values.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several surface calls, chosen by the op code, with the stored object and argument.
 */
public final class SurfaceDispatchRunnable implements Runnable {

    public final int mOpCode;
    public final Object mObject;
    public final Object mArg1;

    /**
     * Parameters come as (opCode, object, arg), so new SurfaceDispatchRunnable(3, processor,
     * request) forwards a SurfaceRequest to the processor.
     */
    public SurfaceDispatchRunnable(int code, Object executorObject, Object arg1) {
        mOpCode = code;
        mObject = executorObject;
        mArg1 = arg1;
    }

    @Override
    public final void run() {
        int opcode = mOpCode;
        Object arg1 = mArg1;
        Object obj = mObject;

        // Codes 0, 2 and 3 need a DefaultSurfaceProcessor, code 1 a SurfaceOutputImpl, and code 4
        // and every other value a SurfaceProcessorWithExecutor. Codes 2 and the default take a
        // SurfaceOutput, while codes 3 and 4 take a SurfaceRequest.
        switch (opcode) {
            case 0:
                DefaultSurfaceProcessor.h(
                        (DefaultSurfaceProcessor) obj,
                        (DefaultSurfaceProcessor.PendingSnapshot) arg1);
                break;
            case 1:
                SurfaceOutputImpl.b((SurfaceOutputImpl) obj,
                        (AtomicReference) arg1);
                break;
            case 2:
                DefaultSurfaceProcessor.c((DefaultSurfaceProcessor) obj,
                        (SurfaceOutput) arg1);
                break;
            case 3:
                DefaultSurfaceProcessor.d((DefaultSurfaceProcessor) obj,
                        (SurfaceRequest) arg1);
                break;
            case 4:
                SurfaceProcessorWithExecutor.a(
                        (SurfaceProcessorWithExecutor) obj, (SurfaceRequest) arg1);
                break;
            default:
                SurfaceProcessorWithExecutor.b(
                        (SurfaceProcessorWithExecutor) obj,
                        (SurfaceOutput) arg1);
                break;
        }
    }
}
