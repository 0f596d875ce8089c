/*
 * Animates a position along each PathKeyframe's path. The keyframe progress is taken as a fraction
 * of the path's arc length, and the point at that distance is returned. A keyframe with no path
 * yields its start value, and a value callback that returns non-null overrides the path result.
 */
package app.ui;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

public final class PathKeyframeAnimation
extends BaseKeyframeAnimation {
    /**
     * Reused for every result, so the object returned by getValue is overwritten by the next call.
     */
    public final PointF point = new PointF();
    public final PathMeasure pathMeasure = new PathMeasure();
    public PathKeyframe lastKeyframe = null;
    public final float[] positionBuffer = new float[2];

    public PathKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float keyframeProgress) {
        PathKeyframe pathKeyframe = (PathKeyframe)keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            return (PointF)keyframe.startValue;
        }
        LottieValueCallback valueCallback = this.valueCallback;
        if (valueCallback != null) {
            PointF value = (PointF)valueCallback.getValueInternal(pathKeyframe.startFrame, pathKeyframe.endFrame, (PointF)pathKeyframe.startValue, (PointF)pathKeyframe.endValue, this.getLinearProgress(), keyframeProgress, this.progress);
            if (value != null) {
                return value;
            }
        }
        // Re-measure only when the keyframe changes.
        if (this.lastKeyframe != pathKeyframe) {
            this.pathMeasure.setPath(path, false);
            this.lastKeyframe = pathKeyframe;
        }
        // A path 100 units long at progress 0.25 gives distance 25; getPosTan writes the x and y
        // at that distance into positionBuffer and skips the tangent.
        float distance = this.pathMeasure.getLength() * keyframeProgress;
        float[] position = this.positionBuffer;
        this.pathMeasure.getPosTan(distance, position, null);
        this.point.set(position[0], position[1]);
        return this.point;
    }
}
