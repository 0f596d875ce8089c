/*
 * Serves either as a completer resolver or as a transformation listener for the stored object. The
 * object's required type depends on which role the instance is used in.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Map;

/**
 * Forwards completers and transformation updates for the stored object.
 */
public final class TransformListener implements CallbackToFutureAdapter.Resolver, SurfaceRequest.TransformationInfoListener {

    public final int mOpCode;
    public final Object mObject;

    public TransformListener(Object executorObject, int code) {
        mOpCode = code;
        mObject = executorObject;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Code 0 expects a SettableSurface; any other code expects a SurfaceOutputImpl, and the
        // value returned by that target is passed back to the adapter.
        int opcode = mOpCode;

        Object obj = mObject;
        switch (opcode) {
            case 0:
                return SurfaceEdge.SettableSurface.d((SurfaceEdge.SettableSurface) obj, completer);
            default:
                return SurfaceOutputImpl.c((SurfaceOutputImpl) obj, completer);
        }
    }

    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo info) {
        // The op code is ignored here, and mObject must be a Map, so an instance used as a
        // listener cannot also serve as a resolver.
        SurfaceProcessorNode.a(
                (Map) mObject, info);
    }

}
