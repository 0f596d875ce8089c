/*
 * Keyframe between two PointF positions that also carries an android Path from its start point to
 * its end point. The constructor copies values, interpolators and frame range from a source
 * keyframe, keeps that keyframe for its control points, and builds the path at once. The path
 * stays null when either end is null or both ends coincide, and PathKeyframeAnimation treats a
 * null path as a hold on the start value.
 */
package app.ui;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import android.view.animation.Interpolator;
import com.airbnb.lottie.value.Keyframe;

public final class PathKeyframe
extends Keyframe {
    public Path path;
    public final Keyframe keyframe;

    public PathKeyframe(LottieComposition lottieComposition, Keyframe keyframe) {
        super(lottieComposition, (PointF)keyframe.startValue, (PointF)keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.keyframe = keyframe;
        this.buildPath();
    }

    public final void buildPath() {
        PointF end = (PointF)this.endValue;
        PointF start = (PointF)this.startValue;
        boolean samePoint = end != null && start != null && start.equals(end.x, end.y);
        if (start != null && end != null && !samePoint) {
            start = (PointF)this.startValue;
            end = (PointF)this.endValue;
            Keyframe source = this.keyframe;
            PointF controlPoint1 = source.pathCp1;
            PointF controlPoint2 = source.pathCp2;
            Path path = new Path();
            path.moveTo(start.x, start.y);
            // Curve through the control points when they are set, straight line otherwise.
            if (controlPoint1 != null && controlPoint2 != null && (controlPoint1.length() != 0.0f || controlPoint2.length() != 0.0f)) {
                // Control points are offsets, cp1 from start and cp2 from end: start (0,0), end
                // (10,0), cp1 (2,3) and cp2 (-2,3) give cubicTo(2,3, 8,3, 10,0).
                path.cubicTo(start.x + controlPoint1.x, start.y + controlPoint1.y, end.x + controlPoint2.x, end.y + controlPoint2.y, end.x, end.y);
            } else {
                path.lineTo(end.x, end.y);
            }
            this.path = path;
        }
    }
}
