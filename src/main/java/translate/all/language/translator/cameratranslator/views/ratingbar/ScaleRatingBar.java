package translate.all.language.translator.cameratranslator.views.ratingbar;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class ScaleRatingBar extends AnimatedRatingBar {
    /**
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     */
    public ScaleRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. Can be 0 to not look for defaults.
     */
    public ScaleRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setRating(float ratingStars) {
        // If pendingTask is set, handler is assumed to be non-null here.
        if (pendingTask != null) {
            handler.removeCallbacksAndMessages(callbackToken);
        }
        for (PartialView view : partialViews) {
            int count = (int) view.getTag();
            // Stars whose tag is at most ceil(rating) are scheduled; higher ones are emptied right
            // away, without delay.
            if (!(count > Math.ceil(ratingStars))) {
                final int RATING_UPDATE_DELAY = 15;
                // Mode 1 is passed, but RatingUpdateTask runs the same steps for every mode.
                pendingTask = new RatingUpdateTask(count, Math.ceil(ratingStars), view, ratingStars, 1);
                if (handler == null)
                    handler = new Handler();
                handler.postAtTime(pendingTask, callbackToken, SystemClock.uptimeMillis() + RATING_UPDATE_DELAY);
            } else {
                view.resetLevels();
            }
        }
    }
}
