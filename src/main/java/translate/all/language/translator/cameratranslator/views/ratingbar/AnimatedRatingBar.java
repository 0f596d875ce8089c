package translate.all.language.translator.cameratranslator.views.ratingbar;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import java.util.UUID;

public abstract class AnimatedRatingBar extends BaseRatingBar {
    public Handler handler;
    public final String callbackToken;
    public RatingUpdateTask pendingTask;

    /**
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public AnimatedRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each instance gets its own token, so removeCallbacksAndMessages clears only this bar's
        // posts, even on a shared looper.
        this.callbackToken = UUID.randomUUID().toString();
        // The no-argument Handler binds to the looper of the constructing thread.
        this.handler = new Handler();
    }

    /**
     * Uses a default style attribute of 0.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public AnimatedRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.callbackToken = UUID.randomUUID().toString();
        this.handler = new Handler();
    }
}
