/*
 * Acts as a one-method function whose op code, fixed at construction, decides how the input is
 * cast and which result is produced.
 */
package androidx.camera.core.processing;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.video.internal.BackupHdrProfileEncoderProfilesProvider;

/**
 * Maps its input to a result chosen by the op code.
 */
public final class ProfileFunction implements Function {

    public final int mOpCode;

    public ProfileFunction(int opCode) {
        this.mOpCode = opCode;
    }

    @Override
    public final Object apply(Object obj) {
        int opCode = this.mOpCode;
        // Code 0 builds a new DefaultSurfaceProcessor from a DynamicRange; every other code treats
        // the input as a video profile.
        switch (opCode) {
            case 0:
                return new DefaultSurfaceProcessor((DynamicRange) obj);
            default:
                return BackupHdrProfileEncoderProfilesProvider.a((EncoderProfilesProxy.VideoProfileProxy) obj);
        }
    }
}
