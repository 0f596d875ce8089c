/*
 * Carries an op code, a receiver object and two ints, and when run passes both ints to one of
 * three static targets chosen by the op code.
 */
package androidx.camera.core.processing;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

/**
 * Runs one of several calls taking two ints, chosen by the op code.
 */
public final class PositionRunnable implements Runnable {

    public final int mOpCode;
    public final Object mObject;
    public final int mArg1;
    public final int mArg2;

    /**
     * Parameters come as (arg1, arg2, opCode, object), so new PositionRunnable(3, 4, 1, view)
     * calls the code 1 target with 3 and 4.
     */
    public PositionRunnable(int arg1, int arg2, int opCode, Object object) {
        this.mOpCode = opCode;
        this.mObject = object;
        this.mArg1 = arg1;
        this.mArg2 = arg2;
    }

    @Override
    public final void run() {

        int opCode = this.mOpCode;
        int arg2 = this.mArg2;
        int arg1 = this.mArg1;
        Object object = this.mObject;

        // Code 0 needs a SurfaceEdge and code 1 a VideoPlayerView; every other value expects a
        // VastElementView.
        switch (opCode) {
            case 0:
                SurfaceEdge.a((SurfaceEdge) object,
                        arg1, arg2);
                break;
            case 1:
                VideoPlayerView.e((VideoPlayerView) object, arg1, arg2);
                break;
            default:
                VastElementView.a((VastElementView) object,
                        arg1, arg2);
                break;
        }
    }
}
