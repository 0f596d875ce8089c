package translate.all.language.translator.cameratranslator.views.ratingbar;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class RotationRatingBar extends AnimatedRatingBar {


    /**
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. Can be 0 to not look for defaults.
     */
    public RotationRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setRating(float ratingStars) {
        // Removes every update still queued under this bar's token, so an older rating cannot land
        // after this one.
        if (pendingTask != null) {
            handler.removeCallbacksAndMessages(callbackToken);
        }
        // Stars up to the rating are filled after a short delay, the rest are emptied
        for (PartialView view : partialViews) {
            int count = (int) view.getTag();

            // Example: rating 2.5 gives ceil 3. Stars 1–2 are filled, star 3 is half filled, and
            // stars 4 and up are reset at once.
            if (!(count > Math.ceil(ratingStars))) {
                pendingTask = new RatingUpdateTask(count, Math.ceil(ratingStars), view, ratingStars, 0);
                if (handler == null)
                    handler = new Handler();
                // Each update runs about 15 ms later. pendingTask keeps only the last task posted.
                handler.postAtTime(pendingTask, callbackToken, SystemClock.uptimeMillis() + 15);
            } else {
                view.resetLevels();
            }
        }
    }
}
