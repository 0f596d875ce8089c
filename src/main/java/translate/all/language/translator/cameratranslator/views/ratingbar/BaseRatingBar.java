/*
 * Builds five star views, each with a filled star image clipped from the start and an empty star
 * image clipped from the end, and lays them out in a horizontal row. A touch turns the x position
 * into a whole number of stars, stores it in rating, lets the subclass draw it through setRating
 * and then tells the listener. Saved state carries only the rating, and a restore replays it
 * through setRating without calling the listener.
 */
package translate.all.language.translator.cameratranslator.views.ratingbar;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of five stars that the user rates by touch, in whole stars. Each star is a PartialView
 * whose filled and empty images are clipped by level; subclasses draw a rating in setRating.
 */
public abstract class BaseRatingBar extends LinearLayout {
    public static final int NUM_STARS = 5;

    public final List<PartialView> partialViews = new ArrayList<>();
    public float rating;
    public TrackCallbacks onRatingChangeListener;

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Turns 4 dp into pixels; for example, a density of 2.0 gives 8 px.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (int star = 1; star <= NUM_STARS; star++) {
            PartialView view = new PartialView(context, star, 0, 0, padding);
            // The filled image keeps its start side and the empty image keeps its end side, so the
            // two images can split one star at the same point.
            view.foregroundImage.setImageDrawable(new ClipDrawable(
                    ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_on), Gravity.START, ClipDrawable.HORIZONTAL));
            view.backgroundImage.setImageDrawable(new ClipDrawable(
                    ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_off), Gravity.END, ClipDrawable.HORIZONTAL));
            view.resetLevels();
            this.partialViews.add(view);
            addView(view);
        }
    }

    /** Shows rating, from 0 to NUM_STARS stars. */
    public abstract void setRating(float rating);

    public float getRating() {
        return this.rating;
    }

    public void setOnRatingChangeListener(TrackCallbacks listener) {
        this.onRatingChangeListener = listener;
    }

    /** A touch rates the star under the finger and every star before it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Any other action, such as a cancel, falls through to the default handling and does not
        // change the rating.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        // For example, a width of 500 px gives 100 px per star.
        float starWidth = getWidth() / (float) NUM_STARS;
        // Before layout the width is 0, and dividing by it would give an infinite or NaN star
        // count, so the rating is left as it is.
        if (starWidth > 0) {
            // For example, x = 250 with 100 px stars gives ceil(2.5) = 3. A touch at x = 0 gives
            // 0, which the clamp below raises to 1, and a touch past the right edge is lowered to
            // 5.
            float touched = (float) Math.ceil(event.getX() / starWidth);
            float newRating = Math.max(1f, Math.min(NUM_STARS, touched));
            // While the finger drags inside one star, the listener is called only once.
            if (newRating != this.rating) {
                this.rating = newRating;
                setRating(newRating);
                if (this.onRatingChangeListener != null) {
                    this.onRatingChangeListener.onRatingChange(this, newRating, true);
                }
            }
        }
        // A click is reported only when the finger lifts, so click listeners and accessibility
        // services see a single click per touch.
        if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Claiming the DOWN event is what makes the view receive the MOVE and UP events that
        // follow.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.rating = this.rating;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State that was not saved by this view goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // The field is set before the redraw, so getRating agrees with what is shown.
        this.rating = saved.rating;
        setRating(saved.rating);
    }
}
